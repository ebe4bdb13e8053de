/*
 * Displays the news screen: a toolbar with a custom NEWS title, a banner ad that is visible only
 * once it has loaded, and a vertical RecyclerView of stories. The initial list comes from a new
 * NewsManager, and the same adapter is also set as NewsManager's static eventListener.
 */
package com.obvelin.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.obvelin.R;
import com.obvelin.adapters.NewsAdapter;
import com.fennevel.MatchesData.news.stories;
import com.fennevel.news.NewsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class NewsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        View view = LayoutInflater.from(this).inflate(R.layout.titleview, null);
        final TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText("NEWS");
        getSupportActionBar().setCustomView(view);

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Hides the banner when loading fails, so it takes no space, and shows it when an ad
        // loads. The listener is attached before loadAd so neither callback is missed.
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
        RecyclerView cardList = (RecyclerView) findViewById(R.id.cardList);
        cardList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        cardList.setLayoutManager(llm);
        // The stories list goes straight to the adapter, which also receives the RecyclerView it
        // is attached to.
        List<stories> storiesList = new NewsManager().getStories();
        NewsAdapter newsAdapter = new NewsAdapter(this, cardList, storiesList);
        // A static field, so a later NewsActivity replaces this adapter as the listener.
        NewsManager.eventListener = newsAdapter;
        cardList.setAdapter(newsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The up arrow simply closes this screen, with no ad. Other items fall to the default
        // handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
