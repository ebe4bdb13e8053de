/*
 * Checks the points-table screen: each series listed in points_table points to a table feed, and
 * the selected series gets one pager page per group. Choosing a series whose table is not served
 * shows a toast.
 */
package com.obvelin;

import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.PointsTableActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PointsTableTest extends FeedTest {
    /**
     * Each team has played 3, so lost is 3 - won and points are 2 per win, e.g. won 3 gives lost 0
     * and 6 points.
     */
    static String team(String name, int won, String runRate) {
        return "{'teamId':1,'teamName':'" + name + "','played':3,'won':" + won + ",'lost':" + (3 - won) + ",'noresults':0,'tie':0,"
                + "'pointsscored':" + (2 * won) + ",'runrate':'" + runRate + "','draw':0,'forValue':'500/60','quotient':1.1,'againstValue':'450/60'}";
    }

    @Test
    public void aSeriesShowsAPagePerGroup() throws Exception {
        serve("points_table", "{'pointsTable':[{'seriesName':'World Cup','url':'http://tables.example/points/wc.json'},"
                + "{'seriesName':'Asia Cup','url':'http://tables.example/points/ac.json'}]}");
        serve("points/wc.json", "{'group':{'Group A':[" + team("India", 3, "+1.20") + "," + team("Ireland", 0, "-1.20") + "],"
                + "'Group B':[" + team("England", 2, "+0.50") + "]}}");
        MainActivity home = home();
        tapCard(home, "Points Table");
        PointsTableActivity table = next(home, PointsTableActivity.class);
        ViewPager pager = table.findViewById(R.id.pager);
        waitUntil(() -> pager.getChildCount() == 3);

        assertEquals(2, pager.getAdapter().getCount());
        // Each page is titled by its group and lists that group's teams.
        waitUntil(() -> texts(pager, "Ireland").size() == 1);
        // The test does not fix which group comes first, so it reads the first title. If it is
        // Group A, Group A is child 1 and Group B is title 1 and child 2; otherwise the reverse
        // holds. Child 0 is not a page.
        int groupA = pager.getAdapter().getPageTitle(0).equals("Group A") ? 1 : 2;
        assertEquals("Group B", pager.getAdapter().getPageTitle(2 - groupA));
        assertEquals(1, texts(pager.getChildAt(groupA), "India").size());
        assertEquals(1, texts(pager.getChildAt(groupA), "+1.20").size());
        assertEquals(1, texts(pager.getChildAt(3 - groupA), "England").size());

        ((Spinner) table.findViewById(R.id.sp_series)).setSelection(1);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The points table of this series could not be loaded.", ShadowToast.getTextOfLatestToast());
    }
}
