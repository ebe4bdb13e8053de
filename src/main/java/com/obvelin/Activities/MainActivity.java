/*
 * Builds the home screen: a ViewPager of live items with a circle page indicator, and a two-column
 * card grid below it. The data loaders report results through static callback fields. onCreate
 * therefore wires the pager adapter into ScoreCardFetcher, and the card adapter into the schedule,
 * matches, points-table and news loaders. An interstitial ad is loaded first and handed to the
 * pager adapter.
 */
package com.obvelin.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvelin.R;
import com.obvelin.adapters.CardAdapter;
import com.obvelin.adapters.LivePagerAdapter;
import com.obvelin.ui.AdConfig;
import com.fennevel.matches.MatchesLoader;
import com.fennevel.net.ScoreCardFetcher;
import com.fennevel.news.NewsManager;
import com.fennevel.standings.PointsTableSeriesLoader;
import com.fennevel.schedule.ScheduleFetcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class MainActivity extends AppCompatActivity {
    private Context context;
    private PageIndicator indicator;
    private RecyclerView cardList;
    private ViewPager viewPager;
    private InterstitialAd interstitialAd;
    private AdConfig adIds;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adIds.getAdUnitId());
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The pager adapter holds this object, so the next ad loads into it.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adIds = new AdConfig();
        // Runs before the pager adapter is built, because the adapter receives the interstitial
        // object in its constructor and would otherwise get null.
        loadInterstitialAd();

        context = getApplicationContext();
        viewPager = (ViewPager) findViewById(R.id.pager_live);
        LivePagerAdapter livePagerAdapter = new LivePagerAdapter(this, interstitialAd);
        // A static field, so whatever ScoreCardFetcher delivers goes to this adapter until another
        // assignment replaces it.
        ScoreCardFetcher.callback = livePagerAdapter;
        viewPager.setAdapter(livePagerAdapter);

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        cardList = (RecyclerView) findViewById(R.id.cardList);
        cardList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this.context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        cardList.setLayoutManager(llm);
        // This grid manager replaces the linear one set just above, so the cards lay out in two
        // columns.
        cardList.setLayoutManager(new GridLayoutManager(context, 2));
        CardAdapter adapter = new CardAdapter(this);
        // One CardAdapter receives results from all four loaders. These static assignments are
        // what connect each loader's output to the grid.
        ScheduleFetcher.callback = adapter;
        MatchesLoader.callback = adapter;
        PointsTableSeriesLoader.resultCallback = adapter;
        NewsManager.callback = adapter;
        cardList.setAdapter(adapter);
    }
}
