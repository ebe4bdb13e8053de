/*
 * Callback contract delivering an int paired with text, and separately an index.
 */
package com.fennevel.listener;

import java.util.List;

public interface TextListener {
    /**
     * Interface fields are implicitly public static final, so both stay null.
     */
    static List<String> labels = null;
    static int[] codes = null;

    void onText(int value, String text);

    void onIndex(int index);
}
