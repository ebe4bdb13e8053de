package com.fennevel.MatchesData.news;

import java.util.ArrayList;

/**
 * One news article: headline, id and story. The story list is raw-typed, so its element type is
 * not checked when reading.
 */
public class Detail_News {
    private String hline;

    private String id;

    private ArrayList story;

    public String getHline() {
        return hline;
    }

    public void setHline(String hline) {
        this.hline = hline;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList getStory() {
        return story;
    }

    public void setStory(ArrayList story) {
        this.story = story;
    }
}
