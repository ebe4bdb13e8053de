/*
 * Backs a RecyclerView of fixture cards, one per Matches entry. createFixtureHolder inflates each
 * card and stores its views in a FixtureHolder. bindFixture fills it in using a TeamNameResolver
 * for the flag image URLs and the team names, and the match's own fields for the start date and
 * time, the header and the venue. When the resolver yields no name, the team names are cut out of
 * the match description instead. Score fields are hidden on every bind.
 */
package com.obvelin.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obvelin.R;
import com.fennevel.MatchesData.fixtures.Matches;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.schedule.TeamNameResolver;

import java.util.List;

public class FixtureAdapter extends RecyclerView.Adapter {


    public Activity activity;
    /**
     * The list is held by reference and its size is the item count.
     */
    List<Matches> matches;
    ImageLoader imageLoader;

    public FixtureAdapter(Activity activity, RecyclerView recyclerView, List<Matches> matches) {
        this.activity = activity;
        this.matches = matches;
        imageLoader = ImageRequestManager.getInstance(activity).createImageLoader();

    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    public FixtureHolder createFixtureHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixture_card, parent, false);

        return new FixtureHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever returns FixtureHolder instances.
        FixtureHolder holder = (FixtureHolder) viewHolder;

        bindFixture(holder, position);

    }

    @SuppressLint("ResourceAsColor")
    public void bindFixture(FixtureHolder holder, int position) {

        // A new resolver is made on each bind. It supplies both the flag URLs and the team names
        // below.
        TeamNameResolver teamNameResolver = new TeamNameResolver();

        String team1Url = teamNameResolver.buildTeam1Url(matches.get(position));
        String team2Url = teamNameResolver.buildTeam2Url(matches.get(position));

        // NetworkImageView fetches each flag through the shared imageLoader from the constructor.
        holder.team1Flag.setImageUrl(team1Url, imageLoader);
        holder.team2Flag.setImageUrl(team2Url, imageLoader);

        // Start date and start time are joined with a single space.
        holder.date.setText(matches.get(position).getStrtdt() + " " + matches.get(position).getStrttm());

        // Only the ", Day 1" suffix is removed, so "A vs B, Day 1" shows as "A vs B". Descriptions
        // without "Day 1" are shown unchanged.
        if (matches.get(position).getDesc().contains("Day 1"))
            holder.header.setText(matches.get(position).getDesc().replace(", Day 1", ""));
        else
            holder.header.setText(matches.get(position).getDesc());

        // Scores are hidden on every bind, so a recycled card never shows leftover scores.
        holder.team1Score.setVisibility(View.GONE);
        holder.team2Score.setVisibility(View.GONE);

        String team1, team2;

        team1 = teamNameResolver.findTeam1Name(matches.get(position));
        team2 = teamNameResolver.findTeam2Name(matches.get(position));

        try {

            // A missing team name throws here and falls back to parsing the match description
            team1.equals("");
            team2.equals("");

            holder.team1.setText(team1);
            holder.team2.setText(team2);

        } catch (Exception e) {

            // Any exception raised in the try block lands here, not only a null name. For "A vs B,
            // 1st Test", the part before the first comma is "A vs B". team1 then becomes "A " with
            // its trailing space kept, and is shown as " A ".
            team1 = matches.get(position).getDesc().split(",")[0];
            team1 = team1.split("vs")[0];

            // team2 takes everything after the first "vs" in that same part, so the example gives
            // " B" with its leading space.
            team2 = matches.get(position).getDesc().split(",")[0];
            // Without "vs" in that part, team2 is left blank.
            team2 = team2.contains("vs") ? team2.split("vs", 2)[1] : "";

            holder.team1.setText(" " + team1);
            holder.team2.setText(team2);

        }


        // The status field shows the venue value from getVnu.
        holder.status.setText(matches.get(position).getVnu());

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFixtureHolder(parent, viewType);
    }

    /**
     * Holds every view of a fixture card, including the two score fields that bindFixture hides.
     */
    public static class FixtureHolder extends RecyclerView.ViewHolder {

        protected TextView team1, team2, date, status, header, team1Score, team2Score;
        protected NetworkImageView team1Flag, team2Flag;

        public FixtureHolder(View view) {

            super(view);

            date = (TextView) view.findViewById(R.id.tv_date);
            header = (TextView) view.findViewById(R.id.tv_header);
            team1 = (TextView) view.findViewById(R.id.tv_team1);
            team2 = (TextView) view.findViewById(R.id.tv_team2);
            status = (TextView) view.findViewById(R.id.tv_status);
            team1Score = (TextView) view.findViewById(R.id.tv_team1_score);
            team2Score = (TextView) view.findViewById(R.id.tv_team2_score);
            team1Flag = (NetworkImageView) view.findViewById(R.id.img_team1_flag);
            team2Flag = (NetworkImageView) view.findViewById(R.id.img_team2_flag);


        }
    }


}
