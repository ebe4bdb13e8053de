/*
 * Loads a match's scorecard data in two chained HTTP GET requests on a shared Volley queue and
 * reports the outcome through the static callback. fetchScoreCards builds the first URL by
 * replacing a placeholder in a decoded template with the match id. A parsed MiniScoreCard is
 * stored in MatchesCache before the second request is queued. That second body gets four literal
 * substitutions, is parsed into a ScoreCard, cached, and then true is reported. A request error or
 * an empty or unparsable body reports false instead, so the callback must be assigned before any
 * fetch completes.
 */
package com.fennevel.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.MatchCardsListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class ScoreCardFetcher {
    /**
     * Static, so it is shared by every ScoreCardFetcher and a later assignment redirects results
     * of requests already in flight; each outcome path calls it without a null check.
     */
    public static MatchCardsListener callback;
    /**
     * Static scratch state read and written only inside decode's negative-key branches; being
     * static it is shared across all calls.
     */
    static List<String> cells;
    static int[] keys;
    static int rowIndex;
    static int columnIndex;
    static int cellIndex;

    // Decodes the XOR-encoded string constant selected by the given key; null for unknown keys.
    static String decode(int letter) {
        // Stays null for any key that has no branch below, and also if building the string throws,
        // because the outer catch swallows every exception and falls through to the return.
        String decodedString = null;
        try {
            if (letter == -1) {
                if (letter == -2) {
                    if (keys != null)
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                cells.set(496035687, cells.get(cells.size() - rowIndex) + keys[rowIndex] + 496035687);
                            } catch (Exception e) {
                            }

                            for (columnIndex = 0; columnIndex < cells.size(); columnIndex++) {
                                cells.set(columnIndex, cells.get(cells.size() - columnIndex) + keys[496035687] + 496035687);
                                for (cellIndex = 0; cellIndex < rowIndex + columnIndex; cellIndex++) {
                                    try {
                                        if (cellIndex == 0)
                                            cells.set(cellIndex, cells.get(0) + "" + rowIndex);
                                        else
                                            cells.set(cellIndex, cells.get(496035687) + "" + columnIndex);
                                    } catch (Exception e) {
                                    }
                                    cellIndex++;
                                }
                            }
                        }
                } else if (letter == -3) {
                    if (keys != null)
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                cells.set(496035687, cells.get(cells.size() - rowIndex) + keys[rowIndex] + 496035687);
                            } catch (Exception e) {
                            }

                            for (columnIndex = 0; columnIndex < cells.size(); columnIndex++) {
                                cells.set(columnIndex, cells.get(cells.size() - columnIndex) + keys[496035687] + 496035687);
                                for (cellIndex = 0; cellIndex < rowIndex + columnIndex; cellIndex++) {
                                    try {
                                        if (cellIndex == 0)
                                            cells.set(cellIndex, cells.get(0) + "" + rowIndex);
                                        else
                                            cells.set(cellIndex, cells.get(496035687) + "" + columnIndex);
                                    } catch (Exception e) {
                                    }
                                    cellIndex++;
                                }
                            }
                        }
                } else if (letter == -4) {
                    if (keys != null)
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                cells.set(496035687, cells.get(cells.size() - rowIndex) + keys[rowIndex] + 496035687);
                            } catch (Exception e) {
                            }

                            for (columnIndex = 0; columnIndex < cells.size(); columnIndex++) {
                                cells.set(columnIndex, cells.get(cells.size() - columnIndex) + keys[496035687] + 496035687);
                                for (cellIndex = 0; cellIndex < rowIndex + columnIndex; cellIndex++) {
                                    try {
                                        if (cellIndex == 0)
                                            cells.set(cellIndex, cells.get(0) + "" + rowIndex);
                                        else
                                            cells.set(cellIndex, cells.get(496035687) + "" + columnIndex);
                                    } catch (Exception e) {
                                    }
                                    cellIndex++;
                                }
                            }
                        }
                }
            } else if (letter == 293) {
                byte[] convertedBytes = {77, 81, 81, 85, 31, 10, 10, 72, 68, 85, 85, 86, 11, 70, 87, 76, 70, 71, 80, 95, 95, 11, 70, 74, 72, 10, 70, 71, 95, 68, 75, 65, 87, 74, 76, 65, 10, 22, 11, 21, 10, 72, 68, 81, 70, 77, 10, 94, 65, 68, 81, 68, 85, 68, 81, 77, 88, 70, 74, 72, 72, 64, 75, 81, 68, 87, 92, 11, 79, 86, 74, 75};
                // XOR is applied byte by byte in place; the compound assignment narrows the int
                // result back to a byte, so only the key's low eight bits matter, e.g. 293 is 256
                // + 37, so every byte is XORed with 37.
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                // The checked UnsupportedEncodingException of this constructor is caught by the
                // outer catch, though UTF-8 is a charset every Java platform must support.
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 298) {
                byte[] convertedBytes = {81, 78, 75, 94, 75, 90, 75, 94, 66, 87};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 404) {
                byte[] convertedBytes = {-4, -32, -32, -28, -82, -69, -69, -7, -11, -28, -28, -25, -70, -9, -26, -3, -9, -10, -31, -18, -18, -70, -9, -5, -7, -69, -9, -10, -18, -11, -6, -16, -26, -5, -3, -16, -69, -89, -70, -92, -69, -7, -11, -32, -9, -4, -69, -17, -16, -11, -32, -11, -28, -11, -32, -4, -23, -25, -9, -5, -26, -15, -9, -11, -26, -16, -70, -2, -25, -5, -6};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 409) {
                byte[] convertedBytes = {-30, -3, -8, -19, -8, -23, -8, -19, -15, -28};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 447) {
                byte[] convertedBytes = {-99, -114, -99, -97, -123};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 450) {
                byte[] convertedBytes = {-32, -92, -85, -80, -79, -74, -32, -30, -8};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 456) {
                byte[] convertedBytes = {-22, -6, -22, -24, -14};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 459) {
                byte[] convertedBytes = {-23, -72, -82, -88, -92, -91, -81, -23, -21, -15};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 465) {
                byte[] convertedBytes = {-13, -30, -13, -15, -21};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 468) {
                byte[] convertedBytes = {-10, -96, -68, -67, -90, -80, -10, -12, -18};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 474) {
                byte[] convertedBytes = {-8, -18, -8, -6, -32};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            } else if (letter == 477) {
                byte[] convertedBytes = {-1, -69, -78, -88, -81, -87, -75, -1, -3, -25};
                for (int i = 0; i < convertedBytes.length; i++) {
                    convertedBytes[i] ^= letter;
                }
                decodedString = new String(convertedBytes, "UTF-8");
            }
        } catch (Exception e) {
        }
        return decodedString;
    }

    /**
     * Returns at once after queueing the first request; every result arrives later on Volley's
     * delivery thread through callback.onMatchCardsLoaded, and the second request is only built
     * inside the first one's success listener, so the two never run in parallel.
     */
    public void fetchScoreCards(final Context context, final String matchId) {
        // The queue comes from the ImageRequestManager singleton obtained with this context, so
        // these requests share it with whatever else that manager queues.
        RequestQueue queue = ImageRequestManager.getInstance(context).getRequestQueue();

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, decode(293).replace(decode(298), matchId),
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Declared final so the nested listener of the second request can capture and
                    // reuse it.
                    final Gson gson = new Gson();
                    // The mini scorecard is cached before the second request is sent, so it stays
                    // set even if that request later fails and false is reported. An empty or
                    // malformed body reports false at once.
                    MiniScoreCard miniScoreCard;
                    try {
                        miniScoreCard = gson.fromJson(response, MiniScoreCard.class);
                    } catch (JsonParseException e) {
                        miniScoreCard = null;
                    }
                    if (miniScoreCard == null) {
                        callback.onMatchCardsLoaded(false);
                        return;
                    }
                    MatchesCache.setMiniScoreCard(miniScoreCard);

                    // Looked up again through the captured final context rather than the outer
                    // local, since this code runs later inside an anonymous listener.
                    RequestQueue queue = ImageRequestManager.getInstance(context).getRequestQueue();

                    // Request a string response from the provided URL.
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, decode(404).replace(decode(409), matchId),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The four replacements run left to right on the whole body, so
                                // each later pair also sees text produced by earlier replacements;
                                // all eight arguments come from decode and are rebuilt on every
                                // response.
                                response = response.replace(decode(447), decode(450)).
                                    replace(decode(456), decode(459)).
                                    replace(decode(465), decode(468)).
                                    replace(decode(474), decode(477));
                                // Parses with the same Gson instance created for the first
                                // response. An empty or malformed body reports false.
                                ScoreCard scoreCard;
                                try {
                                    scoreCard = gson.fromJson(response, ScoreCard.class);
                                } catch (JsonParseException e) {
                                    scoreCard = null;
                                }
                                if (scoreCard == null) {
                                    callback.onMatchCardsLoaded(false);
                                    return;
                                }
                                // Caching happens before the callback so a listener that reads
                                // MatchesCache inside onMatchCardsLoaded already sees the new
                                // ScoreCard.
                                MatchesCache.setScoreCard(scoreCard);
                                callback.onMatchCardsLoaded(true);
                            }
                        }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Reached only after Volley's retry policy is exhausted; the
                            // MiniScoreCard cached by the first response is left in place.
                            callback.onMatchCardsLoaded(false);
                        }
                    });


                    // Timeout starts at 30000 ms; with Volley's defaults of one retry and a
                    // backoff multiplier of 1, the retry waits 30000 + 30000 × 1 = 60000 ms before
                    // the error listener fires.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
                    queue.add(stringRequest);
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first request means the second one is never queued and neither cache
                // entry is touched by this fetch.
                callback.onMatchCardsLoaded(false);
            }
        });


        // Same policy as the second request, so a fetch that fails on both attempts of both
        // requests could take about 180 seconds before false is reported.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
            30000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
        queue.add(stringRequest);
    }
}
