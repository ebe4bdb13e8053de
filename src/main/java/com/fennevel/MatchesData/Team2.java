/*
 * Bean holding team two's id as a string; FlagUrlBuilder.team2FlagUrl puts this id into the flag
 * URL.
 */
package com.fennevel.MatchesData;

/**
 * Team two of a match as the feed names it; the id also picks the team's flag image.
 */
public class Team2
{
    private String id;

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }
}
