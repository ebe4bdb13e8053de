/*
 * Single-method callback; onMatchLoaded takes a boxed Boolean, so a caller can pass true, false or
 * null.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * Implicitly static final interface fields; labels and codes are always null.
 */
public interface MatchListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onMatchLoaded(Boolean loaded);
}
