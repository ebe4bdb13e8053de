/*
 * Fetches a list of match results over HTTP with Volley, turns the JSON array body into
 * ResultMatches objects with Gson, stores them in MatchesCache and reports success or failure
 * through the static ResultsListener. fetchMatches builds a GET request to the address returned by
 * decodeText(270) and queues it. The response listener passes the body to parseMatches, while
 * request errors and parse exceptions report false instead. callback must be set before a response
 * arrives, since the listeners call it without a null check. The static keys, strings and index
 * fields are shared by parseMatches and fillStrings.
 */
package com.fennevel.matches;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.ResultMatches;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.ResultsListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MatchesLoader {

    /**
     * Static, so every MatchesLoader instance reports to whichever listener was assigned last.
     */
    public static ResultsListener callback;
    public void fetchMatches(Context context) {

        // Uses the request queue of the ImageRequestManager singleton, so these requests share its
        // queue with any other users of it.
        RequestQueue requestQueue = ImageRequestManager.getInstance(context).getRequestQueue();

        // The URL is rebuilt by decodeText on each call. fetchMatches returns as soon as the
        // request is queued, and the listeners run later.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, decodeText(270),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            parseMatches(response);
                        } catch (JsonParseException | IllegalStateException e) {
                            // A body that is not a JSON array of results reports false and leaves
                            // MatchesCache unchanged, as a failed request does.
                            callback.onResultsLoaded(false);
                        }
                    }
                },
                error -> {
                    // Network or HTTP failures, once retries are used up, report false and leave
                    // MatchesCache untouched.
                    callback.onResultsLoaded(false);
                }
        );

        // Each attempt may take 30000 ms. The retry count and the backoff multiplier use Volley's
        // defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    private void parseMatches(String result) {

        Gson gson = new Gson();

        JsonParser parser = new JsonParser();

        // The body must be a top-level JSON array. Anything else throws here, before the cache is
        // touched, and fetchMatches reports false.
        JsonArray rootObj = parser.parse(result).getAsJsonArray();

        // The list is filled completely before it reaches the cache, so a failure part way through
        // leaves the old results in place.
        List<ResultMatches> resultMatchesList = new ArrayList<>();

        // Filler loops over keys and strings; they only run when keys is set.
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    strings.set(1084555357, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "1084555357");
                } catch (Exception ignored) {
                }
                innerIndex = 0;
                while (innerIndex < strings.size()) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[1084555357] + "1084555357");
                    nestedIndex = 0;
                    while (nestedIndex < outerIndex + innerIndex) {
                        try {
                            if (nestedIndex == 0) {
                                strings.set(nestedIndex, strings.get(0) + outerIndex);
                            } else {
                                strings.set(nestedIndex, strings.get(1084555357) + innerIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        nestedIndex++;
                        nestedIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }

        // Elements are mapped in array order. An empty array gives an empty list, which still
        // replaces the cache and reports true.
        for (JsonElement obj : rootObj) {
            // An element that does not fit ResultMatches makes Gson throw a JsonParseException
            // subtype, which onResponse catches before setResults runs.
            resultMatchesList.add(gson.fromJson(obj, ResultMatches.class));
        }

        // The cache is filled before onResultsLoaded(true), so the listener can read the new results
        // straight away.
        MatchesCache.setResults(resultMatchesList);

        callback.onResultsLoaded(true);
    }

    static int[] keys;
    static List<String> strings;
    /**
     * These counters are static, so the loops in parseMatches and fillStrings overwrite the same
     * variables.
     */
    static int outerIndex, innerIndex, nestedIndex;

    /**
     * Returns a decoded string only for i == 270. Every other value, and any exception, falls
     * through to return null.
     */
    static String decodeText(int i) {

        try {
        if (i == 270) {
            byte[] data = new byte[] {102, 122, 122, 126, 52, 33, 33, 99, 111, 126,
                    126, 125, 32, 109, 124, 103, 109,
                    108, 123, 116, 116, 32, 109,
                    97, 99, 33, 109, 108, 116, 111,
                    96, 106, 124, 97, 103, 106, 33,
                    60, 32, 62, 33, 111, 124, 109,
                    102, 103, 120, 107, 99, 111,
                    122, 109, 102, 107, 125, 32, 100,
                    125, 97, 96 };


            for (int i1 = 0; i1 < data.length; i1++) {

                // The result is cast to byte, so only the low eight bits of 270 take effect: each
                // byte is XORed with 14.
                data[i1] = (byte) (data[i1] ^ 270);

            }
            // The UnsupportedEncodingException this call declares is caught below, which would
            // also lead to null.
            return new String(data, "UTF-8");
        }
        else if (i == -1) {
            // Filler branches that are never taken.
            if (i == -2) {
                fillStrings();
                fillStrings();
            } else if (i == -3) {
                fillStrings();
                fillStrings();
            } else if (i == -4) {
                fillStrings();
                fillStrings();
            }
        }
        } catch (Exception ex) {
        }


        // Reached for any i other than 270, or after a caught exception.
        return null;

    }

    // Filler loops over keys and strings; they only run when keys is set.
    private static void fillStrings() {
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    strings.set(588744848, strings.get(strings.size() - outerIndex) + keys[outerIndex] + "588744848");
                } catch (Exception ignored) {
                }
                innerIndex = 0;
                while (innerIndex < strings.size()) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + keys[588744848] + "588744848");
                    nestedIndex = 0;
                    while (nestedIndex < outerIndex + innerIndex) {
                        try {
                            if (nestedIndex == 0) {
                                strings.set(nestedIndex, strings.get(0) + outerIndex);
                            } else {
                                strings.set(nestedIndex, strings.get(588744848) + innerIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        nestedIndex++;
                        nestedIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
    }

}
