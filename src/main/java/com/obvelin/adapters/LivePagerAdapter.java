/*
 * Pages through the current matches, inflating one page each. The constructor starts the
 * live-match fetch, so the pager has zero pages until onLiveMatchesLoaded reads the list from
 * MatchesCache and notifies the pager. A page tap records that match's datapath and starts a
 * score-card fetch. onMatchCardsLoaded then opens the match screen with that datapath, or shows a
 * message.
 */
package com.obvelin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obvelin.Activities.MatchActivity;
import com.obvelin.R;
import com.fennevel.MatchesData.CurrentMatches;
import com.fennevel.MatchesFetcher;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.LiveMatchesListener;
import com.fennevel.listener.MatchCardsListener;
import com.fennevel.matches.FlagUrlBuilder;
import com.fennevel.net.ScoreCardFetcher;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per current match: description, both sides' flags and scores, and the status. It loads
 * the matches itself, and a tap fetches that match's cards before the match screen opens.
 */
public class LivePagerAdapter extends PagerAdapter implements LiveMatchesListener, MatchCardsListener {

    private Activity activity;
    private InterstitialAd interstitialAd;
    private ImageLoader imageLoader;
    /**
     * Starts empty, so getCount is 0 before the fetch reports. The cached list later replaces it
     * rather than being added to it.
     */
    private List<CurrentMatches> matches = new ArrayList<>();
    /**
     * Set by the last tapped page and read in onMatchCardsLoaded. If two pages are tapped before a
     * reply, the screen opens with the later one's datapath.
     */
    private String openedDatapath;

    public LivePagerAdapter(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        imageLoader = ImageRequestManager.getInstance(activity).createImageLoader();
        new MatchesFetcher(this).fetchMatches(activity);
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page and its key are the
        // same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CurrentMatches match = matches.get(position);
        FlagUrlBuilder flagUrls = new FlagUrlBuilder();
        View page = LayoutInflater.from(activity).inflate(R.layout.live_page, container, false);

        ((TextView) page.findViewById(R.id.tv_header)).setText(match.getHeader().getMchDesc());
        ((TextView) page.findViewById(R.id.tv_status)).setText(match.getHeader().getStatus());
        ((NetworkImageView) page.findViewById(R.id.img_team1_flag)).setImageUrl(flagUrls.battingTeamFlagUrl(match), imageLoader);
        ((TextView) page.findViewById(R.id.tv_team1_score)).setText(match.getMiniscore().getBatteamscore());
        ((NetworkImageView) page.findViewById(R.id.img_team2_flag)).setImageUrl(flagUrls.bowlingTeamFlagUrl(match), imageLoader);
        ((TextView) page.findViewById(R.id.tv_team2_score)).setText(match.getMiniscore().getBowlteamscore());

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only when it is ready; the fetch below starts either way, so a
                // missing ad never holds up opening the match.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // The feed's paths are built from the datapath, not from the match id.
                openedDatapath = match.getDatapath();
                new ScoreCardFetcher().fetchScoreCards(activity, openedDatapath);
            }
        });
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public void onLiveMatchesLoaded(Boolean loaded) {
        if (loaded) {
            matches = MatchesCache.getCurrentMatches();
            notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "Live matches could not be loaded.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMatchCardsLoaded(Boolean loaded) {
        if (loaded) {
            activity.startActivity(new Intent(activity, MatchActivity.class).putExtra(MatchActivity.DATAPATH, openedDatapath));
        } else {
            Toast.makeText(activity, "The match could not be loaded.", Toast.LENGTH_SHORT).show();
        }
    }
}
