/*
 * Shows points tables: a spinner lists series names, and choosing one asks PointsTableLoader to
 * load that series with this activity as its GroupsListener. When the groups arrive,
 * onGroupsLoaded tells the pager, which then reads the group count from MatchesCache and rebuilds
 * one page per group. Until a load succeeds the cache holds no groups, so the pager has no pages.
 */
package com.obvelin.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvelin.Fragments.PointsTableGroupFragment;
import com.obvelin.R;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.GroupsListener;
import com.fennevel.standings.PointsTableLoader;
import com.fennevel.standings.PointsTableSeriesLoader;

/**
 * Points tables: a spinner of series, and for the chosen one a page per group of its table.
 */
public class PointsTableActivity extends AppCompatActivity implements GroupsListener {
    private PagerAdapter groupsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        setTitle("Points Table");

        groupsAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PointsTableGroupFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // Null before any series has loaded, which gives zero pages and not an exception.
                return MatchesCache.getGroupsByName() == null ? 0 : MatchesCache.getGroupsByName().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles use the 0-based position, while the fragment for the same page receives
                // position + 1.
                return new PointsTableLoader().getGroupName(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // Another series brings other groups: every page is made anew.
                return POSITION_NONE;
            }
        };
        ((ViewPager) findViewById(R.id.pager)).setAdapter(groupsAdapter);

        Spinner spinner = (Spinner) findViewById(R.id.sp_series);
        spinner.setVisibility(View.VISIBLE);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new PointsTableSeriesLoader().getSeriesNames());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // A Spinner also reports its initial selection, so the first series loads without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner position is passed on as the series index, so the spinner list and
                // the loader must keep the same order.
                new PointsTableLoader().loadPointsTable(PointsTableActivity.this, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onGroupsLoaded(int status) {
        // The status is not read. Notifying is enough because getCount and getItemPosition read
        // the new groups.
        groupsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupsFailed(int status, String response) {
        // The pages from the previously loaded series stay on screen, and the status and response
        // are not shown.
        Toast.makeText(this, "The points table of this series could not be loaded.", Toast.LENGTH_SHORT).show();
    }
}
