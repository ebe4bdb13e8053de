/*
 * Callback that PointsTableSeriesLoader.fetchPointsTable calls with true after caching a parsed
 * table, and with false on any failure.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * As interface fields these are implicitly public static final and null.
 */
public interface PointsTableListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onPointsTableLoaded(Boolean loaded);
}
