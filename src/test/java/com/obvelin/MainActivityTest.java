/*
 * Checks the home screen: its live pager shows one page per match in currentmatches.json, and a
 * tapped page opens MatchActivity only when that match's feeds can be read. Every feed that is
 * missing or unreadable ends in a toast, with no activity started. MATCH and OTHER are match
 * entries in the feed's single-quoted JSON, and MatchActivityTest reuses MATCH.
 */
package com.obvelin;

import android.support.v4.view.ViewPager;

import com.obvelin.Activities.LiveLineActivity;
import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.MatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends FeedTest {
    static final String MATCH = "{'datapath':'m101/','matchId':'101','header':{'mchDesc':'India vs Australia, 1st T20','status':'Australia need 20 runs'},"
            + "'miniscore':{'batteamid':'4','batteamscore':'161/5','bowlteamid':'2','bowlteamscore':'180/4'},'team1':{'id':'2'},'team2':{'id':'4'}}";
    /**
     * No test here serves feeds under OTHER's datapath m102/, so opening its page must fail.
     */
    static final String OTHER = "{'datapath':'m102/','matchId':'102','header':{'mchDesc':'England vs Pakistan, 2nd Test','status':'Day 2: Stumps'},"
            + "'miniscore':{'batteamid':'9','batteamscore':'301/7','bowlteamid':'3','bowlteamscore':'245'},'team1':{'id':'9'},'team2':{'id':'3'}}";

    @Test
    public void pagesShowTheCurrentMatches() throws Exception {
        serve("currentmatches.json", "[" + MATCH + "," + OTHER + "]");
        MainActivity home = home();
        ViewPager pager = home.findViewById(R.id.pager_live);

        // Both counts are awaited because the adapter can report pages before the pager has built
        // their views.
        waitUntil(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2);
        assertEquals(1, texts(pager, "India vs Australia, 1st T20").size());
        assertEquals(1, texts(pager, "161/5").size());
        assertEquals(1, texts(pager, "180/4").size());
        assertEquals(1, texts(pager, "England vs Pakistan, 2nd Test").size());
        assertEquals(1, texts(pager, "301/7").size());
    }

    @Test
    public void tappingAPageOpensItsMatch() throws Exception {
        serve("currentmatches.json", "[" + MATCH + "]");
        // The match opens only once these feeds are read; aPageWhoseCardIsUnreadableTellsTheUser
        // shows that a cut-off commentary stops it.
        serve("m101/commentary.json", MatchActivityTest.COMMENTARY);
        serve("m101/scorecard.json", MatchActivityTest.SCORECARD);
        MainActivity home = home();
        ViewPager pager = home.findViewById(R.id.pager_live);
        waitUntil(() -> pager.getChildCount() == 1);

        pager.getChildAt(0).performClick();

        MatchActivity match = next(home, MatchActivity.class);
        assertEquals("m101/", match.getIntent().getStringExtra("datapath"));
    }

    @Test
    public void aPageWhoseCardsAreMissingTellsTheUser() throws Exception {
        serve("currentmatches.json", "[" + OTHER + "]");
        MainActivity home = home();
        ViewPager pager = home.findViewById(R.id.pager_live);
        waitUntil(() -> pager.getChildCount() == 1);

        pager.getChildAt(0).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The match could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void missingLiveMatchesTellTheUser() throws Exception {
        unserve("currentmatches.json");
        MainActivity home = home();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Live matches could not be loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableFeedsTellTheUser() throws Exception {
        // Each feed gets text of the wrong shape or cut short. The live feed gets an object where
        // an array is read, the archive also gets an object, the calendar is empty, the points
        // table is cut off mid-object, and the news index gets an array.
        serve("currentmatches.json", "{}");
        serve("archivematches.json", "{'matches':[]}");
        serve("sch_calendar.json", "");
        serve("points_table", "{'pointsTable':");
        serve("index", "[]");
        MainActivity home = home();
        // Counting toasts, rather than reading only the latest, makes sure the screen opens with
        // exactly one toast, the live-matches one.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Live matches could not be loaded.", ShadowToast.getTextOfLatestToast());

        String[] cards = {"Results", "Schedule", "Points Table", "News"};
        for (int i = 0; i < cards.length; i++) {
            // The live-matches toast is the first, so the card at index i raises the count to i +
            // 2: Results to 2 and News to 5.
            int shown = i + 2;
            tapCard(home, cards[i]);
            waitUntil(() -> ShadowToast.shownToastCount() == shown);
            // The card name is the assertion's message, so a failure says which card gave the
            // wrong toast.
            assertEquals(cards[i], "Could not load, please try again.", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aPageWhoseCardIsUnreadableTellsTheUser() throws Exception {
        serve("currentmatches.json", "[" + MATCH + "]");
        serve("m101/commentary.json", MatchActivityTest.COMMENTARY.substring(0, 40));
        MainActivity home = home();
        ViewPager pager = home.findViewById(R.id.pager_live);
        waitUntil(() -> pager.getChildCount() == 1);

        pager.getChildAt(0).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The match could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void liveLineCardOpensTheLiveLine() throws Exception {
        MainActivity home = home();
        tapCard(home, "Live Line");
        // Nothing is served and nothing is awaited, yet the next activity is already started after
        // the tap: unlike the other cards, Live Line needs no feed to open.
        assertEquals(LiveLineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardWhoseFeedIsMissingTellsTheUser() throws Exception {
        MainActivity home = home();
        // No index feed is served, so the News card has nothing to load.
        tapCard(home, "News");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load, please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
