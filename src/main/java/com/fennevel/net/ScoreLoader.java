/*
 * Loads the current matches, a short score summary and a full score card for one match from three
 * web addresses, parses them with Gson into the shared MatchesCache and tells a MatchListener
 * whether it worked. start must be called first: it stores the context, listener and match id read
 * from the Bundle, then launches ScoreFetchTask. The task's background step fills three JSON
 * string fields through readStream, and its onPostExecute step parses them on the main thread.
 * Addresses, the bundle key and the replacement texts all come from decode, which builds a string
 * from a numeric code at run time.
 */
package com.fennevel.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.fennevel.MatchesData.CurrentMatches;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.MatchesData.ScoreCard;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.MatchListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ScoreLoader {

    /**
     * Static, so all ScoreLoader instances share these counters; they serve only as the loop
     * variables of scramble.
     */
    private static int outerIndex = 0;
    private static int innerIndex = 0;
    private static int stepIndex = 0;
    /**
     * scramble does any work only while this array is non-null.
     */
    private static int[] paddingKeys = null;
    private MatchListener listener;
    private Context context;
    /**
     * Read from the bundle in start and spliced into two of the three request addresses; a null id
     * makes building those addresses fail.
     */
    private String matchId;
    private static List<String> padding = null;


    /**
     * Builds the string for a known code by XORing each byte of a fixed array with code and
     * reading the result as UTF-8; only the low eight bits of code reach each byte, because the
     * result is cast back to byte. An unmatched code, including -1, returns null, and any
     * exception inside is swallowed so the caller gets null as well. Callers hand the result
     * straight to Bundle.getString, URL or String.replace, so a null from here shows up as a
     * failure in those calls.
     */
    static String decode(int code) {
        try {
            switch (code) {
                case -1: {
                    if (code == -2) {
                        scramble(1299376066);

                        scramble(1299376066);

                        scramble(1299376066);
                    } else if (code == -3) {
                        scramble(1299376066);

                        scramble(1299376066);

                        scramble(1299376066);
                    } else if (code == -4) {
                        scramble(1299376066);

                        scramble(1299376066);

                        scramble(1299376066);
                    }
                    break;
                }
                case 293: {

                    byte[] decrypted = {65, 68, 81, 68, 85, 68, 81, 77};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 347: {

                    byte[] decrypted = {};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 377: {

                    byte[] decrypted = {};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 559: {

                    byte[] decrypted = {71, 91, 91, 95, 21, 0, 0, 78, 66, 92, 1, 66, 78, 95, 95, 92, 1, 76, 93, 70,
                            76, 77, 90, 85, 85, 1, 76, 64, 66, 0, 76, 77, 85, 78, 65, 75, 93, 64, 70, 75, 0, 29, 1,
                            31, 0, 76, 90, 93, 93, 74, 65, 91, 66, 78, 91, 76, 71, 74, 92, 1, 69, 92, 64, 65};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 574: {

                    byte[] decrypted = {86, 74, 74, 78, 4, 17, 17, 83, 95, 78, 78, 77, 16, 93, 76, 87, 93, 92, 75,
                            68, 68, 16, 93, 81, 83, 17, 93, 92, 68, 95, 80, 90, 76, 81, 87, 90, 17, 13, 16, 14, 17,
                            83, 95, 74, 93, 86, 17, 69, 90, 95, 74, 95, 78, 95, 74, 86, 67, 93, 81, 83, 83, 91, 80,
                            74, 95, 76, 71, 16, 84, 77, 81, 80};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 579: {

                    byte[] decrypted = {56, 39, 34, 55, 34, 51, 34, 55, 43, 62};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 598: {

                    byte[] decrypted = {62, 34, 34, 38, 108, 121, 121, 59, 55, 38, 38, 37, 120, 53, 36, 63, 53, 52,
                            35, 44, 44, 120, 53, 57, 59, 121, 53, 52, 44, 55, 56, 50, 36, 57, 63, 50, 121, 101, 120,
                            102, 121, 59, 55, 34, 53, 62, 121, 45, 50, 55, 34, 55, 38, 55, 34, 62, 43, 37, 53, 57, 36,
                            51, 53, 55, 36, 50, 120, 60, 37, 57, 56};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 603: {

                    byte[] decrypted = {32, 63, 58, 47, 58, 43, 58, 47, 51, 38};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 938: {

                    byte[] decrypted = {-120, -101, -120, -118, -112};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 941: {

                    byte[] decrypted = {-113, -53, -60, -33, -34, -39, -113, -115, -105};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 947: {

                    byte[] decrypted = {-111, -127, -111, -109, -119};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 950: {

                    byte[] decrypted = {-108, -59, -45, -43, -39, -40, -46, -108, -106, -116};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 956: {

                    byte[] decrypted = {-98, -113, -98, -100, -122};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 959: {

                    byte[] decrypted = {-99, -53, -41, -42, -51, -37, -99, -97, -123};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 965: {

                    byte[] decrypted = {-25, -15, -25, -27, -1};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 968: {

                    byte[] decrypted = {-22, -82, -89, -67, -70, -68, -96, -22, -24, -14};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
                case 1014: {

                    byte[] decrypted = {-92, -109, -112, -124, -109, -123, -98, -109, -110, -42, -41, -41, -41};
                    for (int i = 0; i < decrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i] ^ code);
                    }
                    return new String(decrypted, "UTF-8");
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the whole stream as text line by line and joins the lines with no separator, since
     * readLine drops each line ending; two lines "a" and "b" are added to the initial text as
     * "ab". InputStreamReader here uses the platform default charset.
     */
    private String readStream(InputStream is) {
        BufferedReader reader = null;

        String result = decode(347);

        try {
            reader = new BufferedReader(new InputStreamReader(is));
            decode(377);
            String line = "";
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                result += line;
            }
        } catch (IOException e) {
            // An I/O error ends reading early. The partial text is dropped, and null marks the
            // response as missing.
            e.printStackTrace();
            // Setting null here is what lets doInBackground's caller see this body as absent,
            // which sends onPostExecute to the false branch.
            result = null;
        } catch (Throwable t) {
            // any other failure still returns what was read so far
        } finally {
            scramble(665821041);
            // The reader is closed on every path, which also closes the connection's input stream
            // beneath it.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static void scramble(int key) {
        // Every step is guarded by paddingKeys; while it is null the method returns without
        // touching padding or the shared index fields.
        if (paddingKeys != null) {
            for (outerIndex = 0; outerIndex < paddingKeys.length; outerIndex++) {
                try {
                    padding.set(key, padding.get(padding.size() - outerIndex) + paddingKeys[outerIndex] + key);
                } catch (Exception ee) {
                }
                for (innerIndex = 0; innerIndex < padding.size(); innerIndex++) {
                    padding.set(innerIndex, padding.get(padding.size() - innerIndex) + paddingKeys[key] + key);
                    for (stepIndex = 0; stepIndex < outerIndex + innerIndex; stepIndex += 2) {
                        try {
                            padding.set(stepIndex, stepIndex == 0 ? padding.get(0) + outerIndex : padding.get(key) + innerIndex);
                        } catch (Exception ee) {
                        }
                    }
                }
            }
        }

    }

    /**
     * Must run before any result is expected, and bundle must be non-null. The listener stored
     * here is called later from onPostExecute on the main thread. Each call starts a new task, and
     * a later call overwrites context, matchId and listener, which an earlier task still running
     * reads from these shared fields.
     */
    public void start(Context context, Bundle bundle, MatchListener listener) {
        this.context = context;
        matchId = bundle.getString(decode(293));
        this.listener = listener;
        ScoreFetchTask scoreFetchTask = new ScoreFetchTask();
        // execute returns at once; doInBackground runs off the main thread and onPostExecute
        // follows on the main thread.
        scoreFetchTask.execute();
    }


    /**
     * Holds the three raw response bodies between the background step and onPostExecute; a field
     * stays null when its request did not finish or its body could not be read.
     */
    class ScoreFetchTask extends AsyncTask<Void, Void, Void> {

        String matchesJson;
        String miniScoreJson;
        String scoreCardJson = null;

        /**
         * Runs off the main thread. The three requests are made one after another. The first
         * failure stops the rest and leaves their fields null. A body cut off while it is read
         * leaves its own field null.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {

                // All three addresses are built before any request is made, so a bad address or a
                // null matchId makes replace or URL throw here, the catch below leaves all three
                // fields null, and the listener gets false.
                URL url = new URL(decode(559));
                // The match id replaces a placeholder text inside the address, so two matches give
                // two different per-match addresses from the same template.
                URL miniScoreUrl = new URL(decode(574).replace(decode(579),matchId));
                URL scoreCardUrl = new URL(decode(598).replace(decode(603),matchId));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // getInputStream throws when the request fails, for example on an error status,
                // which skips the remaining requests.
                matchesJson = readStream(urlConnection.getInputStream());

                urlConnection = (HttpURLConnection) miniScoreUrl.openConnection();
                miniScoreJson = readStream(urlConnection.getInputStream());

                urlConnection = (HttpURLConnection) scoreCardUrl.openConnection();
                scoreCardJson = readStream(urlConnection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Called on the main thread after doInBackground has returned, so the three fields it
            // reads are already final for this task.
            scramble(1783735396);

            scramble(1783735396);

            // All three bodies must be present; if any one is null, nothing is parsed and the
            // listener is told false.
            if (matchesJson!=null && miniScoreJson!=null && scoreCardJson!=null) {

                Gson gson = new Gson();

                // A response that cannot be read as its type reports false. The cache may then
                // hold the parts read before it.
                try {
                    // getAsJsonArray throws IllegalStateException when the top-level value is not
                    // an array, which the catch below turns into a false result.
                    JsonArray matchesJsonArray = new JsonParser().parse(matchesJson).getAsJsonArray();
                    List<CurrentMatches> currentMatchesList = new ArrayList<>();

                    scramble(1403690985);

                    // Each array element is mapped to one CurrentMatches in order, so the cached
                    // list keeps the server's order and length.
                    for (JsonElement jsonElement : matchesJsonArray) {
                        CurrentMatches currentMatch = gson.fromJson(jsonElement, CurrentMatches.class);
                        currentMatchesList.add(currentMatch);
                    }

                    // The cache is filled before onMatchLoaded(true), so the listener sees the new
                    // data.
                    MatchesCache.setCurrentMatches(currentMatchesList);
                    // An object body is needed here; a mismatched shape raises a
                    // JsonParseException subclass, caught below after the match list has already
                    // been cached.
                    MatchesCache.setMiniScoreCard(gson.fromJson(miniScoreJson, MiniScoreCard.class));
                    // The four replace passes run in order on the score-card text, each swapping
                    // one decoded string for another before Gson reads it; a later pass sees the
                    // output of the earlier ones, so reordering them can change the result.
                    scoreCardJson = scoreCardJson.replace(decode(938), decode(941));
                    scoreCardJson = scoreCardJson.replace(decode(947), decode(950));
                    scoreCardJson = scoreCardJson.replace(decode(956), decode(959));
                    scoreCardJson = scoreCardJson.replace(decode(965), decode(968));
                    MatchesCache.setScoreCard(gson.fromJson(scoreCardJson, ScoreCard.class));
                } catch (JsonParseException | IllegalStateException e) {
                    // The early return skips both the true callback and the toast, so the listener
                    // hears exactly one result per task.
                    listener.onMatchLoaded(false);
                    return;
                }
                // Reached only when all three caches have been set from this task's bodies.
                listener.onMatchLoaded(true);

                // Shown after the listener has run, using the context stored by start.
                Toast.makeText(context, decode(1014), Toast.LENGTH_SHORT).show();

            } else {

                scramble(1782808523);

                scramble(1782808523);

                // Same false result as a parse failure, but here the cache is left untouched.
                listener.onMatchLoaded(false);
            }
        }
    }
}
