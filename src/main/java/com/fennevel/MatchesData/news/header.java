package com.fennevel.MatchesData.news;

/**
 * The header of a story. No field of it is read.
 */
public class header {
}
