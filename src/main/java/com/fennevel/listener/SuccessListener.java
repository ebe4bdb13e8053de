/*
 * Callback contract reporting, through one boxed flag, whether success occurred.
 */
package com.fennevel.listener;

import java.util.List;

public interface SuccessListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onSuccess(Boolean success);
}
