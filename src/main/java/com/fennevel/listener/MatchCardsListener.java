/*
 * Single-method callback; onMatchCardsLoaded takes a boxed Boolean, so a caller can pass true,
 * false or null.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * Implicitly public static final interface fields, fixed at null for good.
 */
public interface MatchCardsListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onMatchCardsLoaded(Boolean loaded);
}
