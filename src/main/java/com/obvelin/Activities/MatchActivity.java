/*
 * Shows one match from what MatchesCache holds: both team flags, the status line, the commentary
 * list and one scorecard page per innings. onCreate binds the views, attaches the innings pager
 * and calls showMatch, so the cache must already hold the mini card and the scorecard before this
 * activity starts. A page whose refresh has ended calls onComplete, which starts a ScoreLoader
 * with this activity as listener. onMatchLoaded then reruns showMatch, which redraws the header
 * views, swaps in new commentary and rebuilds every innings page.
 */
package com.obvelin.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obvelin.Fragments.FullScoreFragment;
import com.obvelin.R;
import com.obvelin.adapters.CommentaryAdapter;
import com.obvelin.callback.LoadCallback;
import com.fennevel.MatchesData.MiniScoreCard;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.MatchListener;
import com.fennevel.net.ScoreFeed;
import com.fennevel.net.ScoreLoader;
import com.fennevel.network.ScoreCardLoader;

/**
 * One match from the cards in MatchesCache: both flags, the status, the commentary and a
 * scorecard page per innings. A pull-to-refresh on a page reloads the whole match.
 */
public class MatchActivity extends AppCompatActivity implements LoadCallback, MatchListener {
    /** The extra that carries the match's datapath, the key ScoreLoader.start reads. */
    public static final String DATAPATH = "datapath";

    private ImageLoader imageLoader;
    private NetworkImageView batTeamFlag, bowlTeamFlag;
    private TextView statusView;
    private RecyclerView commentaryList;
    private PagerAdapter inningsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        // One loader is shared by both flag views, and showMatch reuses it on every redraw.
        imageLoader = ImageRequestManager.getInstance(this).createImageLoader();
        batTeamFlag = (NetworkImageView) findViewById(R.id.img_team1_flag);
        bowlTeamFlag = (NetworkImageView) findViewById(R.id.img_team2_flag);
        statusView = (TextView) findViewById(R.id.tv_status);
        commentaryList = (RecyclerView) findViewById(R.id.cardList);
        commentaryList.setLayoutManager(new LinearLayoutManager(this));

        inningsAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pager positions start at 0 and innings numbers at 1, so position 1 shows innings
                // 2.
                return FullScoreFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // The count is parsed from the cached header each time it is asked, so a refresh
                // that adds an innings adds a page once notifyDataSetChanged runs. A header value
                // of "3" gives three pages, and a value that is not a number throws
                // NumberFormatException.
                return Integer.parseInt(MatchesCache.getScoreCard().getHeader().getNoOfIngs());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return battingTeam(position + 1);
            }

            @Override
            public int getItemPosition(Object object) {
                // A refreshed match redraws every page from the new scorecard.
                return POSITION_NONE;
            }
        };
        ((ViewPager) findViewById(R.id.pager)).setAdapter(inningsAdapter);
        showMatch();
    }

    /**
     * Maps innings 1 to 3 to their getters, and any other number, 4 or beyond, to the fourth
     * innings.
     */
    private String battingTeam(int page) {
        ScoreCardLoader cardLoader = new ScoreCardLoader();
        if (page == 1) {
            return cardLoader.getFirstInnings().getBattingteam();
        } else if (page == 2) {
            return cardLoader.getSecondInnings().getBattingteam();
        } else if (page == 3) {
            return cardLoader.getThirdInnings().getBattingteam();
        }
        return cardLoader.getFourthInnings().getBattingteam();
    }

    private void showMatch() {
        MiniScoreCard miniScoreCard = MatchesCache.getMiniScoreCard();
        // The feed is built with null and is used here only to derive the flag paths and
        // commentary for the cached mini card.
        ScoreFeed scoreFeed = new ScoreFeed(null);
        batTeamFlag.setImageUrl(scoreFeed.getBatTeamPath(miniScoreCard), imageLoader);
        bowlTeamFlag.setImageUrl(scoreFeed.getBowlTeamPath(miniScoreCard), imageLoader);
        statusView.setText(miniScoreCard.getHeader().getStatus());
        // A new adapter replaces the old one on every call, so refreshed commentary is shown in
        // full and not appended.
        commentaryList.setAdapter(new CommentaryAdapter(this, commentaryList, scoreFeed.getCommentary()));
        // Because getItemPosition returns POSITION_NONE, this destroys and rebuilds every innings
        // page from the current cache.
        inningsAdapter.notifyDataSetChanged();
    }

    /**
     * A page's pull-to-refresh has ended: reload the match list and both cards of this match.
     */
    @Override
    public void onComplete() {
        // Reuses the extras this activity was started with, so the same match is reloaded, and
        // this activity is both the callback and the listener.
        new ScoreLoader().start(this, getIntent().getExtras(), this);
    }

    @Override
    public void onMatchLoaded(Boolean loaded) {
        // A failed load leaves the previous flags, status and pages on screen.
        if (loaded) {
            showMatch();
        }
    }
}
