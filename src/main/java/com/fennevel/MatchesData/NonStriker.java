/*
 * Holds the non-striking batsman for MiniScore as fullName plus balls, runs, fours and sixes, each
 * a String stored and returned as set.
 */
package com.fennevel.MatchesData;

public class NonStriker
{
    /**
     * Counts are text, so nothing checks that they are numeric or consistent with one another.
     */
    private String balls;

    private String fours;

    /**
     * Identified only by name, with no id field to match it against a Player.
     */
    private String fullName;

    private String runs;

    private String sixes;

    public String getBalls ()
    {
        return balls;
    }

    public void setBalls (String balls)
    {
        this.balls = balls;
    }

    public String getFours ()
    {
        return fours;
    }

    public void setFours (String fours)
    {
        this.fours = fours;
    }

    public String getFullName ()
    {
        return fullName;
    }

    public void setFullName (String fullName)
    {
        this.fullName = fullName;
    }

    public String getRuns ()
    {
        return runs;
    }

    public void setRuns (String runs)
    {
        this.runs = runs;
    }

    public String getSixes ()
    {
        return sixes;
    }

    public void setSixes (String sixes)
    {
        this.sixes = sixes;
    }
}
