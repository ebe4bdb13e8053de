/*
 * Single-method callback; onScoreCardLoaded takes a boxed Boolean, so a caller can pass true,
 * false or null as the outcome.
 */
package com.fennevel.listener;

import java.util.List;

public interface ScoreCardListener {
    /**
     * Interface fields are implicitly static final; both of these stay null.
     */
    static List<String> labels = null;
    static int[] codes = null;

    void onScoreCardLoaded(Boolean loaded);
}
