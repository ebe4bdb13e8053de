/*
 * Checks the Results screen: srs_category groups archive matches into an International page and a
 * domestic page. Each page's spinner lists its series, and the list shows the selected series'
 * matches. A tapped match opens MatchActivity only when its commentary can be read. result()
 * builds an archive entry in which team 1 (id 2) is the bowling side.
 */
package com.obvelin;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.MatchActivity;
import com.obvelin.Activities.MatchListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ResultsTest extends FeedTest {
    static String result(String datapath, String series, String desc) {
        // Team 1 has id 2, the bowling team, with 250/5; team 2 has id 5, the batting team, with
        // 249. The scores must therefore be placed by team id, not by batting order.
        return "{'datapath':'" + datapath + "','srs':'" + series + "','srs_category':[0],'header':{'mchDesc':'" + desc + "','status':'India won by 5 wkts'},"
                + "'miniscore':{'batteamid':'5','batteamscore':'249','bowlteamid':'2','bowlteamscore':'250/5'},'team1':{'id':'2'},'team2':{'id':'5'}}";
    }

    @Test
    public void resultsListBySeriesAndOpenTheirMatch() throws Exception {
        serve("archivematches.json", "[" + result("m101/", "Asia Cup", "India vs Pakistan, Final") + ","
                + result("r2/", "Tri Series", "India vs Ireland, 3rd Match") + "]");
        serve("m101/commentary.json", MatchActivityTest.COMMENTARY);
        serve("m101/scorecard.json", MatchActivityTest.SCORECARD);
        MainActivity home = home();
        tapCard(home, "Results");
        MatchListActivity results = next(home, MatchListActivity.class);
        ViewPager pager = results.findViewById(R.id.pager);
        // There are three children: one that is not a page, then the International and domestic
        // pages.
        waitUntil(() -> pager.getChildCount() == 3);

        assertEquals("International", pager.getAdapter().getPageTitle(0));
        Spinner international = pager.getChildAt(1).findViewById(R.id.sp_sch);
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.cardList);
        assertEquals(2, international.getCount());
        assertEquals("Asia Cup", international.getItemAtPosition(0));
        assertEquals("Tri Series", international.getItemAtPosition(1));
        waitUntil(() -> texts(list, "India vs Pakistan, Final").size() == 1);
        // India is team 1 but batted second: each score stands beside its own team.
        assertEquals(R.id.tv_team1_score, texts(list, "250/5").get(0).getId());
        assertEquals(R.id.tv_team2_score, texts(list, "249").get(0).getId());
        // Every result here has category 0, so the domestic page holds no series.
        assertEquals(1, texts(pager.getChildAt(2), "No Domestic Series").size());

        // Selecting Tri Series must replace the list, not add to it.
        international.setSelection(1);
        waitUntil(() -> texts(list, "India vs Ireland, 3rd Match").size() == 1);
        assertEquals(0, texts(list, "India vs Pakistan, Final").size());

        international.setSelection(0);
        // Both conditions are awaited so that the row from the Tri Series list is gone before the
        // tap.
        waitUntil(() -> list.getChildCount() == 1 && texts(list, "India vs Pakistan, Final").size() == 1);
        list.getChildAt(0).performClick();
        MatchActivity match = next(results, MatchActivity.class);
        assertEquals("m101/", match.getIntent().getStringExtra("datapath"));
    }

    @Test
    public void aResultWhoseCardIsUnreadableTellsTheUser() throws Exception {
        serve("archivematches.json", "[" + result("m101/", "Asia Cup", "India vs Pakistan, Final") + "]");
        // An array where the commentary object belongs, so the match can't be read.
        serve("m101/commentary.json", "[]");
        MainActivity home = home();
        tapCard(home, "Results");
        MatchListActivity results = next(home, MatchListActivity.class);
        ViewPager pager = results.findViewById(R.id.pager);
        waitUntil(() -> pager.getChildCount() == 3);
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.cardList);
        waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The match could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(results).getNextStartedActivity());
    }
}
