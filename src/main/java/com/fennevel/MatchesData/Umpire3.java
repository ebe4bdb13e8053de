package com.fennevel.MatchesData;

/**
 * The third umpire of the match officials. No field of it is read.
 */
public class Umpire3
{
}
