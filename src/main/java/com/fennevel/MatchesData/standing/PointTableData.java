package com.fennevel.MatchesData.standing;

/**
 * Standings for one series. numQual and considerGroup are strings, so parse them before counting
 * or comparing.
 */
public class PointTableData {
    private String considerGroup;

    /**
     * A single object that itself holds several named team lists.
     */
    private PointTableGroup group;

    private String numQual;

    private String seriesId;

    private String seriesName;

    public String getConsiderGroup() {
        return considerGroup;
    }

    public void setConsiderGroup(String considerGroup) {
        this.considerGroup = considerGroup;
    }

    public PointTableGroup getGroup() {
        return group;
    }

    public void setGroup(PointTableGroup group) {
        this.group = group;
    }

    public String getNumQual() {
        return numQual;
    }

    public void setNumQual(String numQual) {
        this.numQual = numQual;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
