/*
 * Single-method callback; onResultsLoaded takes a boxed Boolean, so a caller can pass true, false
 * or null.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * Interface fields are implicitly public static final, so these stay null.
 */
public interface ResultsListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onResultsLoaded(Boolean loaded);
}
