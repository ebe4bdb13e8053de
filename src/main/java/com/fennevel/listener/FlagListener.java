package com.fennevel.listener;

public interface FlagListener {
    /**
     * Boxed Boolean parameter, so a caller may pass null, not just true or false.
     */
    void onFlag(Boolean enabled);
}
