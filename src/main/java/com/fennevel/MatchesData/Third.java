package com.fennevel.MatchesData;

import java.util.List;

/**
 * The third innings of a scorecard, with the parts its scorecard page shows.
 */
public class Third
{
    private List<Batsman> batsmen;

    private String battingteam;

    private List<Bowlers> bowlers;

    private Extras extras;

    private List<Fow> fow;

    private List<PowerPlays> powerPlays;

    private Total total;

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

    public List<Bowlers> getBowlers ()
    {
        return bowlers;
    }

    public void setBowlers (List<Bowlers> bowlers)
    {
        this.bowlers = bowlers;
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

    public List<PowerPlays> getPowerPlays ()
    {
        return powerPlays;
    }

    public void setPowerPlays (List<PowerPlays> powerPlays)
    {
        this.powerPlays = powerPlays;
    }

    public Total getTotal ()
    {
        return total;
    }

    public void setTotal (Total total)
    {
        this.total = total;
    }
}
