/*
 * Checks the news screen: the index feed lists its stories, and each story's feed is served under
 * its id. Tapping a story whose feed is served shows its text in a dialog with the markup taken
 * out. Tapping one whose feed is missing shows a toast.
 */
package com.obvelin;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvelin.Activities.MainActivity;
import com.obvelin.Activities.NewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class NewsTest extends FeedTest {
    @Test
    public void storiesListAndOpenTheirText() throws Exception {
        // The second story has no img entry, and no feed is served for its id 4502.
        serve("index", "{'stories':[{'id':'4501','hline':'Kohli hits a century','intro':'A chase to remember','img':{'ipath':'http://img.example/kohli.jpg'}},"
                + "{'id':'4502','hline':'Rain ends the Test','intro':'No play on day five'}]}");
        serve("4501", "{'id':'4501','hline':'Kohli hits a century','story':['<p>Kohli made <b>100</b> off 90 balls.</p>']}");
        MainActivity home = home();
        tapCard(home, "News");
        NewsActivity news = next(home, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.cardList);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(1, texts(list, "Kohli hits a century").size());
        assertEquals(1, texts(list, "Rain ends the Test").size());

        list.getChildAt(0).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog story = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) story.findViewById(android.R.id.message)).getText().toString();
        assertEquals(true, text.contains("Kohli made 100 off 90 balls."));
        // No "<" may remain, so the p and b tags must be removed rather than shown as text.
        assertEquals(false, text.contains("<"));

        list.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The story could not be loaded.", ShadowToast.getTextOfLatestToast());
    }
}
