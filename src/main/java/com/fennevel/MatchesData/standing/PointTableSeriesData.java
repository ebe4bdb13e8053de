/*
 * Bean for one points-table series. PointsTableSeriesLoader.getSeriesNames reads seriesName from
 * each cached entry, in table order.
 */
package com.fennevel.MatchesData.standing;

/**
 * One series of the points-table feed and the url of its table.
 */
public class PointTableSeriesData {
    private String seriesName;

    /**
     * Kept as a plain string; nothing here checks or parses it.
     */
    private String url;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
