package com.fennevel.MatchesData.news;

/**
 * Image reference with path and size. Height and width are kept as strings, so callers must parse
 * them before using them as numbers.
 */
public class img {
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
