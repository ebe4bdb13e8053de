/*
 * Fetches a match's score cards over Volley and derives team URLs and the batting side from a
 * ResultMatches. fetchScoreCard chains two GET requests. The first response is parsed into a
 * MiniScoreCard and cached, and only then is the second request built. The second body goes
 * through four string replacements, is parsed into a ScoreCard and cached, and the static callback
 * then learns the outcome. Request addresses, placeholders, replacement pairs and toast text all
 * come from decode, which unmasks byte arrays by XOR with the low byte of an integer id, and
 * callback must be assigned before any response arrives.
 */
package com.fennevel.matches;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.MatchesData.ResultMatches;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.ResultCardsListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * Holds no per-instance state: every field is static, so separate ScoreLoader objects share one
 * callback, and fetches started through any of them report to whichever listener was assigned
 * last.
 */
public class ScoreLoader {
    static int charIndex;
    static int colIndex;
    static int rowIndex;
    static int[] keys;
    static List<String> parts;
    /**
     * Read without a null check on every completion path of fetchScoreCard except the toast
     * branch, so it must be assigned before the first response or error is delivered. Assigning a
     * new listener while a fetch is in flight sends that fetch's result to the new listener.
     */
    public static ResultCardsListener callback;

    // Restores a string constant stored as bytes XOR-masked with the given id.
    static String decode(int i) {
        // Maps each recognised id to one byte array and unmasks it; every id without a returning
        // branch ends at the final return null, so an unknown id yields null rather than an
        // exception. The try is needed because new String(bytes, "UTF-8") declares
        // UnsupportedEncodingException, although UTF-8 is a charset every Java platform must
        // support; bytes that are not valid UTF-8 become U+FFFD instead of throwing, and any
        // exception caught here also ends in null.
        try {
            // These locals are shared by every branch; bytes is always a freshly allocated array
            // literal, so the in-place XOR below never alters what a later call sees.
            byte[] bytes;
            int length;
            int index;
            byte current;
            // Ids are compared exactly, but the cast (byte) i keeps only the low eight bits, so
            // here the mask is 259 - 256 = 3; ids that differ by a multiple of 256 would share a
            // mask.
            if (i == 259) {
                bytes = new byte[]{120, 119, 102, 98, 110, 74, 103, 126};
                length = bytes.length;
                // Rewrites the array element by element; XOR with the same mask twice restores a
                // byte, so the literals hold the masked form and one pass yields the text bytes.
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    // Both operands are promoted to int, and the cast back to byte drops the upper
                    // bits, so sign extension of negative values cannot leak into the result. With
                    // mask 3, only the two lowest bits of each byte are flipped.
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                // A new String is built on every call and nothing is cached, so repeated lookups
                // allocate and unmask again.
                return new String(bytes, "UTF-8");
            } else if (i == 214) {
                bytes = new byte[]{-83, -94, -77, -73, -69, -97, -78, -85};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 543) {
                bytes = new byte[]{61, 46, 61, 63, 37};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 552) {
                bytes = new byte[]{10, 26, 10, 8, 18};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 561) {
                bytes = new byte[]{19, 2, 19, 17, 11};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 570) {
                bytes = new byte[]{24, 14, 24, 26, 0};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 546) {
                bytes = new byte[]{0, 68, 75, 80, 81, 86, 0, 2, 24};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 784) {
                bytes = new byte[]{67, 127, 125, 117, 100, 120, 121, 126, 119, 48, 71, 117, 126, 100, 48, 71, 98, 127, 126, 119, 62, 48, 64, 124, 117, 113, 99, 117, 48, 68, 98, 105, 48, 81, 119, 113, 121, 126, 62, 48, 49, 49, 49};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 573) {
                bytes = new byte[]{31, 91, 82, 72, 79, 73, 85, 31, 29, 7};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 555) {
                bytes = new byte[]{9, 88, 78, 72, 68, 69, 79, 9, 11, 17};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 254) {
                bytes = new byte[]{-106, -118, -118, -114, -60, -47, -47, -115, -112, -103, -48, -109, -97, -114, -114, -115, -48, -99, -116, -105, -99, -100, -117, -124, -124, -48, -99, -111, -109, -47, -99, -100, -124, -97, -112, -102, -116, -111, -105, -102, -47, -52, -48, -50, -47, -104, -110, -97, -103, -115, -47, -118, -101, -97, -109, -95, -123, -118, -101, -97, -109, -73, -102, -125, -95, -53, -50, -48, -114, -112, -103};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 497) {
                bytes = new byte[]{-103, -123, -123, -127, -53, -34, -34, -100, -112, -127, -127, -126, -33, -110, -125, -104, -110, -109, -124, -117, -117, -33, -110, -98, -100, -34, -110, -109, -117, -112, -97, -107, -125, -98, -104, -107, -34, -62, -33, -63, -34, -100, -112, -123, -110, -103, -34, -118, -107, -112, -123, -112, -127, -112, -123, -103, -116, -126, -110, -98, -125, -108, -110, -112, -125, -107, -33, -101, -126, -98, -97};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 406) {
                bytes = new byte[]{-19, -14, -9, -30, -9, -26, -9, -30, -2, -21};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 711) {
                bytes = new byte[]{-82, -87, -73, -75, -88, -96, -75, -94, -76, -76};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 501) {
                bytes = new byte[]{-114, -111, -108, -127, -108, -123, -108, -127, -99, -120};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 751) {
                bytes = new byte[]{-117, -114, -101, -114, -97, -114, -101, -121};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 738) {
                bytes = new byte[]{-114, -117, -108, -121};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 721) {
                bytes = new byte[]{-67, -72, -89, -76};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 655) {
                bytes = new byte[]{-20, -32, -30, -95, -20, -3, -26, -20, -28, -22, -5, -19, -6, -11, -11, -95, -36, -20, -32, -3, -22, -4, -50, -20, -5, -26, -7, -26, -5, -10};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 209) {
                bytes = new byte[]{-71, -91, -91, -95, -21, -2, -2, -94, -65, -74, -1, -68, -80, -95, -95, -94, -1, -78, -93, -72, -78, -77, -92, -85, -85, -1, -78, -66, -68, -2, -78, -77, -85, -80, -65, -75, -93, -66, -72, -75, -2, -29, -1, -31, -2, -73, -67, -80, -74, -94, -2, -91, -76, -80, -68, -114, -86, -91, -76, -80, -68, -104, -75, -84, -114, -28, -31, -1, -95, -65, -74};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 402) {
                bytes = new byte[]{-6, -26, -26, -30, -88, -67, -67, -1, -13, -30, -30, -31, -68, -15, -32, -5, -15, -16, -25, -24, -24, -68, -15, -3, -1, -67, -15, -16, -24, -13, -4, -10, -32, -3, -5, -10, -67, -95, -68, -94, -67, -1, -13, -26, -15, -6, -67, -23, -10, -13, -26, -13, -30, -13, -26, -6, -17, -15, -3, -1, -1, -9, -4, -26, -13, -32, -21, -68, -8, -31, -3, -4};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 564) {
                bytes = new byte[]{22, 64, 92, 93, 70, 80, 22, 20, 14};
                length = bytes.length;
                for (index = 0; index < length; index++) {
                    current = bytes[index];
                    bytes[index] = (byte) (current ^ (byte) i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == -1) {
                if (i == -2) {
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                } else if (i == -3) {
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                } else if (i == -4) {
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                    if (keys != null) {
                        for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                            try {
                                parts.set(682238830, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "682238830");
                            } catch (Exception e) {
                            }
                            for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[682238830] + "682238830");
                                for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                    try {
                                        if (charIndex == 0) {
                                            parts.set(charIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(charIndex, parts.get(682238830) + colIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    charIndex++;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached by every id that has no returning branch and after any caught exception; callers
        // that chain replace on the result need an id that has its own branch.
        return null;
    }

    /**
     * Fetches the mini score card and then the full score card for one match, caching each and
     * signalling callback once both are stored, or with false when a request fails. Nothing is
     * returned; the result is only visible through MatchesCache and callback.
     */
    public void fetchScoreCard(final Activity activity, final ResultMatches match) {
        // One queue serves both requests: the second request is added to this same captured queue
        // from inside the first request's listener.
        final RequestQueue queue = ImageRequestManager.getInstance(activity).getRequestQueue();

        // String.replace substitutes every occurrence of the placeholder, and a null datapath
        // throws here before anything is queued.
        StringRequest request = new StringRequest(Request.Method.GET, decode(402).replace(decode(406), match.getDatapath()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // One Gson per first response, captured by the inner listener so both bodies are
                // parsed with the same instance.
                final Gson gson = new Gson();
                // If the body is not valid JSON, the second request is never built and the
                // callback is told false.
                try {
                    // The mini card is cached before the second request exists, so it stays cached
                    // whatever happens to that request. Gson returns null for an empty body
                    // without throwing, in which case null is passed to setMiniScoreCard and the
                    // chain still continues.
                    MatchesCache.setMiniScoreCard(gson.fromJson(response, MiniScoreCard.class));
                } catch (JsonParseException e) {
                    callback.onResultCardsLoaded(false);
                    return;
                }

                // Built only when the mini card parse did not throw; the URL is decode(497) with
                // every decode(501) replaced by the same datapath as the first request, and match
                // is captured final so both listeners read the same object.
                StringRequest scoreCardRequest = new StringRequest(Request.Method.GET, decode(497).replace(decode(501), match.getDatapath()), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        // The four replacements run in sequence on the whole body, each covering
                        // every occurrence; a later pattern also sees text produced by an earlier
                        // replacement, so reordering the chain can change what reaches Gson. Each
                        // pair uses a search id and the id three above it.
                        String fixedBody = body.replace(decode(543), decode(546)).replace(decode(552), decode(555)).replace(decode(561), decode(564)).replace(decode(570), decode(573));
                        // Stored before the callback runs, so a listener reacting to onResultCardsLoaded can
                        // read both cached cards. A body that is not valid JSON is not stored.
                        try {
                            MatchesCache.setScoreCard(gson.fromJson(fixedBody, ScoreCard.class));
                        } catch (JsonParseException e) {
                            // fixedBody doubles as the failure flag: clearing it is how a parse
                            // error reaches the success check further down.
                            fixedBody = null;
                        }
                        if (keys != null) {
                            for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                                try {
                                    parts.set(1565601004, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1565601004");
                                } catch (Exception e) {
                                }
                                for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                    parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[1565601004] + "1565601004");
                                    for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                        try {
                                            if (charIndex == 0) {
                                                parts.set(charIndex, parts.get(0) + rowIndex);
                                            } else {
                                                parts.set(charIndex, parts.get(1565601004) + colIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        charIndex++;
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                                try {
                                    parts.set(1565601004, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1565601004");
                                } catch (Exception e) {
                                }
                                for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                    parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[1565601004] + "1565601004");
                                    for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                        try {
                                            if (charIndex == 0) {
                                                parts.set(charIndex, parts.get(0) + rowIndex);
                                            } else {
                                                parts.set(charIndex, parts.get(1565601004) + colIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        charIndex++;
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                                try {
                                    parts.set(1565601004, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1565601004");
                                } catch (Exception e) {
                                }
                                for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                                    parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[1565601004] + "1565601004");
                                    for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                                        try {
                                            if (charIndex == 0) {
                                                parts.set(charIndex, parts.get(0) + rowIndex);
                                            } else {
                                                parts.set(charIndex, parts.get(1565601004) + colIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        charIndex++;
                                    }
                                }
                            }
                        }
                        // Two failure signs are tested: a cleared fixedBody means Gson threw,
                        // while the cache check also covers a null score card, which an empty body
                        // can produce because Gson returns null for empty input without throwing.
                        if (fixedBody == null || MatchesCache.getScoreCard() == null) {
                            // In this branch callback is not invoked, so a listener waiting on
                            // onResultCardsLoaded receives neither true nor false for this fetch;
                            // the user sees only the short toast whose text comes from
                            // decode(784).
                            Toast.makeText(activity, decode(784), Toast.LENGTH_SHORT).show();
                        } else {
                            // true is reported only on this path, after the second body parsed
                            // without an exception and the cache holds a non-null score card.
                            callback.onResultCardsLoaded(true);
                        }
                    }
                }, new Response.ErrorListener() {
                    // On an error the mini card stays cached, and callback is told false.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onResultCardsLoaded(false);
                    }
                });
                // Each attempt starts with a 30000 ms timeout and uses Volley's default retry
                // count and backoff multiplier. With the defaults of one retry and a multiplier of
                // 1, the request waits 30 s, then retries with a 60 s timeout (30000 + 30000 × 1)
                // before the error listener fires.
                scoreCardRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Queued from inside the first listener, so the two requests of one fetch never
                // overlap; the first stage ends here and the final outcome comes from the second
                // request's listeners.
                queue.add(scoreCardRequest);
            }
        }, new Response.ErrorListener() {
            // A failure here stops the chain. Neither card is updated, the second request is never
            // queued, and callback is told false.
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onResultCardsLoaded(false);
            }
        });
        // Same policy as the second request, so either stage can take the same total time before
        // failing.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add returns at once, so fetchScoreCard finishes before either response arrives. Each
        // call starts an independent chain, and the results of all of them go to the one static
        // callback.
        queue.add(request);
    }

    /**
     * Returns the decode(254) template with every occurrence of decode(259) replaced by the second
     * team's id; no request is made. A null getTeam2() or a null id makes the call throw
     * NullPointerException, since String.replace rejects a null replacement.
     */
    public String buildTeam2Url(ResultMatches resultMatch) {
        return decode(254).replace(decode(259), resultMatch.getTeam2().getId());
    }

    /**
     * Mirrors buildTeam2Url for the first team, with template id 209 and placeholder id 214. The
     * two methods differ only in these ids and the team they read, so a change to the URL shape
     * must be made in both.
     */
    public String buildTeam1Url(ResultMatches resultMatch) {
        return decode(209).replace(decode(214), resultMatch.getTeam1().getId());
    }

    /**
     * Decides the batting side from the match passed in, not from MatchesCache, so the answer
     * reflects whatever miniscore that ResultMatches object carries. getMiniscore(), its
     * getBatteamid() and getTeam1() must be non-null or the call throws NullPointerException.
     */
    public boolean isTeam1Batting(ResultMatches resultMatch) {
        if (keys != null) {
            for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                try {
                    parts.set(1600534221, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1600534221");
                } catch (Exception e) {
                }
                for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                    parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[1600534221] + "1600534221");
                    for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                        try {
                            if (charIndex == 0) {
                                parts.set(charIndex, parts.get(0) + rowIndex);
                            } else {
                                parts.set(charIndex, parts.get(1600534221) + colIndex);
                            }
                        } catch (Exception e) {
                        }
                        charIndex++;
                    }
                }
            }
        }
        if (keys != null) {
            for (rowIndex = 0; rowIndex < keys.length; rowIndex++) {
                try {
                    parts.set(1600534221, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1600534221");
                } catch (Exception e) {
                }
                for (colIndex = 0; colIndex < parts.size(); colIndex++) {
                    parts.set(colIndex, parts.get(parts.size() - colIndex) + keys[1600534221] + "1600534221");
                    for (charIndex = 0; charIndex < rowIndex + colIndex; charIndex++) {
                        try {
                            if (charIndex == 0) {
                                parts.set(charIndex, parts.get(0) + rowIndex);
                            } else {
                                parts.set(charIndex, parts.get(1600534221) + colIndex);
                            }
                        } catch (Exception e) {
                        }
                        charIndex++;
                    }
                }
            }
        }
        // equals is called on the batting id, so only that value must be non-null; a null team1 id
        // just gives false. Any batting id other than team1's, team2's included, returns false, so
        // false alone does not prove that team2 is batting.
        if (resultMatch.getMiniscore().getBatteamid().equals(resultMatch.getTeam1().getId())) {
            return true;
        }
        return false;
    }
}
