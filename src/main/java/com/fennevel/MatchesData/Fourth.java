/*
 * Carries the same sixteen fields and accessors as First, field for field, but declares no common
 * supertype or interface. A value of one therefore cannot be passed where the other is expected,
 * and code handling both must name each type. Each accessor is a direct get or set of one private
 * field, nothing parses the run, over or wicket strings, and fields are null until set. Lists and
 * the nested Extras and Total objects are held by reference, so sharing one instance between two
 * Fourth objects shares its changes.
 */
package com.fennevel.MatchesData;

import java.util.List;

public class Fourth
{
    /**
     * The list passed to setBatsmen is stored, not copied.
     */
    private List<Batsman> batsmen;

    private String battingteam;

    private String battingteamid;

    private List<Bowlers> bowlers;

    private String bowlingteam;

    private String bowlingteamid;

    /**
     * Extras and Total are separate objects from the runs and wickets strings below, and nothing
     * here keeps them consistent with each other.
     */
    private Extras extras;

    private List<Fow> fow;

    private String innDesc;

    private String nextbatsman;

    /**
     * Kept as text exactly as set, so comparing or summing overs requires parsing it outside this
     * class.
     */
    private String overs;

    private List<PowerPlays> powerPlays;

    private String RR;

    private String runs;

    private Total total;

    /**
     * A String, not a number, so a null or non-numeric value is stored without complaint.
     */
    private String wickets;

    public List<Batsman> getBatsmen ()
    {
        return batsmen;
    }

    public void setBatsmen (List<Batsman> batsmen)
    {
        this.batsmen = batsmen;
    }

    public String getBattingteam ()
    {
        return battingteam;
    }

    public void setBattingteam (String battingteam)
    {
        this.battingteam = battingteam;
    }

    public String getBattingteamid ()
    {
        return battingteamid;
    }

    public void setBattingteamid (String battingteamid)
    {
        this.battingteamid = battingteamid;
    }

    public List<Bowlers> getBowlers ()
    {
        return bowlers;
    }

    public void setBowlers (List<Bowlers> bowlers)
    {
        this.bowlers = bowlers;
    }

    public String getBowlingteam ()
    {
        return bowlingteam;
    }

    public void setBowlingteam (String bowlingteam)
    {
        this.bowlingteam = bowlingteam;
    }

    public String getBowlingteamid ()
    {
        return bowlingteamid;
    }

    public void setBowlingteamid (String bowlingteamid)
    {
        this.bowlingteamid = bowlingteamid;
    }

    public Extras getExtras ()
    {
        return extras;
    }

    public void setExtras (Extras extras)
    {
        this.extras = extras;
    }

    public List<Fow> getFow ()
    {
        return fow;
    }

    public void setFow (List<Fow> fow)
    {
        this.fow = fow;
    }

    public String getInnDesc ()
    {
        return innDesc;
    }

    public void setInnDesc (String innDesc)
    {
        this.innDesc = innDesc;
    }

    public String getNextbatsman ()
    {
        return nextbatsman;
    }

    public void setNextbatsman (String nextbatsman)
    {
        this.nextbatsman = nextbatsman;
    }

    public String getOvers ()
    {
        return overs;
    }

    public void setOvers (String overs)
    {
        this.overs = overs;
    }

    public List<PowerPlays> getPowerPlays ()
    {
        return powerPlays;
    }

    public void setPowerPlays (List<PowerPlays> powerPlays)
    {
        this.powerPlays = powerPlays;
    }

    public String getRR ()
    {
        return RR;
    }

    public void setRR (String RR)
    {
        this.RR = RR;
    }

    public String getRuns ()
    {
        return runs;
    }

    public void setRuns (String runs)
    {
        this.runs = runs;
    }

    public Total getTotal ()
    {
        return total;
    }

    public void setTotal (Total total)
    {
        this.total = total;
    }

    public String getWickets ()
    {
        return wickets;
    }

    public void setWickets (String wickets)
    {
        this.wickets = wickets;
    }
}
