package com.fennevel.MatchesData;

/**
 * Team one of a scorecard. No field of it is read.
 */
public class ScoreTeam1
{
}
