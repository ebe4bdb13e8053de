/*
 * Fetches a match score card over HTTP with Volley, parses it with Gson, stores it in MatchesCache
 * and then serves the four innings from that cache. loadScoreCard builds the request URL from a
 * decoded template and the cached mini score card's datapath, and queues it on a shared
 * RequestQueue. When the request completes, it reports success or failure through the static
 * callback. Results arrive asynchronously, so the innings getters only see new data after the
 * callback reports true. decodeString turns numeric tags into the URL template, its placeholder
 * and the string pairs substituted into the response body before parsing.
 */
package com.fennevel.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.First;
import com.fennevel.MatchesData.Fourth;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.MatchesData.Second;
import com.fennevel.MatchesData.Third;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.ScoreCardListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class ScoreCardLoader {


    /**
     * Reads through MatchesCache on every call rather than keeping a copy, so it reflects
     * whichever score card was stored last. Call it after loadScoreCard has reported true, or
     * after the cache was filled some other way.
     */
    public Second getSecondInnings() {

        return MatchesCache.getScoreCard().getInnings().getSecond();


    }

    /**
     * Same cache read as getSecondInnings, one level deeper into the innings of the currently
     * cached score card.
     */
    public Third getThirdInnings() {


        return MatchesCache.getScoreCard().getInnings().getThird();


    }

    /**
     * Returns the fourth innings of the cached score card; depends on a prior successful load just
     * like the other three getters.
     */
    public Fourth getFourthInnings() {


        return MatchesCache.getScoreCard().getInnings().getFourth();


    }

    /**
     * Reads the first innings from the cached score card; like its siblings, it holds no state of
     * its own.
     */
    public First getFirstInnings() {
        return MatchesCache.getScoreCard().getInnings().getFirst();


    }


    /**
     * Holds no instance state: all data lives in MatchesCache and in static fields, so every
     * instance behaves identically.
     */
    public ScoreCardLoader() {

    }

    /**
     * Static, so one listener is shared by every ScoreCardLoader and the last assignment wins. It
     * is read when a response is delivered, not when the request is queued, so it must be set
     * before the result arrives.
     */
    public static ScoreCardListener callback;


    /**
     * Returns immediately after queuing the request; the outcome is reported later through
     * callback. The mini score card must already be in MatchesCache, because its datapath is read
     * while the request is being built.
     */
    public void loadScoreCard(Context context) {




        // Reuses the singleton request queue held by ImageRequestManager instead of creating a new
        // queue per load.
        RequestQueue requestQueue=ImageRequestManager.getInstance(context).getRequestQueue();

        // The template decoded from tag 263 contains the placeholder decoded from tag 268, and
        // that placeholder is swapped for the current match's datapath to form the GET URL.
        StringRequest stringRequest =new StringRequest(Request.Method.GET, decodeString(263).replace(decodeString(268),MatchesCache.getMiniScoreCard().getDatapath())


                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Four literal substitutions are applied to the raw body in this order before Gson
                // maps it to ScoreCard. Each replace sees the output of the one before, so
                // reordering them can change the result.
                // An empty or malformed body reports false and leaves the cache as it was.
                ScoreCard scoreCard;
                try {
                    // Only JsonParseException is caught here; Gson returns null for an empty body
                    // instead of throwing, and the null check below handles that case.
                    scoreCard = new Gson().fromJson(response.replace(decodeString(328), decodeString(331)).replace(decodeString(337), decodeString(340)).replace(decodeString(346), decodeString(349))
                            .replace(decodeString(355), decodeString(358)), ScoreCard.class);
                } catch (JsonParseException e) {
                    // Folds a parse failure into the same null path, so both outcomes share one
                    // failure report.
                    scoreCard = null;
                }
                if (scoreCard == null) {
                    callback.onScoreCardLoaded(false);
                    return;
                }

                // The cache is updated before the listener is told, so a listener that calls the
                // innings getters from onScoreCardLoaded already sees the new data.
                MatchesCache.setScoreCard(scoreCard);

                callback.onScoreCardLoaded(true);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Timeouts that remain after the retries, connection failures and error status
                // codes all end here; the previously cached score card is left untouched.
                callback.onScoreCardLoaded(false);

            }
        });
        // Sets a 30000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Enqueuing is the last step, so the response listeners are only attached once the request
        // is fully configured.
        requestQueue.add(stringRequest);


    }


    /**
     * Scratch state for decodeString's loop branches. Because these fields are static, every call
     * and every thread shares the same list, keys and counters.
     */
    static List<String> parts;
    static int[] keys;
    static int outerIndex;
    static int innerIndex;
    static int charIndex;

    // Decodes an XOR-obfuscated string constant selected by its tag
    static String decodeString(int tag) {

        try {
            // The tag picks a branch. Every tag other than the ones listed falls through to the
            // final return of null.
            if (tag == -1) {
                // tag cannot be -1 and -2, -3 or -4 at once, so these branches never run
                if (tag == -2) {

                    // Each block of this shape runs the same walk: for each entry of keys it
                    // rewrites parts, then passes over parts with a nested stride-two counter
                    // bounded by outerIndex + innerIndex.
                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                // Exceptions from this list write are swallowed, so a failing
                                // index skips the write and the loop carries on.
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                // This write has no inner try, so an exception here reaches the
                                // outer catch and the method returns null.
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        // When charIndex is 0, outerIndex is appended to the first
                                        // entry; otherwise innerIndex is appended. For example,
                                        // outerIndex 1 and innerIndex 2 give a bound of 3, so
                                        // charIndex takes the values 0 and 2.
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }


                    // Repeats the walk above unchanged; the shared static counters are reset at
                    // the start of each loop.
                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }




                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                } else if (tag == -3) {

                    // Same three-block walk as the tag == -2 branch, selected by -3.
                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }


                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }


                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                } else if (tag == -4) {

                    // Same three-block walk again, selected by -4.
                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }


                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }


                    if (keys != null) {

                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(1269207591, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1269207591");
                            } catch (Exception e) {
                            }
                            for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1269207591] + "1269207591");
                                for (charIndex = 0; charIndex < (outerIndex + innerIndex); charIndex += 2) {
                                    try {
                                        parts.set(charIndex, charIndex == 0 ? parts.get(0) + outerIndex : parts.get(1269207591) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (tag == 263) {
                // Tag 263 yields the URL template used by loadScoreCard. A fresh array is built on
                // each call, so the XOR below never sees bytes that were already transformed.
                byte[] data = new byte[]{111, 115, 115, 119, 61, 40, 40, 106, 102, 119, 119, 116, 41, 100, 117, 110, 100, 101, 114, 125, 125, 41, 100, 104, 106, 40, 100, 101, 125, 102, 105, 99, 117, 104, 110, 99, 40, 52, 41, 55, 40, 106, 102, 115, 100, 111, 40, 124, 99, 102, 115, 102, 119, 102, 115, 111, 122, 116, 100, 104, 117, 98, 100, 102, 117, 99, 41, 109, 116, 104, 105};
                for (int i = 0; i < data.length; i++) {
                    // The compound XOR narrows the result back to byte, so only the tag's low
                    // eight bits matter; for example, a tag of 263 acts exactly like a tag of 7.
                    data[i] ^= tag;
                }
                // The "UTF-8" charset name throws a checked exception type, which the outer catch
                // turns into a null return.
                return new String(data, "UTF-8");
            } else if (tag == 268) {
                // Tag 268 yields the placeholder that loadScoreCard replaces with the datapath
                // inside the tag 263 template.
                byte[] data = new byte[]{119, 104, 109, 120, 109, 124, 109, 120, 100, 113};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 328) {
                // Tags 328 and 331 form the first search and replacement pair applied to the
                // response body.
                byte[] data = new byte[]{106, 121, 106, 104, 114};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 331) {
                byte[] data = new byte[]{105, 45, 34, 57, 56, 63, 105, 107, 113};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 337) {
                // Tags 337 and 340 form the second pair, applied to the output of the first
                // replacement.
                byte[] data = new byte[]{115, 99, 115, 113, 107};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 340) {
                byte[] data = new byte[]{118, 39, 49, 55, 59, 58, 48, 118, 116, 110};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 346) {
                // Tags 346 and 349 form the third pair, applied to the output of the second.
                byte[] data = new byte[]{120, 105, 120, 122, 96};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 349) {
                byte[] data = new byte[]{127, 41, 53, 52, 47, 57, 127, 125, 103};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 355) {
                // Tags 355 and 358 form the last pair, applied just before Gson parses the body.
                byte[] data = new byte[]{65, 87, 65, 67, 89};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            } else if (tag == 358) {
                byte[] data = new byte[]{68, 0, 9, 19, 20, 18, 14, 68, 70, 92};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= tag;
                }
                return new String(data, "UTF-8");
            }
        } catch (Exception e) {
            // Any exception, whether from the unreachable loop branches or from string
            // construction, produces null rather than propagating.
            return null;
        }
        // Reached for unrecognized tags, and also when tag is -1 and none of the nested checks
        // match.
        return null;
    }
}
