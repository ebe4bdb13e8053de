/*
 * Stores one bowler's line as five string fields behind plain getters and setters, with no
 * parsing, validation or defaults, so each value is null until it is set.
 */
package com.fennevel.MatchesData;

public class Bowler {
    private String fullName;
    private String maidens;
    /**
     * Overs stay as text, so a value with a decimal part is kept exactly as given and is not
     * converted to a count of balls.
     */
    private String overs;
    private String runs;
    private String wicket;

    // Constructor
    public Bowler() {
    }

    // Getters
    public String getFullName() {
        return fullName;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getOvers() {
        return overs;
    }

    public String getRuns() {
        return runs;
    }

    public String getWicket() {
        return wicket;
    }

    // Setters
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }
}
