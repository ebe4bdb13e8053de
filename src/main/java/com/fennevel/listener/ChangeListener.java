package com.fennevel.listener;

import java.util.List;

/**
 * Implicitly static final interface fields; labels and codes are always null.
 */
public interface ChangeListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onChange(Boolean changed);
}
