package com.fennevel.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.fennevel.MatchesData.standing.QualifyingGroup;
import com.fennevel.Resources2;
import com.fennevel.standings.PointsTableLoader2;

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
    public List<QualifyingGroup> getSquadPlayers(int page) {
        return new PointsTableLoader2().showBannerAd(page, layout, activity);
    }

    public String getAdText() {
        return activity.getString(Resources2.Ids.ad_banner);
    }
}
