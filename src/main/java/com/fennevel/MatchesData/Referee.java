/*
 * Holds the referee slot of Official as two Strings, country and refereename, each stored and
 * returned unchanged by its accessor pair.
 */
package com.fennevel.MatchesData;

public class Referee
{
    private String country;

    private String refereename;

    public String getCountry ()
    {
        return country;
    }

    public void setCountry (String country)
    {
        this.country = country;
    }

    public String getRefereename ()
    {
        return refereename;
    }

    public void setRefereename (String refereename)
    {
        this.refereename = refereename;
    }
}
