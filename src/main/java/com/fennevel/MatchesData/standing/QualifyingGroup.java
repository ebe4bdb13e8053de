package com.fennevel.MatchesData.standing;

/**
 * One team's row in a standings table. Int counts default to 0 when unset, while runrate, forValue
 * and againstValue are strings that default to null.
 */
public class QualifyingGroup {
    private String againstValue;

    private int draw;

    private String forValue;

    private int lost;

    private int noresults;

    /**
     * played is set on its own and is not derived from won, lost, tie, draw and noresults. Nothing
     * here keeps them summing to it.
     */
    private int played;

    private int pointsscored;

    /**
     * Set independently of forValue and againstValue, so it is not recomputed when they change.
     */
    private double quotient;

    private String runrate;

    private int teamId;

    private String teamName;

    private int tie;

    private int won;

    public String getAgainstValue() {
        return againstValue;
    }

    public void setAgainstValue(String againstValue) {
        this.againstValue = againstValue;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public String getForValue() {
        return forValue;
    }

    public void setForValue(String forValue) {
        this.forValue = forValue;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getNoresults() {
        return noresults;
    }

    public void setNoresults(int noresults) {
        this.noresults = noresults;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getPointsscored() {
        return pointsscored;
    }

    public void setPointsscored(int pointsscored) {
        this.pointsscored = pointsscored;
    }

    public double getQuotient() {
        return quotient;
    }

    public void setQuotient(double quotient) {
        this.quotient = quotient;
    }

    public String getRunrate() {
        return runrate;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTie() {
        return tie;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

}
