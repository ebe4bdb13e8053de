package com.fennevel.MatchesData.standing;

import java.util.List;

/**
 * Wraps the per-series point tables. The getter returns the stored list itself, not a copy.
 */
public class PointTableSeries {
    private List<PointTableSeriesData> pointsTable;

    public List<PointTableSeriesData> getPointsTable() {
        return pointsTable;
    }

    public void setPointsTable(List<PointTableSeriesData> pointsTable) {
        this.pointsTable = pointsTable;
    }
}
