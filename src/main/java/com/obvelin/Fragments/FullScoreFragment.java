/*
 * Builds the scorecard screen for one innings from the loaded match data. onCreate reads the page
 * number from the arguments. onCreateView inflates the layout, registers the fragment as the
 * static loader callback and runs loadScores. loadScores shows a banner ad and wires
 * pull-to-refresh, then reads the innings for the page from a ScoreCardLoader and fills the
 * extras, totals, run rate and the batsman, bowler, fall-of-wicket and powerplay lists, each
 * stretched by setListViewHeight to show every row. A later refresh comes back through onComplete,
 * which runs all of loadScores again, and onScoreCardLoaded passes completion on to the host
 * activity.
 */
package com.obvelin.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelin.R;
import com.obvelin.adapters.BatsmanAdapter;
import com.obvelin.adapters.BowlerAdapter;
import com.obvelin.adapters.FowAdapter;
import com.obvelin.adapters.PowerPlayAdapter;
import com.obvelin.callback.LoadCallback;
import com.fennevel.MatchesData.First;
import com.fennevel.MatchesData.Fourth;
import com.fennevel.MatchesData.Fow;
import com.fennevel.MatchesData.PowerPlays;
import com.fennevel.MatchesData.Second;
import com.fennevel.MatchesData.Third;
import com.fennevel.listener.ScoreCardListener;
import com.fennevel.network.ScoreCardLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Shows the scorecard of one innings, chosen by pageNumber 1 to 4. It listens to loader completion
 * (onComplete rebuilds the views) and to the reloaded score card (onScoreCardLoaded ends the
 * pull-to-refresh spinner).
 */
public class FullScoreFragment extends Fragment implements LoadCallback, ScoreCardListener {


    /**
     * The four adapters are static, so every FullScoreFragment shares them, and each run of
     * loadScores replaces whatever an earlier page stored.
     */
    private static BatsmanAdapter batsmenAdapter;
    private static BowlerAdapter bowlersAdapter;
    private static PowerPlayAdapter powerPlayAdapter;
    private static FowAdapter fowAdapter;
    /**
     * Innings to show, 1 to 4, read in onCreate; any other value skips every branch in loadScores
     * and leaves the score views as the layout defines them.
     */
    private int pageNumber;
    /**
     * Assigned in loadScores, and onScoreCardLoaded calls it, so that callback needs loadScores to
     * have run first.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Application context taken in onCreateView and passed to every adapter and to each refresh
     * load.
     */
    private Context context;
    private View rootView;
    /**
     * The host activity when it implements LoadCallback, otherwise null.
     */
    private LoadCallback scoreCallback;

    /**
     * The framework re-creates fragments through this no-argument constructor and restores the
     * arguments bundle, so the page survives recreation only when it was set through newInstance.
     */
    public FullScoreFragment() {
    }

    /**
     * The page is stored under ARG_PAGE, the same key onCreate reads back.
     */
    public static FullScoreFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        FullScoreFragment fragment = new FullScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on each view creation and again on each onComplete, so the ad request, the refresh
     * listener and all adapters are built anew each time rather than updated in place.
     */
    private void loadScores() {
        final AdView adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A failed request sets the banner GONE so it takes no space; a later successful load
        // makes it visible again.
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

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.ptr_layout);
        // A pull only starts a new score card load and touches no views here. The redraw arrives
        // through onComplete, because the pull registers this fragment as
        // ScoreCardLoader.callback.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ScoreCardLoader.callback = FullScoreFragment.this;
                ScoreCardLoader cardLoader = new ScoreCardLoader();
                cardLoader.loadScoreCard(context);
            }
        });

        // Heading of the fall-of-wicket list; each page below has its own rule for when it is
        // hidden.
        TextView tvFow = (TextView) rootView.findViewById(R.id.tv_fow);

        // A fresh loader is used only to hand out the innings for this page; the four branches
        // differ in which getter they call and in how they hide the fall-of-wicket heading.
        ScoreCardLoader cardLoader = new ScoreCardLoader();
        if (pageNumber == 1) {
            First innings = cardLoader.getFirstInnings();
            // The five extras arrive as strings and are summed with parseInt, so a null or
            // non-numeric value throws and the empty catch leaves tv_extras unchanged. Example:
            // byes 1, leg byes 2, wides 3, no-balls 0, penalty 0 give
            // "Extras(6):b-1,w-3,nb-0,lb-2,penalty-0"; the label order differs from the parse
            // order.
            try {
                String by = innings.getExtras().getByes();
                String lb = innings.getExtras().getLegByes();
                String wd = innings.getExtras().getWideBalls();
                String nb = innings.getExtras().getNoBalls();
                String p = innings.getExtras().getPenalty();

                int total = Integer.parseInt(by) + Integer.parseInt(lb) + Integer.parseInt(wd) + Integer.parseInt(nb) + Integer.parseInt(p);

                TextView textView = (TextView) rootView.findViewById(R.id.tv_extras);
                textView.setText("Extras(" + total + "):b-" + by + ",w-" + wd + ",nb-" + nb + ",lb-" + lb + ",penalty-" + p);
            } catch (Exception e) {

            }

            // Unlike pages 2 to 4, the header and the batting and bowling lists here are outside
            // any try, so a null innings or total throws out of loadScores to onCreateView or
            // onComplete. Example: runs 150, wickets 3 and overs 20 show as the team name followed
            // by "150/3(20overs)", then "Total:150/3".
            TextView score_total = (TextView) rootView.findViewById(R.id.tv_teamscore);
            score_total.setText(innings.getBattingteam() + " " + innings.getTotal().getRuns() + "/" + innings.getTotal().getWickets() + "(" + innings.getTotal().getOvers() + "overs)");

            TextView total_score = (TextView) rootView.findViewById(R.id.tv_total);
            total_score.setText("Total:" + innings.getTotal().getRuns() + "/" + innings.getTotal().getWickets());

            TextView rrtext = (TextView) rootView.findViewById(R.id.tv_rr);
            rrtext.setText("RR:" + innings.getTotal().getRurrate());

            ListView bat = (ListView) rootView.findViewById(R.id.lv_batsman);
            batsmenAdapter = new BatsmanAdapter(context, innings.getBatsmen());
            bat.setAdapter(batsmenAdapter);
            // Must follow setAdapter, because the height is measured from the adapter's rows.
            setListViewHeight(bat);

            ListView bowl = (ListView) rootView.findViewById(R.id.lv_bowling);
            bowlersAdapter = new BowlerAdapter(context, innings.getBowlers());
            bowl.setAdapter(bowlersAdapter);
            setListViewHeight(bowl);

            List<Fow> fows = innings.getFow();
            // An empty list leaves the heading shown above an empty list; only an exception, such
            // as from a null list, hides it.
            try {
                if (fows.size() > 0) {
                    ListView fow = (ListView) rootView.findViewById(R.id.lv_fow);
                    fowAdapter = new FowAdapter(context, fows);
                    fow.setAdapter(fowAdapter);
                    setListViewHeight(fow);
                }
            } catch (Exception e) {
                tvFow.setVisibility(View.GONE);
            }

            LinearLayout la = (LinearLayout) rootView.findViewById(R.id.ll_powerplay);
            // The powerplay block is hidden both when the list is empty and when reading it
            // throws.
            try {
                List<PowerPlays> powerPlays = innings.getPowerPlays();
                if (powerPlays.size() > 0) {
                    ListView powerPlaysList = (ListView) rootView.findViewById(R.id.lv_power);
                    powerPlayAdapter = new PowerPlayAdapter(context, powerPlays);
                    powerPlaysList.setAdapter(powerPlayAdapter);
                    setListViewHeight(powerPlaysList);
                } else {
                    la.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                la.setVisibility(View.GONE);
            }
        } else if (pageNumber == 2) {
            Second secondInnings = cardLoader.getSecondInnings();

            try {
                String by = secondInnings.getExtras().getByes();
                String lb = secondInnings.getExtras().getLegByes();
                String wd = secondInnings.getExtras().getWideBalls();
                String nb = secondInnings.getExtras().getNoBalls();
                String p = secondInnings.getExtras().getPenalty();

                int total = Integer.parseInt(by) + Integer.parseInt(lb) + Integer.parseInt(wd) + Integer.parseInt(nb) + Integer.parseInt(p);

                TextView textView = (TextView) rootView.findViewById(R.id.tv_extras);
                textView.setText("Extras(" + total + "):b-" + by + ",w-" + wd + ",nb-" + nb + ",lb-" + lb + ",penalty-" + p);
            } catch (Exception e) {

            }
            // Here the header and both lists share one try, so an exception at any step silently
            // skips the rest of the group and leaves those views with their previous content.
            try {

                TextView score_total = (TextView) rootView.findViewById(R.id.tv_teamscore);
                score_total.setText(secondInnings.getBattingteam() + " " + secondInnings.getTotal().getRuns() + "/" + secondInnings.getTotal().getWickets() + "(" + secondInnings.getTotal().getOvers() + "overs)");

                TextView total_score = (TextView) rootView.findViewById(R.id.tv_total);
                total_score.setText("Total:" + secondInnings.getTotal().getRuns() + "/" + secondInnings.getTotal().getWickets());

                TextView rrtext = (TextView) rootView.findViewById(R.id.tv_rr);
                rrtext.setText("RR:" + secondInnings.getTotal().getRurrate());

                ListView bat = (ListView) rootView.findViewById(R.id.lv_batsman);
                batsmenAdapter = new BatsmanAdapter(context, secondInnings.getBatsmen());
                bat.setAdapter(batsmenAdapter);
                setListViewHeight(bat);

                ListView bowl = (ListView) rootView.findViewById(R.id.lv_bowling);
                bowlersAdapter = new BowlerAdapter(context, secondInnings.getBowlers());
                bowl.setAdapter(bowlersAdapter);
                setListViewHeight(bowl);
            } catch (Exception e) {
            }

            // Same rule as page 1: an empty list keeps the heading, and only an exception hides
            // it.
            try {
                List<Fow> fows = secondInnings.getFow();
                if (fows.size() > 0) {
                    ListView fow = (ListView) rootView.findViewById(R.id.lv_fow);
                    fowAdapter = new FowAdapter(context, fows);
                    fow.setAdapter(fowAdapter);
                    setListViewHeight(fow);
                }
            } catch (Exception e) {
                tvFow.setVisibility(View.GONE);
            }


            LinearLayout la = (LinearLayout) rootView.findViewById(R.id.ll_powerplay);
            try {
                List<PowerPlays> powerPlays = secondInnings.getPowerPlays();
                if (powerPlays.size() > 0) {
                    ListView powerPlaysList = (ListView) rootView.findViewById(R.id.lv_power);
                    powerPlayAdapter = new PowerPlayAdapter(context, powerPlays);
                    powerPlaysList.setAdapter(powerPlayAdapter);
                    setListViewHeight(powerPlaysList);
                } else {
                    la.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                la.setVisibility(View.GONE);
            }

        } else if (pageNumber == 3) {
            Third inns = cardLoader.getThirdInnings();

            try {
                String by = inns.getExtras().getByes();
                String lb = inns.getExtras().getLegByes();
                String wd = inns.getExtras().getWideBalls();
                String nb = inns.getExtras().getNoBalls();
                String p = inns.getExtras().getPenalty();

                int total = Integer.parseInt(by) + Integer.parseInt(lb) + Integer.parseInt(wd) + Integer.parseInt(nb) + Integer.parseInt(p);

                TextView textView = (TextView) rootView.findViewById(R.id.tv_extras);
                textView.setText("Extras(" + total + "):b-" + by + ",w-" + wd + ",nb-" + nb + ",lb-" + lb + ",penalty-" + p);
            } catch (Exception e) {

            }
            try {

                TextView score_total = (TextView) rootView.findViewById(R.id.tv_teamscore);
                score_total.setText(inns.getBattingteam() + " " + inns.getTotal().getRuns() + "/" + inns.getTotal().getWickets() + "(" + inns.getTotal().getOvers() + "overs)");

                TextView total_score = (TextView) rootView.findViewById(R.id.tv_total);
                total_score.setText("Total:" + inns.getTotal().getRuns() + "/" + inns.getTotal().getWickets());

                TextView rrtext = (TextView) rootView.findViewById(R.id.tv_rr);
                rrtext.setText("RR:" + inns.getTotal().getRurrate());

                ListView bat = (ListView) rootView.findViewById(R.id.lv_batsman);
                batsmenAdapter = new BatsmanAdapter(context, inns.getBatsmen());
                bat.setAdapter(batsmenAdapter);
                setListViewHeight(bat);

                ListView bowl = (ListView) rootView.findViewById(R.id.lv_bowling);
                bowlersAdapter = new BowlerAdapter(context, inns.getBowlers());
                bowl.setAdapter(bowlersAdapter);
                setListViewHeight(bowl);
            } catch (Exception e) {
            }
            // On this page an empty list hides the heading, while an exception is swallowed and
            // leaves it shown.
            try {
                List<Fow> fows = inns.getFow();
                if (fows.size() == 0) {
                    tvFow.setVisibility(View.GONE);
                }
                if (fows.size() > 0) {

                    ListView fow = (ListView) rootView.findViewById(R.id.lv_fow);
                    fowAdapter = new FowAdapter(context, fows);
                    fow.setAdapter(fowAdapter);
                    setListViewHeight(fow);
                }
            } catch (Exception e) {

            }

            LinearLayout la = (LinearLayout) rootView.findViewById(R.id.ll_powerplay);
            try {
                List<PowerPlays> powerPlays = inns.getPowerPlays();
                if (powerPlays.size() > 0) {
                    ListView powerPlaysList = (ListView) rootView.findViewById(R.id.lv_power);
                    powerPlayAdapter = new PowerPlayAdapter(context, powerPlays);
                    powerPlaysList.setAdapter(powerPlayAdapter);
                    setListViewHeight(powerPlaysList);
                } else {
                    la.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                la.setVisibility(View.GONE);
            }
        } else if (pageNumber == 4) {
            Fourth fourth = cardLoader.getFourthInnings();

            try {
                String by = fourth.getExtras().getByes();
                String lb = fourth.getExtras().getLegByes();
                String wd = fourth.getExtras().getWideBalls();
                String nb = fourth.getExtras().getNoBalls();
                String p = fourth.getExtras().getPenalty();

                int total = Integer.parseInt(by) + Integer.parseInt(lb) + Integer.parseInt(wd) + Integer.parseInt(nb) + Integer.parseInt(p);

                TextView textView = (TextView) rootView.findViewById(R.id.tv_extras);
                textView.setText("Extras(" + total + "):b-" + by + ",w-" + wd + ",nb-" + nb + ",lb-" + lb + ",penalty-" + p);
            } catch (Exception e) {

            }
            try {

                TextView score_total = (TextView) rootView.findViewById(R.id.tv_teamscore);
                score_total.setText(fourth.getBattingteam() + " " + fourth.getTotal().getRuns() + "/" + fourth.getTotal().getWickets() + "(" + fourth.getTotal().getOvers() + "overs)");

                TextView total_score = (TextView) rootView.findViewById(R.id.tv_total);
                total_score.setText("Total:" + fourth.getTotal().getRuns() + "/" + fourth.getTotal().getWickets());

                TextView rrtext = (TextView) rootView.findViewById(R.id.tv_rr);
                rrtext.setText("RR:" + fourth.getTotal().getRurrate());

                ListView bat = (ListView) rootView.findViewById(R.id.lv_batsman);
                batsmenAdapter = new BatsmanAdapter(context, fourth.getBatsmen());
                bat.setAdapter(batsmenAdapter);
                setListViewHeight(bat);

                ListView bowl = (ListView) rootView.findViewById(R.id.lv_bowling);
                bowlersAdapter = new BowlerAdapter(context, fourth.getBowlers());
                bowl.setAdapter(bowlersAdapter);
                setListViewHeight(bowl);
            } catch (Exception e) {

            }
            // Page 4 hides the heading both for an empty list and on an exception.
            try {
                List<Fow> fows = fourth.getFow();

                if (fows.size() == 0) {
                    tvFow.setVisibility(View.GONE);
                }

                if (fows.size() > 0) {
                    ListView fow = (ListView) rootView.findViewById(R.id.lv_fow);
                    fowAdapter = new FowAdapter(context, fows);
                    fow.setAdapter(fowAdapter);
                    setListViewHeight(fow);
                }
            } catch (Exception e) {
                tvFow.setVisibility(View.GONE);
            }

            LinearLayout la = (LinearLayout) rootView.findViewById(R.id.ll_powerplay);
            try {
                List<PowerPlays> powerPlays = fourth.getPowerPlays();
                if (powerPlays.size() > 0) {
                    ListView powerPlaysList = (ListView) rootView.findViewById(R.id.lv_power);
                    powerPlayAdapter = new PowerPlayAdapter(context, powerPlays);
                    powerPlaysList.setAdapter(powerPlayAdapter);
                    setListViewHeight(powerPlaysList);
                } else {
                    la.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                la.setVisibility(View.GONE);
            }
        }
    }

    // Sizes the list to the summed height of all its rows so it does not scroll on its own
    public static void setListViewHeight(ListView listView) {
        // Every row is built with a null convertView and measured with an unspecified spec,
        // so each row reports its natural height before the list has been laid out.
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there are no rows to measure, so the list keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // getView runs once per row on each call, so the work grows with the row count, and the
        // views built here serve only for measuring.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them. Example: 3 rows of 40 px with a 2 px divider give
        // 120 + 2 × 2 = 124.
        // An empty list gets no divider, so its height is 0 and never a negative layout constant.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter
                .getCount() - 1, 0));
        // Setting the params again requests a new layout that uses the height just computed.
        listView.setLayoutParams(params);
    }

    @Override
    public void onScoreCardLoaded(Boolean loaded) {
        refreshLayout.setRefreshing(false);
        if (scoreCallback != null) {
            scoreCallback.onComplete();
        }
    }

    @Override
    public void onComplete() {
        loadScores();

    }

    /**
     * The host activity is optional. If it does not implement LoadCallback, scoreCallback stays
     * null and onScoreCardLoaded skips the notification.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoadCallback) {
            scoreCallback = (LoadCallback) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment made with the bare constructor, so the fragment must
        // come from newInstance or this line throws.
        pageNumber = getArguments().getInt("ARG_PAGE");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scores, container, false);
        // The application context is not tied to the activity, so the adapters holding it,
        // including the static ones, do not keep the activity alive.
        context = getActivity().getApplicationContext();
        // This field is static, so only the most recently created FullScoreFragment is registered.
        // An earlier page receives loader callbacks again once it is pulled to refresh.
        ScoreCardLoader.callback = this;
        // findViewById works on the freshly inflated tree, so every view can be filled before the
        // view is attached.
        loadScores();
        return rootView;
    }
}
