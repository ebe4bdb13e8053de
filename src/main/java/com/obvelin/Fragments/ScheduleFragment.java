/*
 * Shows a banner, a spinner of series names for the page's category, and a list of that series'
 * fixtures. MatchFilter supplies both parts: getSeriesNames(pageNumber) fills the spinner, and
 * getMatchesBySeriesName turns the chosen name into the list, so the list always follows the
 * spinner's current text. The page number is stored by newInstance and read in onCreate before the
 * view is built.
 */
package com.obvelin.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.obvelin.R;
import com.obvelin.adapters.FixtureAdapter;
import com.fennevel.MatchesData.fixtures.Matches;
import com.fennevel.schedule.MatchFilter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming fixtures of one series on page 1 to 3 (categories 0 to 2). The spinner picks the
 * series, and each new choice installs a new adapter.
 */
public class ScheduleFragment extends Fragment {

    private int pageNumber;

    public ScheduleFragment() {
    }

    public static ScheduleFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNumber = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sch, container, false);

        // The banner always stays in the layout, and the listener only toggles its visibility.
        // GONE after a failed load means it takes no space; it becomes visible once an ad arrives.
        final AdView adView = (AdView) rootView.findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.cardList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Spinner spinner = (Spinner) rootView.findViewById(R.id.sp_sch);

        // One filter serves the initial list and every later selection; the listener captures it
        // as final.
        final MatchFilter filter = new MatchFilter();
        // The spinner shows the names exactly as returned, and those same strings are later passed
        // back to getMatchesBySeriesName.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, filter.getSeriesNames(pageNumber));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        // A category with no series selects nothing, and its list stays empty.
        Object selected = spinner.getSelectedItem();
        List<Matches> fixtures = selected == null ? new ArrayList<Matches>() : filter.getMatchesBySeriesName(selected.toString());
        recyclerView.setAdapter(new FixtureAdapter(getActivity(), recyclerView, fixtures));

        // Android also reports the spinner's initial selection once it is laid out, so the first
        // series' list is built a second time here.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds plain strings, so the item's toString() is the series name
                // itself.
                List<Matches> result = filter.getMatchesBySeriesName(adapterView.getItemAtPosition(i).toString());
                recyclerView.setAdapter(new FixtureAdapter(getActivity(), recyclerView, result));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return rootView;
    }
}
