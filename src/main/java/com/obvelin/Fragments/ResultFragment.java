/*
 * Lists matches for one of three pages, each page showing a series spinner above a vertical card
 * list and a banner ad. onCreateView prepares an interstitial ad, loads the banner, fills the
 * spinner with the series names that SeriesMatchFilter gives for the page, and shows the matches
 * of the selected series through a ResultsAdapter that also holds the interstitial. Each adapter
 * built here becomes the static ScoreLoader.callback. Each spinner selection replaces both the
 * adapter and that callback, then asks the new adapter to refresh.
 */
package com.obvelin.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.obvelin.adapters.ResultsAdapter;
import com.obvelin.ui.AdConfig;
import com.fennevel.matches.ScoreLoader;
import com.fennevel.matches.SeriesMatchFilter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends Fragment {


    /**
     * Page 1 to 3, read in onCreate; any other value leaves the spinner and the card list without
     * adapters.
     */
    private int pageNumber;
    private Context context;
    private Spinner spinner;
    /**
     * Recreated on each onCreateView and handed to every ResultsAdapter built afterwards, so all
     * adapters of one view share this instance.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced again in onCreateView before its first use.
     */
    private AdConfig adUnitIds = new AdConfig();

    /**
     * Needed for the framework to re-create the fragment, with the page restored from the
     * arguments bundle.
     */
    public ResultFragment() {
    }

    public static ResultFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each close of the interstitial loads the next ad into the same object, which the adapters
     * hold, so another ad can be ready for the next show.
     */
    private void loadInterstitialAd(final Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitIds.getAdUnitId());

        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment came from newInstance, so a bare-constructed
        // fragment throws here.
        pageNumber = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sch, container, false);

        adUnitIds = new AdConfig();

        loadInterstitialAd(getActivity());

        // Zero alpha makes the root fully transparent, so whatever lies behind the fragment shows
        // through.
        rootView.setBackgroundColor(Color.parseColor("#00000000"));
        context = getActivity().getApplicationContext();
        final AdView adView = (AdView) rootView.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A failed banner request sets it GONE so it takes no space; a later successful load shows
        // it again.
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

        adView.loadAd(adRequest);

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.cardList);
        // Tells the RecyclerView that changes in adapter content do not change its own size, so
        // item updates need no full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        spinner = (Spinner) rootView.findViewById(R.id.sp_sch);

        // The three branches are identical apart from the page number passed to getSeriesNames.
        if (pageNumber == 1) {
            final SeriesMatchFilter filter = new SeriesMatchFilter();
            List<String> series = new ArrayList<>(filter.getSeriesNames(pageNumber));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, series);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // setAdapter selects position 0, so the list starts with the first series; an empty
            // series list makes getSelectedItem return null and toString throw.
            ArrayList matchesList = new ArrayList<>(filter.filterBySeries(spinner.getSelectedItem().toString()));
            final ResultsAdapter adapter = new ResultsAdapter(this.getActivity(), recyclerView, matchesList, interstitialAd);
            // A static field, so across all pages and selections only the adapter assigned most
            // recently receives ScoreLoader's callbacks.
            ScoreLoader.callback = adapter;
            recyclerView.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The spinner also reports its initial selection once laid out, so the first
                    // series is filtered again here and its adapter replaces the one built above.
                    ArrayList result = new ArrayList<>(filter.filterBySeries(adapterView.getItemAtPosition(i).toString()));
                    final ResultsAdapter adapter1 = new ResultsAdapter(getActivity(), recyclerView, result, interstitialAd);
                    ScoreLoader.callback = adapter1;
                    recyclerView.setAdapter(adapter1);
                    // refresh is called only on adapters created by a selection, never on the one
                    // built when the view is created.
                    adapter1.refresh();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        } else if (pageNumber == 2) {
            final SeriesMatchFilter filter = new SeriesMatchFilter();
            List<String> series = new ArrayList<>(filter.getSeriesNames(pageNumber));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, series);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            ArrayList matchesList = new ArrayList<>(filter.filterBySeries(spinner.getSelectedItem().toString()));
            final ResultsAdapter adapter = new ResultsAdapter(this.getActivity(), recyclerView, matchesList, interstitialAd);
            ScoreLoader.callback = adapter;
            recyclerView.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList result = new ArrayList<>(filter.filterBySeries(adapterView.getItemAtPosition(i).toString()));
                    final ResultsAdapter adapter1 = new ResultsAdapter(getActivity(), recyclerView, result, interstitialAd);
                    ScoreLoader.callback = adapter1;
                    recyclerView.setAdapter(adapter1);
                    adapter1.refresh();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else if (pageNumber == 3) {
            final SeriesMatchFilter filter = new SeriesMatchFilter();
            List<String> series = new ArrayList<>(filter.getSeriesNames(pageNumber));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, series);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // Same starting rule as page 1: position 0 chooses the first list, and an empty series
            // list throws here.
            ArrayList matchesList = new ArrayList<>(filter.filterBySeries(spinner.getSelectedItem().toString()));

            final ResultsAdapter adapter = new ResultsAdapter(this.getActivity(), recyclerView, matchesList, interstitialAd);
            ScoreLoader.callback = adapter;
            recyclerView.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList result = new ArrayList<>(filter.filterBySeries(adapterView.getItemAtPosition(i).toString()));
                    final ResultsAdapter adapter1 = new ResultsAdapter(getActivity(), recyclerView, result, interstitialAd);
                    ScoreLoader.callback = adapter1;
                    recyclerView.setAdapter(adapter1);
                    adapter1.refresh();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        return rootView;
    }

}
