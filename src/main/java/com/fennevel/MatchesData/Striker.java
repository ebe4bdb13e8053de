package com.fennevel.MatchesData;

/**
 * The striking batsman of the miniscore. No field of it is read.
 */
public class Striker
{
}
