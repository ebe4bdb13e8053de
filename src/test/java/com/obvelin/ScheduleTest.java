/*
 * Checks the Schedule screen: srs_category splits the series in sch_calendar.json into pages, and
 * each page lists only its series' fixtures that have no result. Team names come from the country
 * list by id, or from the description when an id is not listed. fixture() builds one entry with a
 * fixed date, time and venue.
 */
package com.obvelin;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.MatchListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ScheduleTest extends FeedTest {
    static String fixture(String series, String result, String desc, String team1, String team2) {
        return "{'seriesid':'" + series + "','result':'" + result + "','desc':'" + desc + "','team1':'" + team1 + "','team2':'" + team2
                + "','strtdt':'Dec 20','strttm':'10:00','vnu':'Dubai'}";
    }

    @Test
    public void eachPageListsTheUnplayedFixturesOfItsSeries() throws Exception {
        // One of Asia Cup's four fixtures has a result, so it has been played and is left out,
        // leaving three. Its Sri Lanka name must never show.
        serve("sch_calendar.json", "{'series':[{'id':'s1','name':'Asia Cup','srs_category':['0']},{'id':'s2','name':'Ranji Trophy','srs_category':['1']}],"
                + "'matches':[" + fixture("s1", "", "India vs Pakistan, 1st ODI", "2", "5") + ","
                + fixture("s1", "India won by 10 runs", "India vs Sri Lanka, Opener", "2", "8") + ","
                + fixture("s1", "", "Bangladesh vs Afghanistan, 2nd ODI", "6", "7") + ","
                + fixture("s1", "", "Asia Cup Final, Dubai", "x", "y") + ","
                + fixture("s2", "", "Mumbai vs Delhi, Elite", "m", "d") + "],"
                + "'country':[{'id':'2','name':'India'},{'id':'5','name':'Pakistan'},{'id':'6','name':'Bangladesh'},{'id':'8','name':'Sri Lanka'}]}");
        MainActivity home = home();
        tapCard(home, "Schedule");
        MatchListActivity schedule = next(home, MatchListActivity.class);
        ViewPager pager = schedule.findViewById(R.id.pager);
        waitUntil(() -> pager.getChildCount() == 3);

        Spinner international = pager.getChildAt(1).findViewById(R.id.sp_sch);
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.cardList);
        assertEquals(1, international.getCount());
        assertEquals("Asia Cup", international.getItemAtPosition(0));
        assertEquals(3, list.getAdapter().getItemCount());
        // Only two rows are laid out at first; the third is reached by scrolling further down.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(1, texts(list, "India").size());
        assertEquals(1, texts(list, "Pakistan").size());
        // Afghanistan is not in the country list: both names come from the description.
        assertEquals(1, texts(list, " Bangladesh ").size());
        assertEquals(1, texts(list, " Afghanistan").size());
        // With neither team known nor named, the first side shows the description's first part.
        list.scrollToPosition(2);
        // "Asia Cup Final, Dubai" has no "vs", and the expected text is its part before the comma.
        waitUntil(() -> texts(list, " Asia Cup Final").size() == 1);
        assertEquals(0, texts(list, "Sri Lanka").size());
        assertEquals("Ranji Trophy", ((Spinner) pager.getChildAt(2).findViewById(R.id.sp_sch)).getItemAtPosition(0));

        // T20 has no series: its page shows an empty spinner and list.
        pager.setCurrentItem(2);
        // Moving to the third page makes the pager build it as a fourth child.
        waitUntil(() -> pager.getChildCount() == 4);
        Spinner t20 = pager.getChildAt(3).findViewById(R.id.sp_sch);
        assertEquals(0, t20.getCount());
        assertEquals(0, ((RecyclerView) pager.getChildAt(3).findViewById(R.id.cardList)).getAdapter().getItemCount());
    }
}
