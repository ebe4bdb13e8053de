/*
 * Fetches one series' points table and stores the groups from the reply in MatchesCache for a
 * screen to read. loadPointsTable takes the calling context as the GroupsListener and registers a
 * receiver that detaches after its first delivery. It then copies the cached points-table list and
 * starts a UrlFetcher on the chosen entry's URL. A broadcast matching StringDecoder.resultAction
 * carries the response text and a status; on status 1 the receiver parses the groups into
 * MatchesCache and calls onGroupsLoaded, otherwise it calls onGroupsFailed. getGroupName reads
 * names back out of that cache, and decryptString supplies the log tag and JSON key the receiver
 * uses.
 */
package com.fennevel.standings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.fennevel.MatchesData.standing.PointTableSeriesData;
import com.fennevel.core.MatchesCache;
import com.fennevel.core.StringDecoder;
import com.fennevel.core.UrlFetcher;
import com.fennevel.listener.GroupsListener;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Only updateReceiver belongs to an instance; every other member is static, so two loaders share
 * the listener, the list copy and the loop counters.
 */
public class PointsTableLoader {
    /**
     * The receiver reads this at delivery time rather than capturing it at registration, and the
     * field keeps a reference to the last context passed to loadPointsTable.
     */
    public static GroupsListener listener;
    /**
     * A loop counter shared by every nested block in decryptString and onReceive; each block
     * resets it to 0 for every middle pass, so its value only matters within one pass.
     */
    static int innerIndex;
    /**
     * The copy made in loadPointsTable; the position argument indexes this list, not the cache's
     * own list.
     */
    static List<PointTableSeriesData> pointsTable;
    /**
     * Read and written only inside the nested blocks, which index it both from the front and back
     * from its size.
     */
    static List<String> fragments;
    /**
     * The nested blocks test only this field; when it is null every one of them is skipped and
     * fragments is never touched.
     */
    static int[] keys;
    /**
     * Runs from 0 to fragments.size() - 1 within each block.
     */
    static int middleIndex;
    /**
     * Runs from 0 to keys.length - 1 within each block; the inner loop's bound is outerIndex +
     * middleIndex.
     */
    static int outerIndex;

    public PointsTableLoader() {
    }

    // Decodes an obfuscated string by its id; returns null for unknown ids or on failure.
    static String decryptString(int id) {
        // The whole body sits in one try, so an exception that no inner try catches, such as one
        // from the unwrapped set calls in the middle loops, makes the method return null.
        try {
            // Both decoding branches use this counter, and each returns before the other could see
            // it advanced.
            int index = 0;
            // With id == -1 only the nested key blocks run; no path inside this branch returns, so
            // control falls through to the final null.
            if (id == -1) {
                if (id == -2) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                // The surrounding try keeps a bad index here from ending the
                                // method; at outerIndex 0 the read is get(fragments.size()), one
                                // past the last element.
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                // innerIndex rises by two per pass, so for outerIndex 1 and
                                // middleIndex 2 the bound is 3 and the body runs at innerIndex 0
                                // and 2 only.
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        // Position 0 gets outerIndex appended to its own value;
                                        // every other position gets one fixed entry plus
                                        // middleIndex.
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    // Three identical blocks run back to back, and each resets outerIndex to 0, so
                    // the counters start over each time.
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (id == -3) {
                    // This branch and the next one repeat the same three-block sequence as the
                    // branch above.
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (id == -4) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                fragments.set(33952258, fragments.get(fragments.size() - outerIndex) + keys[outerIndex] + "33952258");
                            } catch (Exception ignored) {
                            }
                            middleIndex = 0;
                            while (middleIndex < fragments.size()) {
                                fragments.set(middleIndex, fragments.get(fragments.size() - middleIndex) + keys[33952258] + "33952258");
                                innerIndex = 0;
                                while (innerIndex < outerIndex + middleIndex) {
                                    try {
                                        fragments.set(innerIndex, innerIndex == 0 ? fragments.get(0) + outerIndex : fragments.get(33952258) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex++;
                                    innerIndex++;
                                }
                                middleIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
            } else {
                // Both decoding branches XOR every byte in place and then build a UTF-8 string;
                // the receiver uses 392 for its log tag and 465 for the JSON key.
                if (id == 392) {
                    byte[] bytes = {-38, -38, -38, -38, -38, -38, -38, -38, -38, -38, -38, -38, -19, -19, -19, -19};
                    for (; index < bytes.length; index++) {
                        // The compound ^= narrows the result back to byte, so only the low eight
                        // bits of id take part: 392 gives the mask 136 (0x88).
                        bytes[index] ^= id;
                    }
                    // UTF-8 is a charset every Java platform must support, so this constructor
                    // does not throw here.
                    return new String(bytes, "UTF-8");
                }
                if (id == 465) {
                    byte[] bytes = {-74, -93, -66, -92, -95};
                    for (; index < bytes.length; index++) {
                        // 465 leaves a low byte of 209 (0xD1), which is the mask applied to all
                        // five bytes.
                        bytes[index] ^= id;
                    }
                    return new String(bytes, "UTF-8");
                }
            }
        } catch (Exception e) {
        }
        // Reached for every id other than 392 and 465, and whenever the try block throws.
        return null;
    }

    public CharSequence getGroupName(int position) {
        // The names come from the map the receiver stores on a successful reply; before any such
        // reply, the result is whatever MatchesCache already holds.
        Set<String> groupNames = MatchesCache.getGroupsByName().keySet();
        // position indexes the key set in that set's iteration order, and the array is rebuilt on
        // each call. An out-of-range position throws ArrayIndexOutOfBoundsException.
        return groupNames.toArray(new String[groupNames.size()])[position];
    }

    /**
     * Order matters: the listener is set first, the receiver registered next, and only then the
     * fetch started, so the reply cannot be broadcast before something is listening for it.
     */
    public void loadPointsTable(Context context, int position) {
        // The context must implement GroupsListener, or this cast throws ClassCastException before
        // the receiver is registered or any fetch starts. The field is static, so the most recent
        // caller receives the result of every outstanding reply.
        listener = (GroupsListener) context;
        // Each call registers the same receiver object, which unregisters itself on its first
        // delivery, so one reply is handled per registration.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.updateReceiver, new IntentFilter(StringDecoder.resultAction));
        // Copying into a new ArrayList fixes the order used for position even if the cache's list
        // changes while the fetch runs. A position outside 0..size-1 makes the get on the next
        // line throw IndexOutOfBoundsException after the receiver is already registered, so it
        // stays registered with no fetch started.
        pointsTable = new ArrayList<>(MatchesCache.getPointTable().getPointsTable());
        (new UrlFetcher(context, (pointsTable.get(position)).getUrl())).fetch();
    }

    /**
     * An anonymous inner class, so it holds its PointsTableLoader and can unregister itself
     * through the same field it was registered with.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering comes first, before anything here can throw, so even a failing reply
            // leaves no receiver behind.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(PointsTableLoader.this.updateReceiver);

            // A missing extra gives null, and the toString call on the next line then throws
            // NullPointerException outside the try, so neither listener callback runs.
            String response = intent.getStringExtra(StringDecoder.responseExtra);
            Log.e(PointsTableLoader.decryptString(392), response.toString());
            // A missing status extra defaults to 0, which the check below treats as failure.
            int status = intent.getIntExtra(StringDecoder.statusExtra, 0);

            // Everything from here on is covered by the two handlers at the end: a
            // JsonSyntaxException is only printed, while any other exception is printed and
            // reported through onGroupsFailed.
            try {
                // The same three-block pattern as in decryptString, here with a different fixed
                // index; the calls outside its inner try blocks are unwrapped, so an exception
                // from them reaches the generic handler and is reported as a failure with the
                // current status.
                if (PointsTableLoader.keys != null) {
                    PointsTableLoader.outerIndex = 0;
                    while (PointsTableLoader.outerIndex < PointsTableLoader.keys.length) {
                        try {
                            PointsTableLoader.fragments.set(435576125, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.outerIndex) + PointsTableLoader.keys[PointsTableLoader.outerIndex] + "435576125");
                        } catch (Exception ignored) {
                        }
                        PointsTableLoader.middleIndex = 0;
                        while (PointsTableLoader.middleIndex < PointsTableLoader.fragments.size()) {
                            PointsTableLoader.fragments.set(PointsTableLoader.middleIndex, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.middleIndex) + PointsTableLoader.keys[435576125] + "435576125");
                            PointsTableLoader.innerIndex = 0;
                            while (PointsTableLoader.innerIndex < PointsTableLoader.outerIndex + PointsTableLoader.middleIndex) {
                                try {
                                    PointsTableLoader.fragments.set(PointsTableLoader.innerIndex, PointsTableLoader.innerIndex == 0 ? PointsTableLoader.fragments.get(0) + PointsTableLoader.outerIndex : PointsTableLoader.fragments.get(435576125) + PointsTableLoader.middleIndex);
                                } catch (Exception ignored) {
                                }
                                ++PointsTableLoader.innerIndex;
                                ++PointsTableLoader.innerIndex;
                            }
                            ++PointsTableLoader.middleIndex;
                        }
                        ++PointsTableLoader.outerIndex;
                    }
                }

                if (PointsTableLoader.keys != null) {
                    PointsTableLoader.outerIndex = 0;
                    while (PointsTableLoader.outerIndex < PointsTableLoader.keys.length) {
                        try {
                            PointsTableLoader.fragments.set(435576125, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.outerIndex) + PointsTableLoader.keys[PointsTableLoader.outerIndex] + "435576125");
                        } catch (Exception ignored) {
                        }
                        PointsTableLoader.middleIndex = 0;
                        while (PointsTableLoader.middleIndex < PointsTableLoader.fragments.size()) {
                            PointsTableLoader.fragments.set(PointsTableLoader.middleIndex, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.middleIndex) + PointsTableLoader.keys[435576125] + "435576125");
                            PointsTableLoader.innerIndex = 0;
                            while (PointsTableLoader.innerIndex < PointsTableLoader.outerIndex + PointsTableLoader.middleIndex) {
                                try {
                                    PointsTableLoader.fragments.set(PointsTableLoader.innerIndex, PointsTableLoader.innerIndex == 0 ? PointsTableLoader.fragments.get(0) + PointsTableLoader.outerIndex : PointsTableLoader.fragments.get(435576125) + PointsTableLoader.middleIndex);
                                } catch (Exception ignored) {
                                }
                                ++PointsTableLoader.innerIndex;
                                ++PointsTableLoader.innerIndex;
                            }
                            ++PointsTableLoader.middleIndex;
                        }
                        ++PointsTableLoader.outerIndex;
                    }
                }

                if (PointsTableLoader.keys != null) {
                    PointsTableLoader.outerIndex = 0;
                    while (PointsTableLoader.outerIndex < PointsTableLoader.keys.length) {
                        try {
                            PointsTableLoader.fragments.set(435576125, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.outerIndex) + PointsTableLoader.keys[PointsTableLoader.outerIndex] + "435576125");
                        } catch (Exception ignored) {
                        }
                        PointsTableLoader.middleIndex = 0;
                        while (PointsTableLoader.middleIndex < PointsTableLoader.fragments.size()) {
                            PointsTableLoader.fragments.set(PointsTableLoader.middleIndex, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.middleIndex) + PointsTableLoader.keys[435576125] + "435576125");
                            PointsTableLoader.innerIndex = 0;
                            while (PointsTableLoader.innerIndex < PointsTableLoader.outerIndex + PointsTableLoader.middleIndex) {
                                try {
                                    PointsTableLoader.fragments.set(PointsTableLoader.innerIndex, PointsTableLoader.innerIndex == 0 ? PointsTableLoader.fragments.get(0) + PointsTableLoader.outerIndex : PointsTableLoader.fragments.get(435576125) + PointsTableLoader.middleIndex);
                                } catch (Exception ignored) {
                                }
                                ++PointsTableLoader.innerIndex;
                                ++PointsTableLoader.innerIndex;
                            }
                            ++PointsTableLoader.middleIndex;
                        }
                        ++PointsTableLoader.outerIndex;
                    }
                }

                // Only status 1 counts as success; 0, a negative value or any other code goes to
                // onGroupsFailed with the raw response text.
                if (status == 1) {
                    // The cache is updated before the listener runs, so a listener that calls
                    // getGroupName inside onGroupsLoaded already sees the new groups. If the response
                    // is not valid JSON or lacks the expected object, org.json throws before this
                    // point. That exception is caught by the generic handler below, which leaves
                    // the cache alone and hands the text to onGroupsFailed.
                    MatchesCache.setGroupsByName(PointsTableSeriesLoader.parseQualifyingGroups(new JSONObject(response).getJSONObject(PointsTableLoader.decryptString(465))));
                    // Runs only after setGroupsByName has returned, so the status passed here is
                    // always 1.
                    PointsTableLoader.listener.onGroupsLoaded(status);
                } else {
                    // This block runs before onGroupsFailed, so if it throws, the generic handler
                    // makes the same onGroupsFailed call instead and the listener still hears
                    // exactly one failure.
                    if (PointsTableLoader.keys != null) {
                        PointsTableLoader.outerIndex = 0;
                        while (PointsTableLoader.outerIndex < PointsTableLoader.keys.length) {
                            try {
                                PointsTableLoader.fragments.set(1413373828, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.outerIndex) + PointsTableLoader.keys[PointsTableLoader.outerIndex] + "1413373828");
                            } catch (Exception ignored) {
                            }
                            PointsTableLoader.middleIndex = 0;
                            while (PointsTableLoader.middleIndex < PointsTableLoader.fragments.size()) {
                                PointsTableLoader.fragments.set(PointsTableLoader.middleIndex, PointsTableLoader.fragments.get(PointsTableLoader.fragments.size() - PointsTableLoader.middleIndex) + PointsTableLoader.keys[1413373828] + "1413373828");
                                PointsTableLoader.innerIndex = 0;
                                while (PointsTableLoader.innerIndex < PointsTableLoader.outerIndex + PointsTableLoader.middleIndex) {
                                    try {
                                        PointsTableLoader.fragments.set(PointsTableLoader.innerIndex, PointsTableLoader.innerIndex == 0 ? PointsTableLoader.fragments.get(0) + PointsTableLoader.outerIndex : PointsTableLoader.fragments.get(1413373828) + PointsTableLoader.middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    ++PointsTableLoader.innerIndex;
                                    ++PointsTableLoader.innerIndex;
                                }
                                ++PointsTableLoader.middleIndex;
                            }
                            ++PointsTableLoader.outerIndex;
                        }
                    }
                    // The listener gets the untouched response text, and MatchesCache is left
                    // unchanged on this path.
                    PointsTableLoader.listener.onGroupsFailed(status, response);
                }
            } catch (JsonSyntaxException jsonError) {
                // JsonSyntaxException is a Gson RuntimeException; catching it first keeps it out
                // of the generic handler, so in that case the listener hears neither
                // onGroupsLoaded nor onGroupsFailed.
                jsonError.printStackTrace();
            } catch (Exception error) {
                error.printStackTrace();
                // The status here can be 1 when the reply succeeded but parsing or the cache
                // update threw, so a listener cannot rely on the status alone. If onGroupsLoaded
                // itself throws, this line also runs, and the listener gets both callbacks for one
                // reply.
                PointsTableLoader.listener.onGroupsFailed(status, response);
            }
        }
    };

}
