/*
 * Holds one entry of the fow lists in First and Fourth: the id of the out batsman plus overnbr,
 * run and wicketnbr, all as unparsed Strings.
 */
package com.fennevel.MatchesData;

public class Fow
{
    /**
     * Refers to a batsman only by an id string; no link to a Batsman object is kept.
     */
    private String outBatsmanId;

    private String overnbr;

    private String run;

    private String wicketnbr;

    public String getOutBatsmanId ()
    {
        return outBatsmanId;
    }

    public void setOutBatsmanId (String outBatsmanId)
    {
        this.outBatsmanId = outBatsmanId;
    }

    public String getOvernbr ()
    {
        return overnbr;
    }

    public void setOvernbr (String overnbr)
    {
        this.overnbr = overnbr;
    }

    public String getRun ()
    {
        return run;
    }

    public void setRun (String run)
    {
        this.run = run;
    }

    public String getWicketnbr ()
    {
        return wicketnbr;
    }

    public void setWicketnbr (String wicketnbr)
    {
        this.wicketnbr = wicketnbr;
    }
}
