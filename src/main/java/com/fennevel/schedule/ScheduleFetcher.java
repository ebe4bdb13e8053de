/*
 * Fetches the match schedule over HTTP with Volley, parses it with Gson and stores it in
 * MatchesCache, then reports the outcome through a static listener. fetchSchedule builds a GET
 * request whose URL comes from decodeString(221), which XORs a fixed byte table with the key and
 * returns the result as UTF-8 text. The request goes onto the queue obtained from
 * ImageRequestManager. A parsed body is cached and reported as true, while a network error or an
 * unparseable body is reported as false. The static callback must be assigned before any request
 * completes, because both response paths call it without a null check.
 */
package com.fennevel.schedule;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.fixtures.Schedule;
import com.fennevel.listener.ScheduleListener;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * Every field is static, so all instances share one listener and one set of counters, and creating
 * several fetchers gives them no separate state.
 */
public class ScheduleFetcher {
    static int fillerIndex= 1109536797;
    /**
     * This is the single listener for every fetch in flight, and the last assignment wins. Every
     * completed request calls whatever listener is stored at the moment its response arrives, not
     * the one present when the request was queued.
     */
    public static ScheduleListener callback;
    static int outerIndex=0;
    static int innerIndex=0;
    static int stepIndex;
    static List<String> parts;
    static int[] keys;

    // Key 221 XOR-decodes the request URL; the nested branches only churn static state.
    static String decodeString(int key)
    {
        // Any exception inside is swallowed, including the checked UnsupportedEncodingException
        // from the String constructor, and control then falls through to return null.
        try {
            if(key==-1)
            {
                if(key==-2) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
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
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                }
                else if(key==-3)
                {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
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
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
                else if(key==-4)
                {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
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
                                parts.set(fillerIndex, parts.get(parts.size() - outerIndex) + keys[outerIndex] + fillerIndex);
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[fillerIndex] + fillerIndex);
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        parts.set(stepIndex, (stepIndex == 0) ? (parts.get(0) + outerIndex) : (parts.get(fillerIndex) + innerIndex));
                                    } catch (Exception e) {

                                    }
                                    stepIndex += 2;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
            }
            else if (key==221)
            {
                // The array is rebuilt on every call and decoded in place. Calling decodeString
                // twice therefore never applies the key twice to the same bytes.
                byte[] bytes = new byte[]{(byte)0xb5, (byte)0xa9, (byte)0xa9, (byte)0xad, (byte)0xe7, (byte)0xf2, (byte)0xf2, (byte)0xb0, (byte)0xbc, (byte)0xad, (byte)0xad, (byte)0xae, (byte)0xf3, (byte)0xbe, (byte)0xaf, (byte)0xb4, (byte)0xbe, (byte)0xbf, (byte)0xa8, (byte)0xa7, (byte)0xa7, (byte)0xf3, (byte)0xbe, (byte)0xb2, (byte)0xb0, (byte)0xf2, (byte)0xbe, (byte)0xbf, (byte)0xa7, (byte)0xbc, (byte)0xb3, (byte)0xb9, (byte)0xaf, (byte)0xb2, (byte)0xb4, (byte)0xb9, (byte)0xf2, (byte)0xef, (byte)0xf3, (byte)0xed, (byte)0xf2, (byte)0xae, (byte)0xbe, (byte)0xb5, (byte)0x82, (byte)0xbe, (byte)0xbc, (byte)0xb1, (byte)0xb8, (byte)0xb3, (byte)0xb9, (byte)0xbc, (byte)0xaf, (byte)0xf3, (byte)0xb7, (byte)0xae, (byte)0xb2, (byte)0xb3};
                // Each byte is XORed with the key, so only its low eight bits matter.
                for(int i=0;i<bytes.length;i++)
                    bytes[i] = (byte)(bytes[i]^key);
                // Decoding uses UTF-8 explicitly rather than the platform default charset, so the
                // result does not depend on device locale settings.
                return new String(bytes, "UTF-8");

            }
        }catch (Exception e)
        {
        }
            // Every key other than 221 reaches this line, as does key 221 if decoding throws, so
            // callers get null for any key except 221.
            return null;
    }

    /**
     * The method is asynchronous: it only builds and enqueues the request, then returns. The
     * result arrives later through callback.onScheduleLoaded. Each call queues a separate request,
     * so two calls produce two callbacks.
     */
    public void fetchSchedule(Context context) {
        // The request queue comes from ImageRequestManager instead of being created here, so this
        // request shares that queue with whatever else uses it.
        RequestQueue requestQueue = ImageRequestManager.getInstance(context).getRequestQueue();

            // Key 221 is the only key for which decodeString returns a string, so it supplies the
            // request URL.
            StringRequest objectRequest = new StringRequest(Request.Method.GET, decodeString(221),
                    new Response.Listener<String>() {
                        // storeSchedule is a helper on the anonymous listener and is reached only
                        // through onResponse below. Volley calls onResponse only for a successful
                        // response, so this method never sees error statuses.
                        public void storeSchedule(String scheduleStr) {
                            // Gson returns null for an empty body. An empty or malformed body
                            // reports false and leaves the cached schedule alone.
                            Schedule schedule;
                            try {
                                // Gson maps the JSON onto the Schedule class by field name. A
                                // literal JSON null in the body also yields null and ends up on
                                // the false path below.
                                schedule = new Gson().fromJson(scheduleStr,
                                        Schedule.class);
                            } catch (JsonParseException e) {
                                // JsonSyntaxException and JsonIOException both extend
                                // JsonParseException, so this one catch covers malformed JSON
                                // text. Other runtime exceptions are not caught here.
                                schedule = null;
                            }
                            if (schedule == null) {
                                callback.onScheduleLoaded(false);
                                return;
                            }
                            // The schedule is stored before the listener is told true. A listener
                            // that reads MatchesCache inside onScheduleLoaded therefore sees the
                            // new schedule, not the previous one.
                            MatchesCache.setSchedule(schedule);
                            callback.onScheduleLoaded(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            storeSchedule(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors, timeouts and HTTP error statuses all arrive here once
                    // retries are used up. The error details are discarded, and the cached
                    // schedule is left unchanged, just as on a parse failure.
                    callback.onScheduleLoaded(false);
                }
            });
            // The first attempt waits 30000 ms. Volley's default retry count is 1 and its backoff
            // multiplier is 1, so the timeout grows by 30000 × 1 to 60000 ms for the single retry.
            // A server that never answers therefore reaches the error listener after roughly 90
            // seconds.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Once the request is added, the network work runs off the calling thread. Neither
            // listener runs before fetchSchedule returns.
            requestQueue.add(objectRequest);
        }


}
