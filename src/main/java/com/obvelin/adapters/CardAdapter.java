/*
 * Shows five fixed titles and routes each tap by position. Position 0 starts the live screen
 * directly. Positions 1 to 4 show the shared progress dialog and start one loader each; the
 * matching listener callback later hands its result to open. open closes the dialog and either
 * starts the screen or shows a short failure message. Schedule and results open the same match
 * list screen, told apart only by the SCHEDULE extra.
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

import com.obvelin.Activities.LiveLineActivity;
import com.obvelin.Activities.MatchListActivity;
import com.obvelin.Activities.NewsActivity;
import com.obvelin.Activities.PointsTableActivity;
import com.obvelin.R;
import com.obvelin.ui.SplashDialog;
import com.fennevel.listener.PointsTableListener;
import com.fennevel.listener.ResultsListener;
import com.fennevel.listener.ScheduleListener;
import com.fennevel.listener.DataListener;
import com.fennevel.matches.MatchesLoader;
import com.fennevel.news.NewsManager;
import com.fennevel.schedule.ScheduleFetcher;
import com.fennevel.standings.PointsTableSeriesLoader;

/**
 * The home grid. Live Line opens at once; each other card starts its loader and opens its screen
 * only once that loader has reported its data cached, since those screens read the cache unchecked.
 */
public class CardAdapter extends RecyclerView.Adapter implements ScheduleListener, ResultsListener, PointsTableListener, DataListener {

    /**
     * The order fixes what each position means in openCard, so reordering changes which loader a
     * card starts.
     */
    private static final String[] CARDS = {"Live Line", "Schedule", "Results", "Points Table", "News"};

    public Activity activity;
    /**
     * One dialog is shared by all cards; openCard shows it and only open dismisses it.
     */
    private SplashDialog progressDialog;

    public CardAdapter(Activity activity) {
        this.activity = activity;
        progressDialog = new SplashDialog(activity);
    }

    @Override
    public int getItemCount() {
        return CARDS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item, parent, false);

        // Each card is just its inflated view. onBindViewHolder sets the title on that view
        // directly, so card_item's root must be a TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(CARDS[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCard(position);
            }
        });
    }

    private void openCard(int position) {
        if (position == 0) {
            activity.startActivity(new Intent(activity, LiveLineActivity.class));
            return;
        }
        progressDialog.show();
        if (position == 1) {
            new ScheduleFetcher().fetchSchedule(activity);
        } else if (position == 2) {
            new MatchesLoader().fetchMatches(activity);
        } else if (position == 3) {
            new PointsTableSeriesLoader().fetchPointsTable(activity);
        } else {
            new NewsManager().loadNews(activity);
        }
    }

    private void open(Boolean loaded, Intent intent) {
        // Dismissed before the check, so the dialog closes on success and failure alike.
        progressDialog.dismiss();
        if (loaded) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Could not load, please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScheduleLoaded(Boolean loaded) {
        open(loaded, new Intent(activity, MatchListActivity.class).putExtra(MatchListActivity.SCHEDULE, true));
    }

    @Override
    public void onResultsLoaded(Boolean loaded) {
        open(loaded, new Intent(activity, MatchListActivity.class));
    }

    @Override
    public void onPointsTableLoaded(Boolean loaded) {
        open(loaded, new Intent(activity, PointsTableActivity.class));
    }

    @Override
    public void onNewsLoaded(Boolean loaded) {
        open(loaded, new Intent(activity, NewsActivity.class));
    }
}
