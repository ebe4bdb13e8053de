/*
 * Shows a live cricket score screen that polls one JSON endpoint and copies its fields into text
 * views. onCreate builds the toolbar, shows a non-cancelable SplashDialog, binds the TextViews,
 * fetches once at once, and posts a Runnable on the Handler that refetches every
 * refreshIntervalMs. Each Volley response arrives on the main thread, is parsed into the String
 * fields and is then written to the views. onDestroy clears the Handler to end the polling. An
 * interstitial ad is loaded at creation and shown, if it is ready, when the user leaves by back or
 * by the up arrow.
 */
package com.obvelin.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obvelin.R;
import com.obvelin.ui.AdConfig;
import com.obvelin.ui.SplashDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import org.json.JSONObject;

public class LiveLineActivity extends AppCompatActivity {

    /**
     * Parsed copies of the latest matchDetails object, one per JSON key. A status-1 response
     * overwrites all of them before any view is touched.
     */
    private String title, detail, run, over, wicket, crr, playingTeamName, bowlerName, batsman1Name, batsman1Ball, batsman1Run, batsman2Name, batsman2Ball, batsman2Run, team1, team2, sessionOver, team1Run, team2Run, target, comment, rrr, team1Ball, team2Ball, ball, no, yes, playedTeamName, playedRun, playedWicket, playedOver, playedRR;
    /**
     * Bound once in onCreate. titleView comes from the inflated toolbar title view, not from the
     * activity layout.
     */
    private TextView titleView, matchDetailsView, playingTeamNameView, playingTeamRunView, playingTeamWicketView, playingTeamOverView, playingTeamCrView, playedTeamNameView, playedTeamRunView, playedTeamWicketView, playedTeamOverView, playedTeamCrView, batsman1NameView, batsman1RunView, batsman1BallView, batsman2NameView, batsman2RunView, batsman2BallView, bowlerNameView, team1NameView, team1RunView, team1BallView, team2NameView, team2RunView, team2BallView, sessionOverView, commentsView, targetView, rrrView, noView, yesView, totalBallsView;
    private AdView adView;
    /**
     * Delay in milliseconds before the first scheduled refresh and between later ones. The fetch
     * in onCreate is immediate, so requests go out at about 0, 3000 and 6000 ms, and so on.
     */
    private int refreshIntervalMs = 3000;
    private AdRequest adRequest;
    /**
     * Shown only in onCreate and dismissed by whichever response or error arrives first. Later
     * callbacks find it hidden and skip the dismiss.
     */
    private SplashDialog progressDialog;
    private Handler handler;
    private InterstitialAd interstitialAd;
    private AdConfig adIds;

    /**
     * Creates a fresh InterstitialAd for the AdConfig unit id and starts loading it. When an ad is
     * closed the listener calls this method again, which replaces the field with a new object so
     * another ad can load. showInterstitialAd reads the field, which onCreate sets by calling this
     * early.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adIds.getAdUnitId());
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
    }

    /**
     * Sends one request through the shared MyApp queue. Success goes to handleLiveLineResponse and
     * failure goes to the error listener, and both close the splash dialog if it is still showing.
     */
    private void fetchLiveLine() {
        // A GET with an empty JSON object as body. Each call queues a new request without waiting
        // for the last one, and responses are delivered on the main thread.
        MyApp.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, "http://api.example/index.php/service/getRate", new JSONObject(new HashMap()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                handleLiveLineResponse(object);
            }

            // Every getString call runs before the first setText, so a missing key throws
            // JSONException and no view changes. A non-numeric over value throws
            // NumberFormatException after the title, detail, team name, run and wicket views have
            // already changed, which leaves the screen partly refreshed. Both exceptions land in
            // the catch below.
            private void handleLiveLineResponse(JSONObject response) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("getLiveLine", response.toString());

                    JSONObject responseObject;
                    // Only a status of 1 updates anything. A missing status reads as 0 through
                    // optInt, so that body, like any other status, only closes the dialog and
                    // leaves the previous values on screen.
                    if (response.optInt("status") != 0 && response.optInt("status") == 1) {
                        responseObject = response.getJSONObject("matchDetails");
                        title = responseObject.getString("rTitle");
                        detail = responseObject.getString("rDetail");
                        run = responseObject.getString("run");
                        over = responseObject.getString("over");
                        wicket = responseObject.getString("wicket");
                        crr = responseObject.getString("crr");
                        playingTeamName = responseObject.getString("playingTeamName");
                        bowlerName = responseObject.getString("bowlerName");
                        batsman1Name = responseObject.getString("batsman1Name");
                        batsman1Ball = responseObject.getString("batsman1Ball");
                        batsman1Run = responseObject.getString("batsman1Run");
                        batsman2Name = responseObject.getString("batsman2Name");
                        batsman2Ball = responseObject.getString("batsman2Ball");
                        batsman2Run = responseObject.getString("batsman2Run");
                        team1 = responseObject.getString("team1");
                        team2 = responseObject.getString("team2");
                        sessionOver = responseObject.getString("sessionOver");
                        team1Run = responseObject.getString("team1Run");
                        team2Run = responseObject.getString("team2Run");
                        target = responseObject.getString("target");
                        comment = responseObject.getString("comment");
                        rrr = responseObject.getString("rrr");
                        team1Ball = responseObject.getString("team1Ball");
                        team2Ball = responseObject.getString("team2Ball");
                        ball = responseObject.getString("ball");
                        no = responseObject.getString("no");
                        yes = responseObject.getString("yes");
                        playedTeamName = responseObject.getString("playedTeamName");
                        playedRun = responseObject.getString("playedRun");
                        playedWicket = responseObject.getString("playedWicket");
                        playedOver = responseObject.getString("playedOver");
                        playedRR = responseObject.getString("playedRR");
                        // Replaces the toolbar's initial Live Line text with the server's title.
                        titleView.setText(title);
                        matchDetailsView.setText(detail);
                        playingTeamNameView.setText(playingTeamName);
                        playingTeamRunView.setText(run);
                        playingTeamWicketView.setText(wicket);
                        // the server sends a ball count; shown as overs.balls
                        playingTeamOverView.setText(String.valueOf((Integer.parseInt(over.trim())/6) + (Integer.parseInt(over.trim())%6)/10.0));
                        playingTeamCrView.setText(crr);
                        playedTeamNameView.setText(playedTeamName);
                        playedTeamRunView.setText(playedRun);
                        playedTeamWicketView.setText(playedWicket);
                        playedTeamOverView.setText(playedOver);
                        playedTeamCrView.setText(playedRR);
                        targetView.setText(target);
                        totalBallsView.setText(ball);
                        rrrView.setText(rrr);
                        batsman1NameView.setText(batsman1Name);
                        batsman1RunView.setText(batsman1Run);
                        batsman1BallView.setText(batsman1Ball);
                        batsman2NameView.setText(batsman2Name);
                        batsman2RunView.setText(batsman2Run);
                        batsman2BallView.setText(batsman2Ball);
                        bowlerNameView.setText(bowlerName);
                        team1NameView.setText(team1);
                        team1RunView.setText(team1Run);
                        team1BallView.setText(team1Ball);
                        team2NameView.setText(team2);
                        team2RunView.setText(team2Run);
                        team2BallView.setText(team2Ball);
                        sessionOverView.setText(sessionOver);
                        noView.setText(no);
                        yesView.setText(yes);
                        // A blank or whitespace-only comment shows a fixed placeholder instead of
                        // an empty field.
                        if (comment.trim().equals("")) {
                            commentsView.setText("No Comments.");
                        } else {
                            commentsView.setText(comment);
                        }
                    }
                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                    Log.e("Server Error-1", "Error : " + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("Server Error-2", "Error : " + error.toString());
            }
        }));
    }

    /**
     * Shows the interstitial only once its load has finished. Otherwise the call does nothing and
     * the user leaves without an ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before the default back handling finishes the activity.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveline);

        adIds = new AdConfig();
        loadInterstitialAd();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Inflated with no parent and set as the action bar's custom view, which is why the
        // default title is hidden just above.
        View view = LayoutInflater.from(this).inflate(R.layout.titleview, null);
        titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText("Live Line");
        getSupportActionBar().setCustomView(view);

        progressDialog = new SplashDialog(this);
        progressDialog.setCancelable(false);
        // Non-cancelable, so the screen stays covered until the first response or error dismisses
        // it.
        progressDialog.show();

        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        handler = new Handler();

        matchDetailsView = (TextView) findViewById(R.id.tvMatchDetails);
        // The match-detail line blinks continuously, driven by the blinking_animation resource.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        matchDetailsView.startAnimation(blinkAnimation);

        batsman1NameView = (TextView) findViewById(R.id.tvFirstBatsMan);
        batsman1RunView = (TextView) findViewById(R.id.tvFirstBatsManRun);
        batsman2NameView = (TextView) findViewById(R.id.tvSecondBatsMan);
        batsman2RunView = (TextView) findViewById(R.id.tvSecondBatsManRun);
        bowlerNameView = (TextView) findViewById(R.id.tvBowlerName);
        sessionOverView = (TextView) findViewById(R.id.tvSessionOver);
        commentsView = (TextView) findViewById(R.id.tvComments);
        targetView = (TextView) findViewById(R.id.tvTarget);
        playingTeamNameView = (TextView) findViewById(R.id.tvPlayingTeamName);
        batsman1BallView = (TextView) findViewById(R.id.tvBatM1Ball);
        batsman2BallView = (TextView) findViewById(R.id.tvBatM2Ball);
        totalBallsView = (TextView) findViewById(R.id.tvTotalBalls);
        playingTeamRunView = (TextView) findViewById(R.id.tvPlayingTeamRun);
        playingTeamWicketView = (TextView) findViewById(R.id.tvPlayingTeamWicket);
        playingTeamOverView = (TextView) findViewById(R.id.tvPlayingTeamOver);
        playingTeamCrView = (TextView) findViewById(R.id.tvPlayingTeamCR);
        playedTeamNameView = (TextView) findViewById(R.id.tvPlayedTeamName);
        playedTeamRunView = (TextView) findViewById(R.id.tvPlayedTeamRun);
        playedTeamWicketView = (TextView) findViewById(R.id.tvPlayedTeamWicket);
        playedTeamOverView = (TextView) findViewById(R.id.tvPlayedTeamOver);
        playedTeamCrView = (TextView) findViewById(R.id.tvPlayedTeamCR);
        rrrView = (TextView) findViewById(R.id.tvRRR);
        team1NameView = (TextView) findViewById(R.id.tvTeamOne);
        team1RunView = (TextView) findViewById(R.id.tvTeamOneRun);
        team1BallView = (TextView) findViewById(R.id.tvTeamOneBall);
        team2NameView = (TextView) findViewById(R.id.tvTeamTwo);
        team2RunView = (TextView) findViewById(R.id.tvTeamTwoRun);
        team2BallView = (TextView) findViewById(R.id.tvTeamTwoBall);
        noView = (TextView) findViewById(R.id.tvNo);
        yesView = (TextView) findViewById(R.id.tvYes);

        // The first fetch goes out right away rather than waiting one interval.
        fetchLiveLine();

        // refresh the live line periodically
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchLiveLine();
                handler.postDelayed(this, refreshIntervalMs);
            }
        }, refreshIntervalMs);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this Handler, which ends
            // the refresh loop. Without it the Runnable would keep fetching and writing to views
            // after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (adView != null) {
            // Releases the banner's resources. onPause and onResume below keep the banner in step
            // with the activity lifecycle.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts like back: it shows the interstitial if one is ready and then
        // finishes. Other items fall to the default handling.
        if (id == android.R.id.home) {
            showInterstitialAd();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
