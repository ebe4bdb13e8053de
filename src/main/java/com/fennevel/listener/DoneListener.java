package com.fennevel.listener;

import java.util.List;

/**
 * As interface fields these are implicitly public static final and null.
 */
public interface DoneListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onDone(Boolean done);
}
