/*
 * Keeps a short batsman summary as six string fields with matching getters and setters. Nothing is
 * derived or checked, and each value stays null until its setter runs.
 */
package com.fennevel.MatchesData;

public class BatsmanMini {
    private String ballsFaced;
    private String fours;
    private String id;
    private String runs;
    private String sixes;
    private String sName;

    // Constructor
    public BatsmanMini() {
    }

    // Getters
    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getId() {
        return id;
    }

    public String getRuns() {
        return runs;
    }

    public String getSixes() {
        return sixes;
    }

    /**
     * The accessors for sName keep the field's lower-case s followed by a capital N, which gives
     * getsName and setsName rather than getSName.
     */
    public String getsName() {
        return sName;
    }

    // Setters
    public void setBallsFaced(String ballsFaced) {
        this.ballsFaced = ballsFaced;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
