/*
 * An Application subclass that holds the process-wide instance, a lazily created Volley request
 * queue and a Handler on the main looper. It also installs MultiDex and applies a serif font
 * override at startup.
 */
package com.obvelin.Activities;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.obvelin.ui.FontUtils;

public class MyApp extends Application {
    public static final String TAG;
    private static MyApp instance;
    private RequestQueue requestQueue;
    public static volatile Handler mainHandler;

    static {
        TAG = "MyApp";
    }

    /**
     * Returns the instance stored in onCreate. A call made before Application.onCreate gets null.
     */
    public static synchronized MyApp getInstance() {
        return instance;
    }

    /**
     * Tags every request with TAG so the whole group can be cancelled together through
     * RequestQueue.cancelAll.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public RequestQueue getRequestQueue() {
        // The queue is built on first use with the application context, then reused for every
        // later request.
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FontUtils.overrideFont(getApplicationContext(), "SERIF", "SERIF.TTF");
        MultiDex.install(this);
        instance = this;
        // Bound to the main looper, so work posted to it runs on the UI thread.
        mainHandler = new Handler(getInstance().getMainLooper());
    }
}
