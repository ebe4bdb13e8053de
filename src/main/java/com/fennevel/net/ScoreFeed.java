/*
 * Downloads two JSON documents for the match whose datapath is held by the mini scorecard in
 * MatchesCache, parses them with Gson into a MiniScoreCard and a ScoreCard, stores both back in
 * MatchesCache and reports the outcome through a SuccessListener. Every URL template, placeholder
 * and replacement text comes from decode(), which rebuilds a string from a fixed byte table chosen
 * by an integer key. fetch() runs the two HTTP reads in order on a background task through
 * readStream(), then parses on the main thread in onPostExecute. getCommentary() and the two
 * team-path getters work only on cached or passed-in scorecard data and do no I/O. MatchesCache
 * must already hold a mini scorecard before fetch() or getCommentary() is called, since both read
 * it first.
 */
package com.fennevel.net;

import android.os.AsyncTask;

import com.fennevel.MatchesData.CommLines;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.SuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint warnings about identical catch blocks and about the deprecated AsyncTask used in
 * fetch(). Each instance keeps one listener, and every fetch() call builds a fresh AsyncTask, so
 * repeated calls each report separately to that same listener.
 */
@SuppressWarnings({"TryWithIdenticalCatches", "deprecation"})
public class ScoreFeed {

    // Filler state, only touched by the padding loops below.
    static int outerIndex;
    static int innerIndex;
    static int stepIndex;
    static List<String> fillerList;
    static int[] fillerKeys;

    // Told the result of a fetch(): true only after both bodies parse and are stored, false when a
    // body is missing or the JSON is malformed. It is called from onPostExecute, so on the main
    // thread.
    SuccessListener callback;

    // The listener is stored as given with no null check; a null listener is first dereferenced
    // when a fetch finishes, not here.
    public ScoreFeed(SuccessListener callback) {
        this.callback = callback;
    }

    // Maps an integer key to a string: each recognised key selects a fixed byte table, every byte
    // is XORed with the key, and the result is read as UTF-8. Keys that match no branch fall
    // through to return null, as does any exception thrown inside. Because the XOR is a compound
    // assignment on a byte, the result is narrowed back to 8 bits, so only the key's low byte
    // changes the data; for example key 260 is 0x104 and applies 0x04 to each byte. Each call
    // allocates a new array, so the tables are never shared between calls.
    static String decode(int key) {
        try {
            byte[] bytes;
            if (key == -1) {
                if (key == -2) {
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (key == -3) {
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (key == -4) {
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1687202957, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1687202957");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1687202957] + "1687202957");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1687202957) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
            } else if (key == 255) {
                // Table for key 255, which getBowlTeamPath() uses as its template. The key's low
                // byte is 0xFF, so the XOR below flips all eight bits of every element.
                bytes = new byte[]{-105, -117, -117, -113, -59, -48, -48, -116, -111, -104, -47, -110, -98, -113, -113,
                        -116, -47, -100, -115, -106, -100, -99, -118, -123, -123, -47, -100, -112, -110, -48, -100,
                        -99, -123, -98, -111, -101, -115, -112, -106, -101, -48, -51, -47, -49, -48, -103, -109,
                        -98, -104, -116, -48, -117, -102, -98, -110, -96, -124, -117, -102, -98, -110, -74, -101,
                        -126, -96, -54, -49, -47, -113, -111, -104};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                // The charset is named as a string, so this constructor declares
                // UnsupportedEncodingException; it would be caught by the outer catch and turn
                // into a null result. The same holds for every branch below.
                return new String(bytes, "UTF-8");
            } else if (key == 260) {
                // Table for key 260, the text that getBowlTeamPath() replaces in the key-255
                // template with the bowling team id.
                bytes = new byte[]{127, 112, 97, 101, 105, 77, 96, 121};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 381) {
                // Key 381 has a zero-length table, so the loop body never runs and the String is
                // built from no bytes; getCommentary() compares each commentary text against this
                // result.
                bytes = new byte[0];
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 460) {
                // Key 460 also has a zero-length table; fetch() uses the result as the mini
                // scorecard body before any request runs, and that value is what onPostExecute
                // receives if the first request throws.
                bytes = new byte[0];
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 478)
            {
                // Key 478: template for the first URL in fetch(), the one whose body becomes the
                // MiniScoreCard; the text from key 483 is replaced in it by the cached datapath.
                bytes = new byte[]{-74, -86, -86, -82, -28, -15, -15, -77, -65, -82, -82, -83, -16, -67, -84, -73, -67,
                        -68, -85, -92, -92, -16, -67, -79, -77, -15, -67, -68, -92, -65, -80, -70, -84, -79, -73,
                        -70, -15, -19, -16, -18, -15, -77, -65, -86, -67, -74, -15, -91, -70, -65, -86, -65, -82,
                        -65, -86, -74, -93, -67, -79, -77, -77, -69, -80, -86, -65, -84, -89, -16, -76, -83, -79,
                        -80};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 483)
            {
                // Key 483: the placeholder searched for in the key-478 template. String.replace
                // swaps every literal occurrence rather than a pattern, so characters in it need
                // no escaping.
                bytes = new byte[]{-104, -121, -126, -105, -126, -109, -126, -105, -117, -98};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 547)
            {
                // Key 547: template for the second URL in fetch(), whose body becomes the
                // ScoreCard; its placeholder comes from key 552.
                bytes = new byte[]{75, 87, 87, 83, 25, 12, 12, 78, 66, 83, 83, 80, 13, 64, 81, 74, 64, 65, 86, 89, 89, 13,
                        64, 76, 78, 12, 64, 65, 89, 66, 77, 71, 81, 76, 74, 71, 12, 16, 13, 19, 12, 78, 66, 87, 64,
                        75, 12, 88, 71, 66, 87, 66, 83, 66, 87, 75, 94, 80, 64, 76, 81, 70, 64, 66, 81, 71, 13, 73,
                        80, 76, 77};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 552)
            {
                // Key 552: placeholder replaced with the same datapath in the key-547 template, so
                // both requests target the same match.
                bytes = new byte[]{83, 76, 73, 92, 73, 88, 73, 92, 64, 85};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 705)
            {
                // Keys 705, 714, 723 and 732 give the four texts that onPostExecute searches for
                // in the raw scorecard JSON; keys 708, 717, 726 and 735 give their respective
                // replacements.
                bytes = new byte[]{-29, -16, -29, -31, -5};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 708)
            {
                // Key 708: replacement for the key-705 text; the pairs are applied in the order
                // 705, 714, 723, 732.
                bytes = new byte[]{-26, -94, -83, -74, -73, -80, -26, -28, -2};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 714)
            {
                // Key 714 pairs with the replacement from key 717, the second substitution
                // applied.
                bytes = new byte[]{-24, -8, -24, -22, -16};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 717)
            {
                bytes = new byte[]{-17, -66, -88, -82, -94, -93, -87, -17, -19, -9};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 723)
            {
                // Key 723 pairs with the replacement from key 726, the third substitution applied.
                bytes = new byte[]{-15, -32, -15, -13, -23};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 726)
            {
                bytes = new byte[]{-12, -94, -66, -65, -92, -78, -12, -10, -20};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 732)
            {
                // Key 732 pairs with the replacement from key 735, the last substitution applied
                // before parsing.
                bytes = new byte[]{-2, -24, -2, -4, -26};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 735)
            {
                bytes = new byte[]{-3, -71, -80, -86, -83, -85, -73, -3, -1, -27};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 829)
            {
                // Key 829: zero-length table; readStream() starts its response from this value and
                // appends each line to it.
                bytes = new byte[0];
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 859)
            {
                bytes = new byte[0];
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 209)
            {
                // Key 209: template for getBatTeamPath(); the text from key 214 in it is replaced
                // by the batting team id.
                bytes = new byte[]{-71, -91, -91, -95, -21, -2, -2, -94, -65, -74, -1, -68, -80, -95, -95, -94, -1, -78,
                        -93, -72, -78, -77, -92, -85, -85, -1, -78, -66, -68, -2, -78, -77, -85, -80, -65, -75, -93,
                        -66, -72, -75, -2, -29, -1, -31, -2, -73, -67, -80, -74, -94, -2, -91, -76, -80, -68, -114,
                        -86, -91, -76, -80, -68, -104, -75, -84, -114, -28, -31, -1, -95, -65, -74};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            } else if (key == 214)
            {
                // Key 214: the placeholder looked for in the key-209 template.
                bytes = new byte[]{-83, -94, -77, -73, -69, -97, -78, -85};
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Reached by the negative keys, by any key with no branch, and after a swallowed
        // exception, so every caller can receive null here.
        return null;
    }


    // Reads the whole stream into one string. readLine strips line terminators and they are not
    // put back, so a multi-line body arrives joined. For JSON this only drops whitespace between
    // tokens. On IOException null is returned, so a truncated body counts as missing in fetch().
    private String readStream(InputStream in) {
        // Declared outside the try so the finally block can close it; it stays null if building
        // the reader throws.
        BufferedReader reader = null;
        // Each line is appended to this starting value, so the result begins with whatever
        // decode(829) returns.
        String response = decode(829);
        try {
            // InputStreamReader without a charset uses the platform default, which on Android is
            // UTF-8.
            reader = new BufferedReader(new InputStreamReader(in));
            decode(859);
            String line;
            // readLine returns null only at end of stream, which ends the loop; a read failure
            // throws instead and is handled below.
            while ((line = reader.readLine()) != null) {
                response += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
            response = null;
        } catch (Throwable t) {
            // Any other failure keeps what was read so far.
        } finally {
            if (null != fillerKeys) {
                outerIndex = 0;
                while (outerIndex < fillerKeys.length) {
                    try {
                        fillerList.set(1273050935, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1273050935");
                    } catch (Exception e) {
                    }
                    innerIndex = 0;
                    while (innerIndex < fillerList.size()) {
                        fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1273050935] + "1273050935");
                        stepIndex = 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                } else {
                                    fillerList.set(stepIndex, fillerList.get(1273050935) + innerIndex);
                                }
                            } catch (Exception e) {
                            }

                            stepIndex++;
                            stepIndex++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            if (null != fillerKeys) {
                outerIndex = 0;
                while (outerIndex < fillerKeys.length) {
                    try {
                        fillerList.set(1273050935, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1273050935");
                    } catch (Exception e) {
                    }
                    innerIndex = 0;
                    while (innerIndex < fillerList.size()) {
                        fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1273050935] + "1273050935");
                        stepIndex = 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                } else {
                                    fillerList.set(stepIndex, fillerList.get(1273050935) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            stepIndex++;
                            stepIndex++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            if (null != fillerKeys) {
                outerIndex = 0;
                while (outerIndex < fillerKeys.length) {
                    try {
                        fillerList.set(1273050935, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1273050935");
                    } catch (Exception e) {
                    }
                    innerIndex = 0;
                    while (innerIndex < fillerList.size()) {
                        fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1273050935] + "1273050935");
                        stepIndex = 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                } else {
                                    fillerList.set(stepIndex, fillerList.get(1273050935) + innerIndex);
                                }
                            } catch (Exception e) {
                            }

                            stepIndex++;
                            stepIndex++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            // Closing the BufferedReader also closes the InputStreamReader and, through it, the
            // connection's stream. It runs on every path, including after an IOException, and a
            // failure to close is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the joined body, null after an IOException, or the partial text when some other
        // Throwable stopped the reading.
        return response;
    }

    // Builds the batting team's path by taking the key-209 template and replacing every literal
    // occurrence of the key-214 text with getBatteamid(). miniScoreCard and its getMiniscore()
    // must be non-null, and the result depends only on the card passed in, not on MatchesCache.
    public String getBatTeamPath(MiniScoreCard miniScoreCard) {
        return decode(209).replace(decode(214), miniScoreCard.getMiniscore().getBatteamid());
    }

    // Returns the cached mini scorecard's commentary lines whose text differs from decode(381), in
    // their original order. For lines with texts a, decode(381), b the result is [a, b].
    // MatchesCache must hold a mini scorecard, and each line's getCommtxt() must be non-null
    // because equals is called on it.
    public List<CommLines> getCommentary() {
        // Reads the card stored by the last successful fetch(), so the commentary reflects that
        // parse rather than a live request.
        List<CommLines> commLines = MatchesCache.getMiniScoreCard().getCommlines();
        // A fresh list, so callers changing the result do not touch the list held by the cached
        // scorecard.
        List<CommLines> returnLists = new ArrayList<>();
        if (null != fillerKeys) {
            outerIndex = 0;
            while (outerIndex < fillerKeys.length) {
                try {
                    fillerList.set(1458136392, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1458136392");
                } catch (Exception e) {
                }
                innerIndex = 0;
                while (innerIndex < fillerList.size()) {
                    fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1458136392] + "1458136392");
                    stepIndex = 0;
                    while (stepIndex < outerIndex + innerIndex) {
                        try {
                            if (stepIndex == 0) {
                                fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                            } else {
                                fillerList.set(stepIndex, fillerList.get(1458136392) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        stepIndex++;
                        stepIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        if (null != fillerKeys) {
            outerIndex = 0;
            while (outerIndex < fillerKeys.length) {
                try {
                    fillerList.set(1458136392, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1458136392");
                } catch (Exception e) {
                }
                innerIndex = 0;
                while (innerIndex < fillerList.size()) {
                    fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1458136392] + "1458136392");
                    stepIndex = 0;
                    while (stepIndex < outerIndex + innerIndex) {
                        try {
                            if (stepIndex == 0) {
                                fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                            } else {
                                fillerList.set(stepIndex, fillerList.get(1458136392) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        stepIndex++;
                        stepIndex++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }
        // Index loop over the cached list; with an empty list the body never runs and an empty
        // result is returned.
        for (int i = 0; i < commLines.size(); i++) {
            if (null != fillerKeys) {
                outerIndex = 0;
                while (outerIndex < fillerKeys.length) {
                    try {
                        fillerList.set(2084962613, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "2084962613");
                    } catch (Exception e) {
                    }
                    innerIndex = 0;
                    while (innerIndex < fillerList.size()) {
                        fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[2084962613] + "2084962613");
                        stepIndex = 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                } else {
                                    fillerList.set(stepIndex, fillerList.get(2084962613) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            stepIndex++;
                            stepIndex++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            if (null != fillerKeys) {
                outerIndex = 0;
                while (outerIndex < fillerKeys.length) {
                    try {
                        fillerList.set(2084962613, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "2084962613");
                    } catch (Exception e) {
                    }
                    innerIndex = 0;
                    while (innerIndex < fillerList.size()) {
                        fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[2084962613] + "2084962613");
                        stepIndex = 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                } else {
                                    fillerList.set(stepIndex, fillerList.get(2084962613) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            stepIndex++;
                            stepIndex++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }
            // The comparison is exact, case-sensitive String.equals, so a text that differs from
            // decode(381) only by whitespace or case is kept.
            if (!commLines.get(i).getCommtxt().equals(decode(381))) {
                returnLists.add(commLines.get(i));
            }
        }
        return returnLists;
    }

    // Same shape as getBatTeamPath() but with keys 255 and 260 and getBowlteamid(); each call
    // decodes both strings anew.
    public String getBowlTeamPath(MiniScoreCard miniScoreCard) {
        return decode(255).replace(decode(260), miniScoreCard.getMiniscore().getBowlteamid());
    }

    // Starts one background download and returns at once; the outcome reaches the listener later,
    // on the main thread. The datapath is read from MatchesCache when doInBackground runs, not
    // when fetch() is called, so a card stored in between changes which match is fetched.
    public void fetch() {
        new AsyncTask<Void, Void, String>() {
            // Written by doInBackground and read in onPostExecute; AsyncTask makes fields set in
            // the background visible to onPostExecute. It is null unless the second read returned
            // a body, and onPostExecute treats null as failure.
            String scoreCardJson;

            @Override
            protected String doInBackground(Void... voids) {
                // Starts from decode(460) so that value is returned when the first request throws;
                // scoreCardJson is still null then, so the task reports false.
                String miniScoreJson = decode(460);
                try {
                    // Any exception while building either URL, connecting or reading is caught
                    // below and only logged, which leaves the later steps undone.
                    URL url = new URL(decode(478).replace(decode(483), MatchesCache.getMiniScoreCard().getDatapath()));
                    // getInputStream sends the request; for an HTTP error status HttpURLConnection
                    // throws an IOException there, which skips the second request.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // If reading the body fails, readStream returns null; the second request still
                    // runs, but onPostExecute then reports false because s is null.
                    miniScoreJson = readStream(connection.getInputStream());

                    // Runs only after the first body was read, so the two requests are strictly
                    // sequential.
                    url = new URL(decode(547).replace(decode(552), MatchesCache.getMiniScoreCard().getDatapath()));
                    connection = (HttpURLConnection) url.openConnection();
                    scoreCardJson = readStream(connection.getInputStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the mini scorecard body travels through the return value; the full
                // scorecard body goes through the scoreCardJson field.
                return miniScoreJson;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (null != fillerKeys) {
                    outerIndex = 0;
                    while (outerIndex < fillerKeys.length) {
                        try {
                            fillerList.set(729456333, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "729456333");
                        } catch (Exception e) {
                        }
                        innerIndex = 0;
                        while (innerIndex < fillerList.size()) {
                            fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[729456333] + "729456333");
                            stepIndex = 0;
                            while (stepIndex < outerIndex + innerIndex) {
                                try {
                                    if (stepIndex == 0) {
                                        fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                    } else {
                                        fillerList.set(stepIndex, fillerList.get(729456333) + innerIndex);
                                    }
                                } catch (Exception e) {
                                }
                                stepIndex++;
                                stepIndex++;
                            }
                            innerIndex++;
                        }
                        outerIndex++;
                    }
                }
                // Both bodies must be present; a null from either read, or a second request that
                // never ran, leads to the false branch.
                if (null != s && null != scoreCardJson) {
                    // A new Gson per completion; by default it maps JSON members onto the target
                    // class's fields by name.
                    Gson gson = new Gson();
                    // The mini scorecard is stored first. Its datapath is what the next fetch()
                    // and getCommentary() read, so the parsed card decides which match later
                    // requests target. Gson.fromJson throws JsonSyntaxException on malformed text;
                    // the callback is then told false.
                    try {
                        MatchesCache.setMiniScoreCard(gson.fromJson(s, MiniScoreCard.class));
                        // Applies the four literal replacements in order to the raw full scorecard
                        // text before parsing. Each acts on the output of the previous one, so if
                        // a replacement introduced a later target it would be rewritten too, and
                        // reordering the calls can change the parsed result. s is reused because
                        // the mini scorecard text is no longer needed.
                        s = scoreCardJson.replace(decode(705), decode(708)).replace(decode(714), decode(717)).replace(decode(723), decode(726)).replace(decode(732), decode(735));
                        // Reached only when the mini scorecard parsed; if this parse throws,
                        // MatchesCache keeps the new mini scorecard alongside whatever score card
                        // it held before.
                        MatchesCache.setScoreCard(gson.fromJson(s, ScoreCard.class));
                    } catch (JsonSyntaxException e) {
                        // Returning here keeps the true report below from also being sent for the
                        // same fetch.
                        callback.onSuccess(false);
                        return;
                    }
                    // Sent only after both cache writes completed.
                    callback.onSuccess(true);
                } else {
                    if (null != fillerKeys) {
                        outerIndex = 0;
                        while (outerIndex < fillerKeys.length) {
                            try {
                                fillerList.set(1180657766, fillerList.get(fillerList.size() - outerIndex) + fillerKeys[outerIndex] + "1180657766");
                            } catch (Exception e) {
                            }
                            innerIndex = 0;
                            while (innerIndex < fillerList.size()) {
                                fillerList.set(innerIndex, fillerList.get(fillerList.size() - innerIndex) + fillerKeys[1180657766] + "1180657766");
                                stepIndex = 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            fillerList.set(stepIndex, fillerList.get(0) + outerIndex);
                                        } else {
                                            fillerList.set(stepIndex, fillerList.get(1180657766) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    stepIndex++;
                                    stepIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    // Either body missing means no cache write took place, so MatchesCache keeps
                    // its previous cards and the listener hears false.
                    callback.onSuccess(false);
                }
            }
        }.execute();
    }
}
