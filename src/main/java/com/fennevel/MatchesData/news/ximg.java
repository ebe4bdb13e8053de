package com.fennevel.MatchesData.news;

/**
 * Same fields as img but a distinct type, so one cannot be assigned or passed where the other is
 * expected.
 */
public class ximg {
    private String iht;

    private String ipath;

    private String iwth;

    public String getIht() {
        return iht;
    }

    public void setIht(String iht) {
        this.iht = iht;
    }

    public String getIpath() {
        return ipath;
    }

    public void setIpath(String ipath) {
        this.ipath = ipath;
    }

    public String getIwth() {
        return iwth;
    }

    public void setIwth(String iwth) {
        this.iwth = iwth;
    }
}
