/*
 * Turns a group's list of QualifyingGroup entries into one row each, in the list's order. The list
 * is held as given, so its order is the table's order and its size is the row count. The holder
 * finds the seven text views of squad_row once, and binding fills them from a single entry.
 */
package com.obvelin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.R;
import com.fennevel.MatchesData.standing.QualifyingGroup;

import java.util.List;

/**
 * Points-table rows of one group, a team each: played, won, lost, no result, points and run rate.
 */
public class PointsTableAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference, not copied.
     */
    List<QualifyingGroup> teams;

    /**
     * The ad unit id names the banner that BannerAd put above the list; the rows do not show it.
     */
    public PointsTableAdapter(Context context, RecyclerView recyclerView, List<QualifyingGroup> teams, String adUnitId) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squad_row, parent, false);

        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeamHolder holder = (TeamHolder) viewHolder;
        QualifyingGroup team = teams.get(position);

        holder.team.setText(team.getTeamName());
        // String.valueOf turns each count into text, because passing an int straight to setText
        // would look it up as a string resource id.
        holder.played.setText(String.valueOf(team.getPlayed()));
        holder.won.setText(String.valueOf(team.getWon()));
        holder.lost.setText(String.valueOf(team.getLost()));
        holder.noResults.setText(String.valueOf(team.getNoresults()));
        holder.points.setText(String.valueOf(team.getPointsscored()));
        holder.runRate.setText(team.getRunrate());
    }

    /**
     * Holds the row's seven text views, found once when the row is inflated.
     */
    public static class TeamHolder extends RecyclerView.ViewHolder {

        protected TextView team, played, won, lost, noResults, points, runRate;

        public TeamHolder(View view) {

            super(view);

            team = (TextView) view.findViewById(R.id.tv_team);
            played = (TextView) view.findViewById(R.id.tv_played);
            won = (TextView) view.findViewById(R.id.tv_won);
            lost = (TextView) view.findViewById(R.id.tv_lost);
            noResults = (TextView) view.findViewById(R.id.tv_nr);
            points = (TextView) view.findViewById(R.id.tv_points);
            runRate = (TextView) view.findViewById(R.id.tv_rr);
        }
    }
}
