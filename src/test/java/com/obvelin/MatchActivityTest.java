/*
 * Checks MatchActivity, opened by tapping the live page of MainActivityTest.MATCH. The pager gets
 * one page per innings built from scorecard.json, and the commentary list is built from
 * commentary.json. A pull-to-refresh swaps in a new score, or keeps the old one when the new card
 * is cut off. scorecard() and innings() build the card so that a test can vary the first innings'
 * runs.
 */
package com.obvelin;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.MatchActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

public class MatchActivityTest extends FeedTest {
    /**
     * The middle commentary line is blank in every field, and the list is expected to hold two
     * items, so that line is dropped.
     */
    static final String COMMENTARY = "{'datapath':'m101/','header':{'status':'Australia need 20 runs','NoOfIngs':'2'},"
            + "'miniscore':{'batteamid':'4','bowlteamid':'2'},'commlines':[{'ballno':'19.6','event':'six','commtxt':'Huge hit over long on'},"
            + "{'ballno':'','event':'','commtxt':''},{'ballno':'19.5','event':'wicket','commtxt':'Bowled him'}]}";
    static final String SCORECARD = scorecard("180");

    static String scorecard(String firstRuns) {
        return "{'datapath':'m101/','header':{'NoOfIngs':'2'},'players':[{'id':'11','fName':'Virat Kohli'},{'id':'12','fName':'Steve Smith'}],"
                + "'Innings':{'first':" + innings("India", firstRuns, "11") + ",'second':" + innings("Australia", "161", "12") + "}}";
    }

    /**
     * The power play's runs are the total without its first digit, e.g. "180" gives "80" and "161"
     * gives "61". The extras add up to 1 + 2 + 3 + 4 + 0 = 10, the number in the expected Extras
     * line.
     */
    static String innings(String team, String runs, String batsmanId) {
        return "{'battingteam':'" + team + "','total':{'runs':'" + runs + "','wickets':'4','overs':'20','rurrate':'9.0'},"
                + "'extras':{'byes':'1','legByes':'2','wideBalls':'3','noBalls':'4','penalty':'0'},"
                + "'batsmen':[{'batsmanId':'" + batsmanId + "','run':'90','ball':'50','four':'8','six':'3','outdescription':'not out'}],"
                + "'bowlers':[],'fow':[],'powerPlays':[{'type':'Mandatory','OverFrom':'0.1','OverTo':'6','Runs':'" + runs.substring(1) + "'}]}";
    }

    /**
     * Opens the match through the home screen, so the datapath extra reaches MatchActivity the way
     * the app passes it.
     */
    private MatchActivity openMatch() throws Exception {
        serve("currentmatches.json", "[" + MainActivityTest.MATCH + "]");
        serve("m101/commentary.json", COMMENTARY);
        serve("m101/scorecard.json", SCORECARD);
        MainActivity home = home();
        ViewPager live = home.findViewById(R.id.pager_live);
        waitUntil(() -> live.getChildCount() == 1);
        live.getChildAt(0).performClick();
        return next(home, MatchActivity.class);
    }

    @Test
    public void showsEachInningsAndTheCommentary() throws Exception {
        MatchActivity match = openMatch();
        ViewPager pager = match.findViewById(R.id.pager);
        // The pager's first child is not a page, so two innings pages make at least three
        // children.
        waitUntil(() -> pager.getChildCount() >= 3);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("India", pager.getAdapter().getPageTitle(0));
        assertEquals("Australia", pager.getAdapter().getPageTitle(1));
        assertEquals(1, texts(pager, "India 180/4(20overs)").size());
        assertEquals(1, texts(pager, "Australia 161/4(20overs)").size());
        assertEquals(2, texts(pager, "Extras(10):b-1,w-3,nb-4,lb-2,penalty-0").size());
        // Batsman names come from the players list by batsmanId: 11 in the first innings and 12 in
        // the second.
        assertEquals(1, texts(pager, "Virat Kohli").size());
        assertEquals(1, texts(pager, "Steve Smith").size());
        assertEquals(2, texts(pager, "0.1-6").size());
        assertEquals(1, texts(pager, "80").size());

        RecyclerView commentary = match.findViewById(R.id.cardList);
        assertEquals(2, commentary.getAdapter().getItemCount());
        assertEquals(1, texts(commentary, "Huge hit over long on").size());
        assertEquals(1, texts(commentary, "Bowled him").size());
        assertEquals(1, texts(match.getWindow().getDecorView(), "Australia need 20 runs").size());
    }

    @Test
    public void pullToRefreshShowsTheNewScore() throws Exception {
        MatchActivity match = openMatch();
        ViewPager pager = match.findViewById(R.id.pager);
        waitUntil(() -> texts(pager, "Total:180/4").size() == 1);
        serve("m101/scorecard.json", scorecard("185"));

        SwipeRefreshLayout refresh = pager.getChildAt(1).findViewById(R.id.ptr_layout);
        // SwipeRefreshLayout calls its listener for a pull but not for setRefreshing(true). The
        // test therefore sets the spinner itself and then calls the private mListener by
        // reflection in place of the pull. This lookup depends on the library's field name.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        waitUntil(() -> texts(pager, "Total:185/4").size() == 1);
        assertEquals(0, texts(pager, "Total:180/4").size());
        // The page pulled stops its spinner, though the pager built another page after it.
        assertEquals(false, refresh.isRefreshing());
    }

    @Test
    public void aRefreshThatReadsACutOffCardKeepsTheScore() throws Exception {
        MatchActivity match = openMatch();
        ViewPager pager = match.findViewById(R.id.pager);
        waitUntil(() -> texts(pager, "Total:180/4").size() == 1);
        // Sixty characters end the card mid-object, so the refresh reads text it cannot use.
        serve("m101/scorecard.json", scorecard("185").substring(0, 60));

        SwipeRefreshLayout refresh = pager.getChildAt(1).findViewById(R.id.ptr_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // With no change to wait for, the test lets two seconds of real time pass before checking
        // that the old total still stands.
        long reloaded = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > reloaded);
        assertEquals(1, texts(pager, "Total:180/4").size());
    }
}
