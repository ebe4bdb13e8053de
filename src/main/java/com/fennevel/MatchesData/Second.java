package com.fennevel.MatchesData;

/**
 * The second innings of a scorecard. It has First's fields and accessors, so its scorecard page
 * reads it as it reads the first.
 */
public class Second extends First
{
}
