/*
 * Carries one bowler's figures, including noball and wideball counts, as eight independent string
 * fields with plain accessors.
 */
package com.fennevel.MatchesData;

public class Bowlers {
    /**
     * No value is derived from another. sr is stored as given and is not recalculated when run or
     * over changes, so a caller that updates one must update the others to keep them consistent.
     */
    private String bowlerId;
    private String maiden;
    private String noball;
    private String over;
    private String run;
    private String sr;
    private String wicket;
    private String wideball;

    // Constructor
    public Bowlers() {
    }

    // Getters
    public String getBowlerId() {
        return bowlerId;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getNoball() {
        return noball;
    }

    public String getOver() {
        return over;
    }

    public String getRun() {
        return run;
    }

    public String getSr() {
        return sr;
    }

    public String getWicket() {
        return wicket;
    }

    public String getWideball() {
        return wideball;
    }

    // Setters
    public void setBowlerId(String bowlerId) {
        this.bowlerId = bowlerId;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public void setNoball(String noball) {
        this.noball = noball;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public void setWideball(String wideball) {
        this.wideball = wideball;
    }
}
