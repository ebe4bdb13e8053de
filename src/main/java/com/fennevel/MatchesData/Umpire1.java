package com.fennevel.MatchesData;

/**
 * An umpire of the match officials. No field of it is read.
 */
public class Umpire1
{
}
