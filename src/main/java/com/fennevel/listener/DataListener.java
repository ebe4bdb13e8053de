/*
 * A callback with one boxed Boolean, so a caller may also pass null.
 */
package com.fennevel.listener;

/**
 * Told whether the news index was loaded into MatchesCache.
 */
public interface DataListener {
    void onNewsLoaded(Boolean loaded);
}
