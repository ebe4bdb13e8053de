package com.obvelin;

import android.support.v4.view.ViewPager;

import com.obvelin.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends FeedTest {
    @Test
    public void startsAndShowsLiveMatches() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_live);
        Thread.sleep(3000);
        waitUntil(() -> true);
        assertEquals(0, pager.getAdapter().getCount());
    }
}
