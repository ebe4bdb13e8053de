/*
 * Success and failure come through separate methods, so an implementer must handle both to learn
 * how a story fetch ended.
 */
package com.fennevel.listener;

/**
 * Told how the fetch of one story ended: onStoryStatus(1) once its details are cached, and
 * onStoryResult with the status and the reply when it failed.
 */
public interface StoryListener {
    void onStoryStatus(int status);

    void onStoryResult(int status, String result);
}
