/*
 * Loads a news list over Volley and fetches single stories through UrlFetcher, caching both in
 * MatchesCache and reporting results through two static listeners. The list path runs loadNews,
 * then callback.onNewsLoaded, after which getStories reads the cached list. The story path runs
 * openStory, which registers resultReceiver and starts the fetch; the receiver caches the parsed
 * story and calls eventListener, after which getStoryText reads it. Both listener fields are
 * static, so every NewsManager instance reports to the same pair, and each must be set before its
 * reply arrives.
 */
package com.fennevel.news;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.news.Detail_News;
import com.fennevel.MatchesData.news.News;
import com.fennevel.MatchesData.news.stories;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.core.StringDecoder;
import com.fennevel.core.UrlFetcher;
import com.fennevel.listener.DataListener;
import com.fennevel.listener.StoryListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.jsoup.Jsoup;

public class NewsManager {

    private BroadcastReceiver resultReceiver;

    /**
     * Receives onNewsLoaded from both loadNews listeners; if it is still null when a reply
     * arrives, the call throws NullPointerException inside the Volley callback.
     */
    public static DataListener callback;

    static int rowIndex;
    static int itemIndex;
    static int innerIndex;
    static int[] keys;
    static List<String> parts;

    // Decodes an XOR-obfuscated constant for the given id; returns null for unknown ids.
    static String lookupString(int id) {
        // Each known id selects a fixed byte array that is transformed and decoded as UTF-8. Any
        // id without a branch falls through to the final null, as does any exception thrown on the
        // way.
        try {
            if (id == -1) {
                if (id == -2) {
                    if (keys != null) {
                        rowIndex = 0;
                        while (rowIndex < keys.length) {
                            try {
                                parts.set(237695790, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "237695790");
                            } catch (Exception e) {
                            }
                            itemIndex = 0;
                            while (itemIndex < parts.size()) {
                                parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[237695790] + "237695790");
                                innerIndex = 0;
                                while (innerIndex < rowIndex + itemIndex) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(237695790) + itemIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                itemIndex++;
                            }
                            rowIndex++;
                        }
                    }
                } else if (id == -3) {
                    if (keys != null) {
                        rowIndex = 0;
                        while (rowIndex < keys.length) {
                            try {
                                parts.set(237695790, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "237695790");
                            } catch (Exception e) {
                            }
                            itemIndex = 0;
                            while (itemIndex < parts.size()) {
                                parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[237695790] + "237695790");
                                innerIndex = 0;
                                while (innerIndex < rowIndex + itemIndex) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(237695790) + itemIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                itemIndex++;
                            }
                            rowIndex++;
                        }
                    }
                } else if (id == -4) {
                    if (keys != null) {
                        rowIndex = 0;
                        while (rowIndex < keys.length) {
                            try {
                                parts.set(237695790, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "237695790");
                            } catch (Exception e) {
                            }
                            itemIndex = 0;
                            while (itemIndex < parts.size()) {
                                parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[237695790] + "237695790");
                                innerIndex = 0;
                                while (innerIndex < rowIndex + itemIndex) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(237695790) + itemIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                itemIndex++;
                            }
                            rowIndex++;
                        }
                    }
                }
            } else if (id == 667) {
                // Every byte is XORed with the id itself, so the same number both picks the table
                // and transforms it. The result is cast back to byte, so only the low eight bits
                // of the id change each byte.
                byte[] bytes = new byte[]{(byte) 243, (byte) 239, (byte) 239, (byte) 235, (byte) 161, (byte) 180, (byte) 180, (byte) 246, (byte) 250, (byte) 235, (byte) 235, (byte) 232, (byte) 181, (byte) 248, (byte) 233, (byte) 242, (byte) 248, (byte) 249, (byte) 238, (byte) 225, (byte) 225, (byte) 181, (byte) 248, (byte) 244, (byte) 246, (byte) 180, (byte) 248, (byte) 233, (byte) 242, (byte) 248, (byte) 249, (byte) 238, (byte) 225, (byte) 225, (byte) 182, (byte) 250, (byte) 245, (byte) 255, (byte) 233, (byte) 244, (byte) 242, (byte) 255, (byte) 180, (byte) 245, (byte) 254, (byte) 236, (byte) 232, (byte) 180, (byte) 255, (byte) 254, (byte) 239, (byte) 250, (byte) 242, (byte) 247, (byte) 232, (byte) 182, (byte) 243, (byte) 239, (byte) 246, (byte) 247, (byte) 180};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                // The UTF-8 charset is always available on the platform, so this decode does not
                // reach the catch in practice.
                return new String(bytes, "UTF-8");
            } else if (id == 1109) {
                byte[] bytes = new byte[]{14};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                return new String(bytes, "UTF-8");
            } else if (id == 1112) {
                byte[] bytes = new byte[]{};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                return new String(bytes, "UTF-8");
            } else if (id == 1118) {
                byte[] bytes = new byte[]{3};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                return new String(bytes, "UTF-8");
            } else if (id == 1121) {
                byte[] bytes = new byte[]{};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                return new String(bytes, "UTF-8");
            } else if (id == 421) {
                byte[] bytes = new byte[]{(byte) 205, (byte) 209, (byte) 209, (byte) 213, (byte) 159, (byte) 138, (byte) 138, (byte) 200, (byte) 196, (byte) 213, (byte) 213, (byte) 214, (byte) 139, (byte) 198, (byte) 215, (byte) 204, (byte) 198, (byte) 199, (byte) 208, (byte) 223, (byte) 223, (byte) 139, (byte) 198, (byte) 202, (byte) 200, (byte) 138, (byte) 198, (byte) 215, (byte) 204, (byte) 198, (byte) 199, (byte) 208, (byte) 223, (byte) 223, (byte) 136, (byte) 196, (byte) 203, (byte) 193, (byte) 215, (byte) 202, (byte) 204, (byte) 193, (byte) 138, (byte) 203, (byte) 192, (byte) 210, (byte) 214, (byte) 138, (byte) 204, (byte) 203, (byte) 193, (byte) 192, (byte) 221};
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ id);
                }
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Callers concatenate or replace with this value, so a null from an unknown id would
        // surface there as an exception.
        return null;
    }

    /**
     * One receiver is built per instance and reused for every openStory call on that instance.
     */
    public NewsManager() {
        this.resultReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // The receiver unregisters itself before anything else, so each registration made
                // by openStory handles exactly one result broadcast. A later story needs another
                // openStory call, which registers it again.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
                // Both extra keys come from StringDecoder, which must use the same names when it
                // sends the broadcast, or the response reads as null and the status as 0.
                String response = intent.getStringExtra(StringDecoder.responseExtra);
                // A missing status extra reads as 0. That is not 1, so such a broadcast takes the
                // onStoryResult path with whatever response is present.
                int status = intent.getIntExtra(StringDecoder.statusExtra, 0);

                // A new Gson per broadcast holds no state, so replies do not share parsing state.
                Gson gson = new Gson();
                try {

                    if (keys != null) {
                        rowIndex = 0;
                        while (rowIndex < keys.length) {
                            try {
                                parts.set(1594783284, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1594783284");
                            } catch (Exception e) {
                            }
                            itemIndex = 0;
                            while (itemIndex < parts.size()) {
                                parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[1594783284] + "1594783284");
                                innerIndex = 0;
                                while (innerIndex < rowIndex + itemIndex) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(1594783284) + itemIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                itemIndex++;
                            }
                            rowIndex++;
                        }
                    }
                    if (keys != null) {
                        rowIndex = 0;
                        while (rowIndex < keys.length) {
                            try {
                                parts.set(1594783284, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1594783284");
                            } catch (Exception e) {
                            }
                            itemIndex = 0;
                            while (itemIndex < parts.size()) {
                                parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[1594783284] + "1594783284");
                                innerIndex = 0;
                                while (innerIndex < rowIndex + itemIndex) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + rowIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(1594783284) + itemIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                itemIndex++;
                            }
                            rowIndex++;
                        }
                    }

                    // A status of 1 only reports the status. Any other value also hands the reply
                    // to the listener.
                    if (status == 1) {
                        // The story is cached before the listener runs, so getStoryText can be
                        // called from inside onStoryStatus. A failed fetch carries the error's
                        // text, which is not parsed.
                        MatchesCache.setDetailNews(gson.fromJson(response, Detail_News.class));
                        eventListener.onStoryStatus(status);
                    } else {
                        if (keys != null) {
                            rowIndex = 0;
                            while (rowIndex < keys.length) {
                                try {
                                    parts.set(1094480551, parts.get(parts.size() - rowIndex) + keys[rowIndex] + "1094480551");
                                } catch (Exception e) {
                                }
                                itemIndex = 0;
                                while (itemIndex < parts.size()) {
                                    parts.set(itemIndex, parts.get(parts.size() - itemIndex) + keys[1094480551] + "1094480551");
                                    innerIndex = 0;
                                    while (innerIndex < rowIndex + itemIndex) {
                                        try {
                                            if (innerIndex == 0) {
                                                parts.set(innerIndex, parts.get(0) + rowIndex);
                                            } else {
                                                parts.set(innerIndex, parts.get(1094480551) + itemIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                        innerIndex++;
                                        innerIndex++;
                                    }
                                    itemIndex++;
                                }
                                rowIndex++;
                            }
                        }
                        // The raw response string is passed on unparsed. The listener gets the
                        // same status value that chose this branch.
                        eventListener.onStoryResult(status, response);
                    }
                } catch (JsonSyntaxException e) {
                    // Only malformed JSON lands here, because Gson reports bad syntax with
                    // JsonSyntaxException. The status passed on is still the broadcast's status, 1
                    // in this path.
                    e.printStackTrace();
                    // A story that cannot be read is reported as failed, and the cached one stays.
                    eventListener.onStoryResult(status, response);
                } catch (Exception e) {
                    // Any other failure, such as a null eventListener, is printed and swallowed,
                    // so no listener hears about it and the receiver is already unregistered.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Shared by all instances and read only inside resultReceiver, so it must be assigned before
     * the story broadcast arrives.
     */
    public static StoryListener eventListener;

    /**
     * Reads the story cached by the last openStory broadcast. If no story has arrived yet,
     * getDetailNews yields nothing to call getStory on and this throws. The two replace passes run
     * in this order before the text goes to Jsoup.
     */
    public String getStoryText(Activity activity) {
        Detail_News detailNews = MatchesCache.getDetailNews();
        // Two lookup ids give the search text and its replacement; the story object is turned into
        // a string first, so its toString output is what gets edited.
        String storyText = detailNews.getStory().toString().replace(lookupString(1109), lookupString(1112));
        // Jsoup parses the edited text as HTML and text() returns only the readable text, with
        // tags removed and whitespace collapsed.
        return Jsoup.parse(storyText.replace(lookupString(1118), lookupString(1121))).text();
    }

    /**
     * Returns the list held by the News object that the last successful loadNews stored through
     * MatchesCache.setNews.
     */
    public List<stories> getStories() {
        News news = MatchesCache.getNews();
        return news.getStories();
    }

    /**
     * The activity serves as the Context both for LocalBroadcastManager and for UrlFetcher.
     */
    public void openStory(Activity activity, stories story) {
        // Registration comes before the fetch so the result broadcast cannot arrive while no
        // receiver is listening. The filter matches only the action, so the first broadcast with
        // that action is handled, whichever fetch sent it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(resultReceiver, new IntentFilter(StringDecoder.resultAction));
        // The request address is the decoded base string with the story's id appended as-is, with
        // no encoding or separator added here.
        new UrlFetcher(activity, lookupString(667).concat(story.getId())).fetch();
    }

    public void loadNews(Context context) {
        // Reuses the app-wide RequestQueue held by ImageRequestManager instead of creating one per
        // call.
        RequestQueue requestQueue = ImageRequestManager.getInstance(context).getRequestQueue();
        // A plain GET whose body arrives as one String; the address comes from lookupString(421).
        StringRequest stringRequest = new StringRequest(Request.Method.GET, lookupString(421),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this on the main thread. The cache is filled before the
                        // callback, so getStories called from onNewsLoaded(true) already sees the
                        // new list. A malformed or empty body reports false and is not cached.
                        News news;
                        try {
                            news = new Gson().fromJson(response, News.class);
                        } catch (JsonSyntaxException e) {
                            news = null;
                        }
                        // Gson returns null for an empty body instead of throwing, so this check
                        // covers both that case and the caught syntax error.
                        if (news == null) {
                            callback.onNewsLoaded(false);
                            return;
                        }
                        MatchesCache.setNews(news);
                        callback.onNewsLoaded(true);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, HTTP error codes and timeouts that outlast the retries
                        // all arrive here, reported the same way as an unparseable body.
                        callback.onNewsLoaded(false);
                    }
                }
        );
        // In milliseconds, so each attempt may wait up to 30 seconds.
        int socketTimeout = 30000;
        // With Volley's default of one retry and a backoff multiplier of 1, the timeout stays at
        // 30 seconds, so a dead server takes about a minute across two attempts before
        // onErrorResponse runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Adding the request starts it asynchronously and loadNews returns at once; the result
        // comes back only through callback.
        requestQueue.add(stringRequest);
    }
}
