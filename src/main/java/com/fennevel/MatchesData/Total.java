/*
 * Bean for an innings total with four string fields, each written and read only through its own
 * setter and getter.
 */
package com.fennevel.MatchesData;

/**
 * An innings total. All values are kept as the feed's strings.
 */
public class Total
{
    private String runs;

    private String wickets;

    private String overs;

    /**
     * Named rurrate as it stands and kept as unparsed text, like the other three fields, so a
     * caller that needs a number must parse it.
     */
    private String rurrate;

    public String getRuns ()
    {
        return runs;
    }

    public void setRuns (String runs)
    {
        this.runs = runs;
    }

    public String getWickets ()
    {
        return wickets;
    }

    public void setWickets (String wickets)
    {
        this.wickets = wickets;
    }

    public String getOvers ()
    {
        return overs;
    }

    public void setOvers (String overs)
    {
        this.overs = overs;
    }

    public String getRurrate ()
    {
        return rurrate;
    }

    public void setRurrate (String rurrate)
    {
        this.rurrate = rurrate;
    }
}
