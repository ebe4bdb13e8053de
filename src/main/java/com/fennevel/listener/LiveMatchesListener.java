/*
 * Single-method callback; onLiveMatchesLoaded takes a boxed Boolean, so a caller can pass true,
 * false or null.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * Interface fields are implicitly static final; these two are always null.
 */
public interface LiveMatchesListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onLiveMatchesLoaded(Boolean loaded);
}
