package com.fennevel.listener;

import java.util.List;

public interface StateListener {
    /**
     * Interface fields are implicitly static final; both of these stay null.
     */
    static List<String> labels = null;
    static int[] codes = null;

    void onState(Boolean active);
}
