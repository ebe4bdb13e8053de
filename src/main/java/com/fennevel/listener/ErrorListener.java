/*
 * Callback contract reporting, through one boxed flag, whether an error occurred.
 */
package com.fennevel.listener;

import java.util.List;

public interface ErrorListener {
    /**
     * Interface fields are implicitly public static final, so both stay null.
     */
    static List<String> labels = null;
    static int[] codes = null;

    void onError(Boolean hasError);
}
