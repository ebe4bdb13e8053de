/*
 * Fetches the list of points-table series, lists its names, and turns qualifying-group JSON into
 * team rows, all backed by MatchesCache. fetchPointsTable must run first: its response handler
 * stores the parsed PointTableSeries in the cache and then reports through the static
 * resultCallback, which must be set beforehand. getSeriesNames afterwards copies the cached table
 * into the static pointsTable and returns its names. parseQualifyingGroups builds QualifyingGroup
 * rows using field names from decryptString. showBannerAd adds a banner and returns one group from
 * the cached groups-by-name map. All fields are static, so any instance serves.
 */
package com.fennevel.standings;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fennevel.MatchesData.standing.PointTableSeries;
import com.fennevel.MatchesData.standing.PointTableSeriesData;
import com.fennevel.MatchesData.standing.QualifyingGroup;
import com.fennevel.AppResources;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.PointsTableListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the list of points-table series over the network into MatchesCache, parses
 * qualifying-group JSON and shows a banner ad beside a group list. All state is static.
 */
public class PointsTableSeriesLoader {

    /**
     * Static and shared by every loader. It must be assigned before fetchPointsTable's response
     * arrives, because both listeners call it without a null check.
     */
    public static PointsTableListener resultCallback;


    /**
     * Static, so it is shared by every instance and overwritten by each getSeriesNames call.
     */
    static List<PointTableSeriesData> pointsTable;

    /**
     * Turns an object of group name to array of team rows into a map of QualifyingGroup lists.
     * Every value must be a JSONArray and every row must carry all thirteen fields. Otherwise the
     * get calls throw JSONException and no partial map is returned. An empty object gives an empty
     * map. The result is a HashMap, so it does not keep the JSON key order.
     */
    public static Map<String, List<QualifyingGroup>> parseQualifyingGroups(JSONObject jObjMatches) throws JSONException {


        // A JSONObject holds each name at most once, so this iterator never yields the same group
        // name twice.
        Iterator<String> itr = jObjMatches.keys();
        // Key names are collected into a list before any array is read, so the parse works from a
        // fixed snapshot of the keys.
        Map<String, List<QualifyingGroup>> teams = new HashMap<String, List<QualifyingGroup>>();
        List<String> keyNames = new ArrayList<String>();
        // Drains the iterator completely before any value is read, so every group name is known
        // before the first getJSONArray call.
        while (itr.hasNext()) {
            keyNames.add(itr.next());
        }

        if (decodeKey != null) {
            for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                try {
                    decodeBuffer.set(1528668317, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "1528668317");
                } catch (Exception e) {
                }
                for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                    decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[1528668317] + "1528668317");
                    for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                        try {
                            decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(1528668317) + decodeMiddleIndex);
                        } catch (Exception e) {
                        }
                        decodeInnerIndex++;
                    }
                }
            }
        }

        if (decodeKey != null) {
            for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                try {
                    decodeBuffer.set(1528668317, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "1528668317");
                } catch (Exception e) {
                }
                for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                    decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[1528668317] + "1528668317");
                    for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                        try {
                            decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(1528668317) + decodeMiddleIndex);
                        } catch (Exception e) {
                        }
                        decodeInnerIndex++;
                    }
                }
            }
        }

        // Each group is processed in turn. A JSONException on any group aborts the whole parse,
        // and groups already read are lost with the local map.
        for (String keyName : keyNames) {

            // A fresh list for each group, so rows of different groups never share a list.
            List<QualifyingGroup> listTeams = new ArrayList<QualifyingGroup>();
            // Named seriesNames, but it holds this group's team rows; getJSONArray throws
            // JSONException if the value is not an array.
            JSONArray seriesNames = jObjMatches.getJSONArray(keyName);

            if (decodeKey != null) {
                for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                    try {
                        decodeBuffer.set(906210688, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "906210688");
                    } catch (Exception e) {
                    }
                    for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                        decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[906210688] + "906210688");
                        for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                            try {
                                decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(906210688) + decodeMiddleIndex);
                            } catch (Exception e) {
                            }
                            decodeInnerIndex++;
                        }
                    }
                }
            }

            if (decodeKey != null) {
                for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                    try {
                        decodeBuffer.set(906210688, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "906210688");
                    } catch (Exception e) {
                    }
                    for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                        decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[906210688] + "906210688");
                        for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                            try {
                                decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(906210688) + decodeMiddleIndex);
                            } catch (Exception e) {
                            }
                            decodeInnerIndex++;
                        }
                    }
                }
            }

            if (decodeKey != null) {
                for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                    try {
                        decodeBuffer.set(906210688, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "906210688");
                    } catch (Exception e) {
                    }
                    for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                        decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[906210688] + "906210688");
                        for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                            try {
                                decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(906210688) + decodeMiddleIndex);
                            } catch (Exception e) {
                            }
                            decodeInnerIndex++;
                        }
                    }
                }
            }

            // One QualifyingGroup is made per array entry, in array order. An empty array still
            // stores an empty list under its key.
            for (int i = 0; i < seriesNames.length(); i++) {
                // getJSONObject throws JSONException if the element is not an object, for example
                // a bare number or string inside the array.
                JSONObject team = seriesNames.getJSONObject(i);
                // A new QualifyingGroup for every row, so the returned lists hold distinct objects
                // and no row is reused.
                QualifyingGroup qualifyingGroup = new QualifyingGroup();
                // Field names come from decryptString ids 996 to 1152 in steps of 13. Counts are
                // read as ints, run rate and the for/against values as strings, and the quotient
                // as a double.
                qualifyingGroup.setTeamId(team.getInt(decryptString(996)));
                // Each getter looks up the name that decryptString returns. A missing name, or a
                // null name from decryptString, throws JSONException and stops the whole parse.
                qualifyingGroup.setTeamName(team.getString(decryptString(1009)));
                // Played, won and lost are read with getInt, which throws when a value cannot be
                // read as a number and cuts a fractional number to its integer part.
                qualifyingGroup.setPlayed(team.getInt(decryptString(1022)));
                qualifyingGroup.setWon(team.getInt(decryptString(1035)));
                qualifyingGroup.setLost(team.getInt(decryptString(1048)));
                // noresults and tie follow the same getInt rule as the counts above.
                qualifyingGroup.setNoresults(team.getInt(decryptString(1061)));
                qualifyingGroup.setTie(team.getInt(decryptString(1074)));
                // pointsscored is read as an int like the counts, unlike runrate on the next line.
                qualifyingGroup.setPointsscored(team.getInt(decryptString(1087)));
                // Read with getString, so the run rate is kept as the feed's text rather than
                // parsed into a number.
                qualifyingGroup.setRunrate(team.getString(decryptString(1100)));
                // draw is read with getInt, like the other counts.
                qualifyingGroup.setDraw(team.getInt(decryptString(1113)));
                // The for and against values are both read with getString and stored as text.
                qualifyingGroup.setForValue(team.getString(decryptString(1126)));
                // getDouble accepts any numeric value; the quotient is the only double field in a
                // row.
                qualifyingGroup.setQuotient(team.getDouble(decryptString(1139)));
                qualifyingGroup.setAgainstValue(team.getString(decryptString(1152)));

                // Rows are appended in array order, so each list keeps the feed's row order.
                listTeams.add(qualifyingGroup);

            }

            // JSONObject keys are unique, so each group name is put exactly once.
            teams.put(keyName, listTeams);

        }

        // The caller owns the returned map; nothing in this method stores it in MatchesCache.
        return teams;
    }

    /**
     * Lists the series names of the cached point table, in table order with duplicates kept. It
     * expects a table stored by a successful fetchPointsTable. As a side effect it replaces the
     * shared static pointsTable.
     */
    public List<String> getSeriesNames() {
        // Reads the table from MatchesCache on every call, so a table stored by a later
        // fetchPointsTable is picked up on the next call.
        pointsTable = MatchesCache.getPointTable().getPointsTable();
        // A new list on every call, so changing it does not touch the cached table or pointsTable.
        List<String> seriesNames = new ArrayList<String>();

        if (decodeKey != null) {
            for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                try {
                    decodeBuffer.set(168411248, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "168411248");
                } catch (Exception e) {
                }
                for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                    decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[168411248] + "168411248");
                    for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                        try {
                            decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(168411248) + decodeMiddleIndex);
                        } catch (Exception e) {
                        }
                        decodeInnerIndex++;
                    }
                }
            }
        }

        if (decodeKey != null) {
            for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                try {
                    decodeBuffer.set(168411248, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "168411248");
                } catch (Exception e) {
                }
                for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                    decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[168411248] + "168411248");
                    for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                        try {
                            decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(168411248) + decodeMiddleIndex);
                        } catch (Exception e) {
                        }
                        decodeInnerIndex++;
                    }
                }
            }
        }

        // Walks the table by index in order; an empty cached list gives an empty result.
        for (int i = 0; i < pointsTable.size(); i++) {
            // A null series name is added as null; nothing is filtered or deduplicated.
            seriesNames.add(pointsTable.get(i).getSeriesName());
        }
        // Index i of the result matches index i of pointsTable, so a caller can map a chosen name
        // back to its PointTableSeriesData, for example to read its url.
        return seriesNames;
    }

    /**
     * Adds a banner AdView to the layout and returns the qualifying groups cached for the given
     * position. Each call adds another AdView, so repeated calls on one layout stack banners.
     */
    public List<QualifyingGroup> showBannerAd(int position, final RelativeLayout layout, Activity context) {

        // The AdView is built with the Activity passed in, so it belongs to that Activity's view
        // tree.
        AdView mAdView = new AdView(context);
        // The size and the ad unit id are both set here, once, before loadAd runs further down.
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id is read from a string resource, so it needs the Activity's resources.
        mAdView.setAdUnitId(context.getString(AppResources.Ids.ad_banner));
        // A plain request: nothing is added to the builder before build is called.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Full parent width, and a height that wraps the banner. No RelativeLayout rules are
        // added, so the AdView sits at the top left of the layout.
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        // Add the AdView to the view hierarchy.
        layout.addView(mAdView, adParams);
        // The listener is attached before loadAd so that an early failure still reaches it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Runs the base handler first, then hides the layout.
                super.onAdFailedToLoad(errorCode);
                // This hides the whole layout passed in, including any other children it holds,
                // not only the banner.
                layout.setVisibility(View.GONE);
            }
        });
        // loadAd runs after the view is in the layout and the listener is attached, so a failed
        // load can hide the layout.
        mAdView.loadAd(adRequest.build());
        // The groups-by-name map is read twice, here and in the return. Both reads must see the
        // same map for the index to pick the intended group.
        Set<String> groupNames = MatchesCache.getGroupsByName().keySet();

        // Copies the names in set iteration order. For two groups, keys has length 2 and only
        // positions 1 and 2 work. A bad position throws only after the banner has been added and
        // its load started.
        String[] keys = groupNames.toArray(new String[groupNames.size()]);

        // Position is 1-based: position 1 reads keys[0]. Position 0, or one larger than the number
        // of groups, throws ArrayIndexOutOfBoundsException. The mapping follows the iteration
        // order of the groups-by-name key set, so callers must count positions in that same order.
        return MatchesCache.getGroupsByName().get(keys[position - 1 ]);
    }

    static int decodeOuterIndex, decodeMiddleIndex, decodeInnerIndex;
    static int[] decodeKey;
    static List<String> decodeBuffer;

    // Returns the XOR-decoded string for the given id, or null for any other id.
    static String decryptString(int step) {
        // One catch covers every branch, so any failure while decoding gives null rather than an
        // exception.
        try {
            if (step == -1) {
                if (step == -2) {
                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }

                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }
                } else if (step == -4) {
                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }

                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }
                } else if (step == -3) {
                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }

                    if (decodeKey != null) {
                        for (decodeOuterIndex = 0; decodeOuterIndex < decodeKey.length; decodeOuterIndex++) {
                            try {
                                decodeBuffer.set(140723743, decodeBuffer.get(decodeBuffer.size() - decodeOuterIndex) + decodeKey[decodeOuterIndex] + "140723743");
                            } catch (Exception e) {
                            }
                            for (decodeMiddleIndex = 0; decodeMiddleIndex < decodeBuffer.size(); decodeMiddleIndex++) {
                                decodeBuffer.set(decodeMiddleIndex, decodeBuffer.get(decodeBuffer.size() - decodeMiddleIndex) + decodeKey[140723743] + "140723743");
                                for (decodeInnerIndex = 0; decodeInnerIndex < (decodeOuterIndex + decodeMiddleIndex); decodeInnerIndex++) {
                                    try {
                                        decodeBuffer.set(decodeInnerIndex, (decodeInnerIndex == 0) ? decodeBuffer.get(0) + decodeOuterIndex : decodeBuffer.get(140723743) + decodeMiddleIndex);
                                    } catch (Exception e) {
                                    }
                                    decodeInnerIndex++;
                                }
                            }
                        }
                    }
                }
            } else if (step == 423) {
                // A fresh array is built on every call, so the in-place XOR never alters a later
                // call's input. The same id always decodes to the same text.
                byte[] buffer = new byte[]{
                        -49, -45, -45, -41, -99, -120, -120, -54,
                        -58, -41, -41, -44, -119, -60, -43, -50,
                        -60, -59, -46, -35, -35, -119, -60, -56,
                        -54, -120, -60, -43, -50, -60, -59, -46,
                        -35, -35, -118, -58, -55, -61, -43, -56,
                        -50, -61, -120, -44, -62, -43, -50, -62,
                        -44, -120, -41, -56, -50, -55, -45, -44,
                        -8, -45, -58, -59, -53, -62
                };
                // The ^= compound assignment casts back to byte, so only the low 8 bits of step
                // take effect: 423 is 0x1A7, so each byte is XORed with 0xA7.
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                // The decoded text is the address that fetchPointsTable sends its GET request to.
                return new String(buffer, "UTF-8");
            } else if (step == 727) {
                // As with every id here, only the low byte acts as the key: 727 is 0x2D7, so the
                // effective key is 0xD7.
                byte[] buffer = new byte[]{
                        -80, -91, -72, -94, -89
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 996) {
                // Field name for teamId, read with getInt in parseQualifyingGroups; 996 is 0x3E4,
                // so each byte is XORed with 0xE4.
                byte[] buffer = new byte[]{
                        -112, -127, -123, -119, -83, -128
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1009) {
                // Field name for teamName, read with getString.
                byte[] buffer = new byte[]{
                        -123, -108, -112, -100, -65, -112, -100, -108
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1022) {
                // Field name for played, read with getInt.
                byte[] buffer = new byte[]{
                        -114, -110, -97, -121, -101, -102
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1035) {
                // Field name for won, read with getInt. Ids wrap past the byte range: 1035 is
                // 0x40B, so the effective key is only 0x0B.
                byte[] buffer = new byte[]{
                        124, 100, 101
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1048) {
                // Field name for lost, read with getInt.
                byte[] buffer = new byte[]{
                        116, 119, 107, 108
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1061) {
                // Field name for noresults, read with getInt.
                byte[] buffer = new byte[]{
                        75, 74, 87, 64, 86, 80, 73, 81, 86
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1074) {
                // Field name for tie, read with getInt.
                byte[] buffer = new byte[]{
                        70, 91, 87
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1087) {
                // Field name for pointsscored, read with getInt.
                byte[] buffer = new byte[]{
                        79, 80, 86, 81, 75, 76, 76, 92, 80, 77, 90, 91
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1100) {
                // Field name for runrate, read with getString.
                byte[] buffer = new byte[]{
                        62, 57, 34, 62, 45, 56, 41
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1113) {
                // Field name for draw, read with getInt.
                byte[] buffer = new byte[]{
                        61, 43, 56, 46
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1126) {
                // Field name for forValue, read with getString.
                byte[] buffer = new byte[]{
                        0, 9, 20, 48, 7, 10, 19, 3
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1139) {
                // Field name for quotient, the only field read with getDouble.
                byte[] buffer = new byte[]{
                        2, 6, 28, 7, 26, 22, 29, 7
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            } else if (step == 1152) {
                // Field name for againstValue, read with getString; it is the last of the thirteen
                // ids, 996 plus 12 steps of 13.
                byte[] buffer = new byte[]{
                        -31, -25, -31, -23, -18, -13, -12, -42, -31, -20, -11, -27
                };
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] ^= step;
                }
                return new String(buffer, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Reached for any id without a branch and after any caught exception. A null field name
        // makes the JSONObject getter in parseQualifyingGroups throw JSONException.
        return null;
    }

    /**
     * Starts an asynchronous GET to the address decoded from id 423 and returns at once. On
     * success the parsed table is stored in MatchesCache and the callback gets true. On any Volley
     * error or unreadable body the cache is left unchanged and the callback gets false.
     */
    public void fetchPointsTable(Context context) {
        // The request goes onto the shared queue held by the ImageRequestManager singleton, not
        // onto a queue owned by this loader.
        final RequestQueue queue = ImageRequestManager.getInstance(context).getRequestQueue();

        // A GET request with no body or extra headers; the URL is decoded afresh from id 423 on
        // every call.
        final StringRequest request = new StringRequest(Request.Method.GET, decryptString(423), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // An empty body makes Gson return null. An empty body, or one Gson cannot parse,
                // reports false and leaves the cache alone.
                PointTableSeries pointTable;
                try {
                    // Parses the whole body into PointTableSeries in one step. Gson leaves fields
                    // absent from the body as null, so JSON of a different shape can still produce
                    // an object.
                    pointTable = new Gson().fromJson(response, PointTableSeries.class);
                } catch (JsonParseException e) {
                    // Only JsonParseException and its subclasses are caught. Gson's syntax errors
                    // are of that kind, so a malformed body ends here.
                    pointTable = null;
                }
                if (pointTable == null) {
                    // Reports false and returns before touching MatchesCache, so getSeriesNames
                    // keeps returning names from any table cached earlier.
                    resultCallback.onPointsTableLoaded(false);
                    return;
                }
                // The cache is set before the callback fires, so a listener reacting to true can
                // read the new table at once.
                MatchesCache.setPointTable(pointTable);
                // This is the only path that sends true, and it runs after setPointTable.
                resultCallback.onPointsTableLoaded(true);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Covers every Volley failure, such as a timeout after the retry, no connection,
                // or an HTTP error status. The cache is not touched.
                resultCallback.onPointsTableLoaded(false);

            }
        });
        // Each attempt times out after 30000 ms, with one retry and a backoff multiplier of 1.
        // Volley grows the timeout by timeout times multiplier, so the retry waits 60000 ms. That
        // is up to about 90 s before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call queues its own request. Two quick calls send two GETs, each reports to
        // resultCallback, and the later successful response overwrites the cached table.
        queue.add(request);
    }
}
