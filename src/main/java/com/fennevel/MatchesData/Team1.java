/*
 * Bean holding team one's id as a string; FlagUrlBuilder.team1FlagUrl puts this id into the flag
 * URL.
 */
package com.fennevel.MatchesData;

/**
 * Team one of a match as the feed names it; the id also picks the team's flag image.
 */
public class Team1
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
