package com.fennevel.MatchesData;

/**
 * Team two of a scorecard. No field of it is read.
 */
public class ScoreTeam2
{
}
