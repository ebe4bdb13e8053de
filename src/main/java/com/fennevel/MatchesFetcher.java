/*
 * Fetches the match list with a Volley GET request on the shared queue from ImageRequestManager,
 * sent to the address that lookupString returns. The response callback passes the body to
 * parseMatches, which maps each array element to CurrentMatches with Gson and then calls the
 * listener with true. A network error, malformed JSON or a body that is not an array calls the
 * listener with false instead, and the cache is left as it was.
 */
package com.fennevel;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.CurrentMatches;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.LiveMatchesListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the current match list, stores it in MatchesCache and reports success or failure
 * through the LiveMatchesListener.
 */
public class MatchesFetcher {

    static int outerIndex;
    static int innerIndex;
    static int charIndex;
    static List<String> parts;
    static int[] keys;

    /**
     * Receives true after the list is cached, and false after a network error or an unreadable
     * body.
     */
    private LiveMatchesListener listener;

    /**
     * The listener is kept for the object's whole lifetime and is called from Volley's callbacks,
     * which Volley delivers on the main thread by default.
     */
    public MatchesFetcher(LiveMatchesListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only queues the request and returns at once; the result arrives later through the listener.
     * The context is used only to reach the shared request queue, so each call queues its own
     * request, and each request reports on its own.
     */
    public void fetchMatches(Context context)
    {
        RequestQueue queue = ImageRequestManager.getInstance(context).getRequestQueue();
        // lookupString(266) produces the request address. Any other argument gives null, so the
        // argument must stay 266.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, lookupString(266),
                new Response.Listener<String>()  {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsing and the cache update run on the thread where Volley delivers
                            // the response.
                            parseMatches(response);
                        } catch (JsonParseException | IllegalStateException e) {
                            // A body that is not a JSON array of matches reports false, as a
                            // network failure does.
                            listener.onLiveMatchesLoaded(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers timeouts, connection failures and error status codes. The cache is not
                // changed on this path.
                listener.onLiveMatchesLoaded(false);
            }
        });
        // Each attempt may wait up to 30000 ms before it times out. Volley's default retry count
        // and backoff multiplier apply, so a slow server can delay the false result by more than
        // one timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Maps the whole array into a local list first and publishes it only at the end. If Gson
     * cannot map an element, the exception leaves the loop before setCurrentMatches runs, and the
     * previous cache stays in place.
     */
    private void parseMatches(String matchesString)
    {
        Gson gson = new Gson();

        JsonParser parser = new JsonParser();
        // The body must be a JSON array. Malformed JSON or a top-level object throws here, before
        // the cache is touched, and fetchMatches reports false.
        JsonArray jsonServer = parser.parse(matchesString).getAsJsonArray();

        List<CurrentMatches> matchesList = new ArrayList<CurrentMatches>();

        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; ++outerIndex) {
                try {
                    parts.set(795670431, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "795670431");
                }
                catch (Exception unused) {}
                for (innerIndex = 0; innerIndex < parts.size(); ++innerIndex) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[795670431] + "795670431");
                    for (charIndex = 0; charIndex < outerIndex + innerIndex; charIndex += 2) {
                        try {
                            parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(795670431) + innerIndex);
                        }
                        catch (Exception unused) {}
                    }
                }
            }
        }

        for (JsonElement jsonMatch : jsonServer )
        {
            // Gson builds each object by reflection without calling setters. JSON keys with no
            // matching field are ignored, and missing keys leave the field null.
            CurrentMatches server = gson.fromJson( jsonMatch , CurrentMatches.class);
            matchesList.add(server);
        }

        // An empty array also reaches this line: the cache is replaced with an empty list and true
        // is reported.
        MatchesCache.setCurrentMatches(matchesList);
        // The cache is set before the listener runs, so a listener that reads MatchesCache after
        // getting true sees the new list.
        listener.onLiveMatchesLoaded(true);
    }

    /**
     * Builds a string by XOR-ing each byte of a fixed array with the argument, then reading the
     * result as UTF-8. Only the argument 266 reaches that path. Every other value, and any
     * exception, ends in the null return at the bottom.
     */
    static String lookupString(int i) {
        try {
            int n = 0;
            if (i == -1) {
                if (i == -2) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; ++outerIndex) {
                            try {
                                parts.set(318666444, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "318666444");
                            }
                            catch (Exception unused) {}
                            for (innerIndex = 0; innerIndex < parts.size(); ++innerIndex) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[318666444] + "318666444");
                                for (charIndex = 0; charIndex < outerIndex + innerIndex; charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(318666444) + innerIndex);
                                    }
                                    catch (Exception unused) {}
                                }
                            }
                        }
                    }
                }
                else if (i == -3) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; ++outerIndex) {
                            try {
                                parts.set(318666444, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "318666444");
                            }
                            catch (Exception unused) {}
                            for (innerIndex = 0; innerIndex < parts.size(); ++innerIndex) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[318666444] + "318666444");
                                for (charIndex = 0; charIndex < outerIndex + innerIndex; charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(318666444) + innerIndex);
                                    }
                                    catch (Exception unused) {}
                                }
                            }
                        }
                    }
                }
                else if (i == -4 && keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; ++outerIndex) {
                        try {
                            parts.set(318666444, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "318666444");
                        }
                        catch (Exception unused) {}
                        for (innerIndex = 0; innerIndex < parts.size(); ++innerIndex) {
                            parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[318666444] + "318666444");
                            for (charIndex = 0; charIndex < outerIndex + innerIndex; charIndex += 2) {
                                try {
                                    parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(318666444) + innerIndex);
                                }
                                catch (Exception unused) {}
                            }
                        }
                    }
                }
            } else if (i == 266) {
                byte[] bytes = new byte[]{98, 126, 126, 122, 48, 37, 37, 107, 103, 121, 36, 103, 107, 122, 122, 121, 36, 105, 120, 99, 105, 104, 127, 112, 112, 36, 105, 101, 103, 37, 105, 104, 112, 107, 100, 110, 120, 101, 99, 110, 37, 56, 36, 58, 37, 105, 127, 120, 120, 111, 100, 126, 103, 107, 126, 105, 98, 111, 121, 36, 96, 121, 101, 100};
                while (n < bytes.length) {
                    // The compound assignment narrows the result back to byte, so only the low
                    // eight bits of i affect each byte.
                    bytes[n] ^= i;
                    ++n;
                }
                // Naming the charset as a string declares UnsupportedEncodingException, and the
                // outer catch turns that exception into a null result.
                return new String(bytes, "UTF-8");
            }
        }
        catch (Exception unused) {
        }
        return null;
    }
}
