/*
 * Bean for one scorecard player, holding the feed's id and fName as strings, each with a getter
 * and a setter.
 */
package com.fennevel.MatchesData;

/**
 * A player of the scorecard; batsman, bowler and fall-of-wicket rows find the name by id.
 */
public class Player
{
    private String id;

    private String fName;

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    /**
     * The accessors are getfName and setfName with a lower-case f, matching the field name.
     */
    public String getfName ()
    {
        return fName;
    }

    public void setfName (String fName)
    {
        this.fName = fName;
    }
}
