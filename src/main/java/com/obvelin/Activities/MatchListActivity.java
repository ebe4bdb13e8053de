/*
 * Shows the results, or the upcoming fixtures when the boolean extra SCHEDULE is true, on three
 * pages: International, Domestic and T20.
 */
package com.obvelin.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.Fragments.ResultFragment;
import com.obvelin.Fragments.ScheduleFragment;
import com.obvelin.R;

/**
 * Three pages, International, Domestic and T20: the results by series, or with the extra SCHEDULE
 * the upcoming fixtures by series.
 */
public class MatchListActivity extends AppCompatActivity {
    public static final String SCHEDULE = "schedule";
    private static final String[] TITLES = {"International", "Domestic", "T20"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        // A missing extra reads as false, so the screen falls back to results.
        final boolean schedule = getIntent().getBooleanExtra(SCHEDULE, false);
        setTitle(schedule ? "Schedule" : "Results");

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 to 2 becomes number 1 to 3, so the T20 page at position 2 asks for
                // category 3.
                return schedule ? ScheduleFragment.newInstance(position + 1) : ResultFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, so each page always has a title at the same
                // index.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
