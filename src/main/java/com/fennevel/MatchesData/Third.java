package com.fennevel.MatchesData;

/**
 * The third innings of a scorecard. It has First's fields and accessors, so its scorecard page
 * reads it as it reads the first.
 */
public class Third extends First
{
}
