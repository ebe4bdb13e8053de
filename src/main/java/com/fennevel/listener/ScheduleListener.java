/*
 * Single-method callback; onScheduleLoaded takes a boxed Boolean, so a caller can pass true, false
 * or null as the outcome.
 */
package com.fennevel.listener;

import java.util.List;

public interface ScheduleListener {
    /**
     * Implicitly public static final like every interface field, so always null.
     */
    static List<String> labels = null;
    static int[] codes = null;

    void onScheduleLoaded(Boolean loaded);
}
