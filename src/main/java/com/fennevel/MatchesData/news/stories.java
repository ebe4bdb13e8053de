package com.fennevel.MatchesData.news;

/**
 * One news list entry. Any field absent from the source stays null. img and ximg carry the same
 * three fields but are separate types, so each needs its own null check.
 */
public class stories {
    private String datapath;

    private header header;

    private String hline;

    private String id;

    private img img;

    private String intro;

    private ximg ximg;

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public header getHeader() {
        return header;
    }

    public void setHeader(header header) {
        this.header = header;
    }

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

    public img getImg() {
        return img;
    }

    public void setImg(img img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ximg getXimg() {
        return ximg;
    }

    public void setXimg(ximg ximg) {
        this.ximg = ximg;
    }
}
