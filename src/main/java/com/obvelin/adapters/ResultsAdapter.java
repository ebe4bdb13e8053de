/*
 * Binds finished matches to fixture cards and opens a match on tap. Flags come from ScoreLoader's
 * team 1 and team 2 url builders, and scores are placed by whether team 1 is batting. A tap shows
 * a cancelable progress dialog, records the datapath, makes this adapter ScoreLoader's static
 * callback and starts the fetch. onResultCardsLoaded then dismisses the dialog and either opens
 * the match screen with that datapath or shows a message.
 */
package com.obvelin.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obvelin.Activities.MatchActivity;
import com.obvelin.R;
import com.obvelin.ui.SplashDialog;
import com.fennevel.MatchesData.ResultMatches;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.listener.ResultCardsListener;
import com.fennevel.matches.ScoreLoader;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Finished matches of one series, with both flags and scores. A tap loads the match's cards and
 * opens the match screen once ScoreLoader reports them cached.
 */
public class ResultsAdapter extends RecyclerView.Adapter implements ResultCardsListener {

    public Activity activity;
    /**
     * Held by reference, not copied: when the owner changes this list, refresh() makes the cards
     * follow.
     */
    List<ResultMatches> matches;
    ImageLoader imageLoader;
    InterstitialAd interstitialAd;
    private SplashDialog progressDialog;
    /**
     * Written on every tap before the fetch starts and read in the callback, so the last tap
     * before a reply decides which match opens.
     */
    private String openedDatapath;

    public ResultsAdapter(Activity activity, RecyclerView recyclerView, List<ResultMatches> matches, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.matches = matches;
        this.interstitialAd = interstitialAd;
        imageLoader = ImageRequestManager.getInstance(activity).createImageLoader();
        progressDialog = new SplashDialog(activity);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixture_card, parent, false);

        return new ResultHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultHolder holder = (ResultHolder) viewHolder;
        final ResultMatches match = matches.get(position);
        // Used only for its url and batting helpers; a new one is made for each bind.
        ScoreLoader scoreLoader = new ScoreLoader();

        holder.header.setText(match.getHeader().getMchDesc());
        holder.status.setText(match.getHeader().getStatus());
        holder.team1Flag.setImageUrl(scoreLoader.buildTeam1Url(match), imageLoader);
        // Flags always stay in team 1, team 2 order; only the scores move with the batting side.
        holder.team2Flag.setImageUrl(scoreLoader.buildTeam2Url(match), imageLoader);

        // The miniscore names its sides batting and bowling; each score goes beside its own team.
        if (scoreLoader.isTeam1Batting(match)) {
            holder.team1Score.setText(match.getMiniscore().getBatteamscore());
            holder.team2Score.setText(match.getMiniscore().getBowlteamscore());
        } else {
            holder.team1Score.setText(match.getMiniscore().getBowlteamscore());
            holder.team2Score.setText(match.getMiniscore().getBatteamscore());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only when ready; the fetch starts whether or not it is.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // ScoreLoader reports an unreadable score card by its own message alone, so the
                // user may cancel the wait.
                progressDialog.setCancelable(true);
                progressDialog.show();
                openedDatapath = match.getDatapath();
                // The pager builds its pages ahead, each with its own adapter: the tapped one takes
                // the reply.
                ScoreLoader.callback = ResultsAdapter.this;
                new ScoreLoader().fetchScoreCard(activity, match);
            }
        });
    }

    @Override
    public void onResultCardsLoaded(Boolean loaded) {
        // Dismissed first, so the dialog closes whether the cards loaded or not.
        progressDialog.dismiss();
        if (loaded) {
            activity.startActivity(new Intent(activity, MatchActivity.class).putExtra(MatchActivity.DATAPATH, openedDatapath));
        } else {
            Toast.makeText(activity, "The match could not be loaded.", Toast.LENGTH_SHORT).show();
        }
    }

    public static class ResultHolder extends RecyclerView.ViewHolder {

        protected TextView header, status, team1Score, team2Score;
        protected NetworkImageView team1Flag, team2Flag;

        public ResultHolder(View view) {

            super(view);

            header = (TextView) view.findViewById(R.id.tv_header);
            status = (TextView) view.findViewById(R.id.tv_status);
            team1Score = (TextView) view.findViewById(R.id.tv_team1_score);
            team2Score = (TextView) view.findViewById(R.id.tv_team2_score);
            team1Flag = (NetworkImageView) view.findViewById(R.id.img_team1_flag);
            team2Flag = (NetworkImageView) view.findViewById(R.id.img_team2_flag);
        }
    }
}
