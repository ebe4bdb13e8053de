/*
 * Holds literal Android resource ids in the nested Ids class. BannerAd.getAdUnitId and
 * PointsTableSeriesLoader.showBannerAd both pass Ids.ad_banner to getString to get the banner's ad
 * unit id.
 */
package com.fennevel;

/**
 * Resource ids used by the SDK.
 */
public final class AppResources {

    /**
     * Literal integer IDs rather than references to a generated R class, so they must be changed
     * by hand whenever the app's resource IDs change.
     */
    public static final class Ids {
        /**
         * Both ad callers resolve this id with getString, so it must name a string resource in the
         * running app.
         */
        public static final int ad_banner = 2131427358;
        public static final int app_name = 2131427359;
        public static final int common_google_play_services_unknown_issue = 2131427363;
        public static final int status_bar_notification_info_overflow = 2131427377;
        public static final int s1 = 2131427369;
        public static final int s2 = 2131427370;
        public static final int s3 = 2131427371;
        public static final int s4 = 2131427372;
        public static final int s5 = 2131427373;
        public static final int s6 = 2131427374;
        public static final int s7 = 2131427375;
    }
}
