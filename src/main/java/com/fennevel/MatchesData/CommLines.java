/*
 * Holds one commentary entry as three strings, ballno, its text and an event value, each set and
 * read back unchanged.
 */
package com.fennevel.MatchesData;

/**
 * Commentary lines for a match
 */
public class CommLines {
    /**
     * ballno is text, so sorting entries by it compares characters, not numbers, unless the caller
     * parses it first.
     */
    private String ballno;
    private String commtxt;
    private String event;

    // Constructor
    public CommLines() {
    }

    // Getters
    public String getBallno() {
        return ballno;
    }

    public String getCommtxt() {
        return commtxt;
    }

    public String getEvent() {
        return event;
    }

    // Setters
    public void setBallno(String ballno) {
        this.ballno = ballno;
    }

    public void setCommtxt(String commtxt) {
        this.commtxt = commtxt;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
