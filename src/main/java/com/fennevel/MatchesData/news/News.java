/*
 * Holds the news index as a list of stories entries, set and read as a whole list.
 */
package com.fennevel.MatchesData.news;

import java.util.List;

/**
 * The news index: one entry per story.
 */
public class News {
    private List<stories> stories;

    public List<stories> getStories() {
        return stories;
    }

    public void setStories(List<stories> stories) {
        this.stories = stories;
    }
}
