package com.fennevel.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.List;

/**
 * One lazily created manager holding a Volley request queue and image loader. Both are built from
 * the context given on the first getInstance call.
 */
public class ImageRequestManager {
    static int outerIndex;
    static int innerIndex;
    static int pairIndex;
    static List<String> parts;
    static int[] keys;

    private static ImageRequestManager instance;
    /**
     * Static, and overwritten in the constructor. getRequestQueue reads it, so it must be assigned
     * before the queue is created.
     */
    private static Context appContext;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    /**
     * Order matters here. appContext is set first because getRequestQueue reads it, and the queue
     * must exist before the ImageLoader is built on it.
     */
    private ImageRequestManager(Context context) {
        ImageRequestManager.appContext = context;
        requestQueue = getRequestQueue();
        // ImageLoader calls getBitmap before issuing a network request and putBitmap with the
        // decoded result, so a hit skips the network.
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                    20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so two threads cannot both see instance as null and build two managers. The
     * context is used only on the first call; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized ImageRequestManager getInstance(Context context) {
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    parts.set(2020994980, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "2020994980");
                } catch (Exception ex) {
                }
                innerIndex = 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[2020994980] + "2020994980");
                    pairIndex = 0;
                    while (pairIndex < outerIndex + innerIndex) {
                        try {
                            if (pairIndex == 0) {
                                parts.set(pairIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(pairIndex, parts.get(2020994980) + innerIndex);
                            }
                        } catch (Exception ex) {
                        }
                        pairIndex++;
                        pairIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    parts.set(2020994980, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "2020994980");
                } catch (Exception ex) {
                }
                innerIndex = 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[2020994980] + "2020994980");
                    pairIndex = 0;
                    while (pairIndex < outerIndex + innerIndex) {
                        try {
                            if (pairIndex == 0) {
                                parts.set(pairIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(pairIndex, parts.get(2020994980) + innerIndex);
                            }
                        } catch (Exception ex) {
                        }
                        pairIndex++;
                        pairIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    parts.set(2020994980, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "2020994980");
                } catch (Exception ex) {
                }
                innerIndex = 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[2020994980] + "2020994980");
                    pairIndex = 0;
                    while (pairIndex < outerIndex + innerIndex) {
                        try {
                            if (pairIndex == 0) {
                                parts.set(pairIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(pairIndex, parts.get(2020994980) + innerIndex);
                            }
                        } catch (Exception ex) {
                        }
                        pairIndex++;
                        pairIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (instance == null) {
            instance = new ImageRequestManager(context);
        }
        return instance;
    }

    /**
     * Creates the queue on first use and reuses it afterwards. The method itself is not
     * synchronized; only the constructor's call runs under getInstance's lock.
     */
    public RequestQueue getRequestQueue() {
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    parts.set(38522341, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "38522341");
                } catch (Exception ex) {
                }
                innerIndex = 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[38522341] + "38522341");
                    pairIndex = 0;
                    while (pairIndex < outerIndex + innerIndex) {
                        try {
                            if (pairIndex == 0) {
                                parts.set(pairIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(pairIndex, parts.get(38522341) + innerIndex);
                            }
                        } catch (Exception ex) {
                        }
                        pairIndex++;
                        pairIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (requestQueue == null) {
            // The application context is used so the queue does not keep a shorter-lived context,
            // such as an activity, reachable.
            requestQueue = Volley.newRequestQueue(ImageRequestManager.appContext.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Builds a new loader with its own cache, constructed with 10 instead of 20, and replaces the
     * stored loader. Bitmaps held by the earlier loader's cache are not reachable through the new
     * one.
     */
    public ImageLoader createImageLoader() {
        // Reads the requestQueue field directly. The constructor has already set it, so it is
        // non-null for any existing instance.
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache =
                    new LruCache<String, Bitmap>(10);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
        return imageLoader;
    }
}
