/*
 * Holds one batsman's figures as plain strings, filled through setters and read back through
 * getters with no checks or conversion. Every field starts as null, and nothing ties the values
 * together, so sr is not recomputed when run or ball changes.
 */
package com.fennevel.MatchesData;

/**
 * Batsman information in a match
 */
public class Batsman {
    /**
     * Counts and rates are text, so a caller doing sums must parse them itself and handle null or
     * non-numeric values.
     */
    private String ball;
    private String batsmanId;
    private String four;
    private String outdescription;
    private String run;
    private String six;
    private String sr;

    // Constructor
    public Batsman() {
    }

    // Getters
    public String getBall() {
        return ball;
    }

    public String getBatsmanId() {
        return batsmanId;
    }

    public String getFour() {
        return four;
    }

    public String getOutdescription() {
        return outdescription;
    }

    public String getRun() {
        return run;
    }

    public String getSix() {
        return six;
    }

    public String getSr() {
        return sr;
    }

    // Setters
    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setBatsmanId(String batsmanId) {
        this.batsmanId = batsmanId;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setOutdescription(String outdescription) {
        this.outdescription = outdescription;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
