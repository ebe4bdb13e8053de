/*
 * Callback pair for loading groups: onGroupsLoaded receives a status code, and onGroupsFailed
 * receives a status together with the response text.
 */
package com.fennevel.listener;

import java.util.List;

/**
 * Interface fields are implicitly public static final, so these stay null.
 */
public interface GroupsListener {
    static List<String> labels = null;
    static int[] codes = null;

    void onGroupsLoaded(int status);

    void onGroupsFailed(int status, String response);
}
