/*
 * Holds the second bowler in MiniScore, read through getNsbowler, as fullName, maidens, overs,
 * runs and wicket Strings stored exactly as set.
 */
package com.fennevel.MatchesData;

public class NsBowler
{
    private String fullName;

    private String maidens;

    /**
     * Kept as text, and nothing here compares it with MiniScore's overs.
     */
    private String overs;

    private String runs;

    /**
     * The field name is singular, so the accessors are getWicket and setWicket.
     */
    private String wicket;

    public String getFullName ()
    {
        return fullName;
    }

    public void setFullName (String fullName)
    {
        this.fullName = fullName;
    }

    public String getMaidens ()
    {
        return maidens;
    }

    public void setMaidens (String maidens)
    {
        this.maidens = maidens;
    }

    public String getOvers ()
    {
        return overs;
    }

    public void setOvers (String overs)
    {
        this.overs = overs;
    }

    public String getRuns ()
    {
        return runs;
    }

    public void setRuns (String runs)
    {
        this.runs = runs;
    }

    public String getWicket ()
    {
        return wicket;
    }

    public void setWicket (String wicket)
    {
        this.wicket = wicket;
    }
}
