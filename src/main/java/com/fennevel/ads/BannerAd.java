/*
 * Wraps a layout and an Activity so that a caller can show a banner and get one group's teams in a
 * single call, and can read the banner ad unit id from resources.
 */
package com.fennevel.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.fennevel.MatchesData.standing.QualifyingGroup;
import com.fennevel.AppResources;
import com.fennevel.standings.PointsTableSeriesLoader;

import java.util.List;

/**
 * A banner for one points-table page, put into the given layout, together with that page's rows.
 */
public class BannerAd {
    private RelativeLayout layout;
    private Activity activity;

    public BannerAd(RelativeLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    /**
     * Shows the banner and returns the teams of the 1-based group of the loaded table.
     */
    public List<QualifyingGroup> getGroupTeams(int page) {
        // A new PointsTableSeriesLoader is made on each call. showBannerAd reads only MatchesCache
        // and its arguments, and every call adds another AdView to the same layout.
        return new PointsTableSeriesLoader().showBannerAd(page, layout, activity);
    }

    public String getAdUnitId() {
        // Resolved through the Activity's resources, so it needs the Activity passed to the
        // constructor.
        return activity.getString(AppResources.Ids.ad_banner);
    }
}
