/*
 * A single-method callback told, through one Boolean, whether the result cards loaded.
 */
package com.fennevel.listener;

public interface ResultCardsListener {
    /**
     * Boxed Boolean parameter, so a caller may pass null, not just true or false.
     */
    void onResultCardsLoaded(Boolean loaded);
}
