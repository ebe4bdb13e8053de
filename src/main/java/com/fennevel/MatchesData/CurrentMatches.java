/*
 * Represents one entry of the match list that MatchesFetcher builds with Gson. Gson fills these
 * fields by name from each element of the downloaded JSON array, and fills the nested Header,
 * MiniScore, Team1 and Team2 objects the same way. Renaming a field breaks that mapping without
 * any error and leaves the field null.
 */
package com.fennevel.MatchesData;

import java.util.ArrayList;

/**
 * Represents a current cricket match
 */
public class CurrentMatches {
    private String datapath;
    private Header header;
    private String matchId;
    private MiniScore miniscore;
    private String srs;
    /**
     * This is a raw ArrayList, so Gson fills it with its default element types, such as maps for
     * JSON objects and Double for numbers. Callers must cast each element themselves.
     */
    private ArrayList srs_category;
    private String srsid;
    private Team1 team1;
    private Team2 team2;

    // Constructor
    public CurrentMatches() {
    }

    // Getters
    public String getDatapath() {
        return datapath;
    }

    public Header getHeader() {
        return header;
    }

    public String getMatchId() {
        return matchId;
    }

    public MiniScore getMiniscore() {
        return miniscore;
    }

    public String getSrs() {
        return srs;
    }

    public ArrayList getSrs_category() {
        return srs_category;
    }

    public String getSrsid() {
        return srsid;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public Team2 getTeam2() {
        return team2;
    }

    // Setters
    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMiniscore(MiniScore miniscore) {
        this.miniscore = miniscore;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public void setSrs_category(ArrayList srs_category) {
        this.srs_category = srs_category;
    }

    public void setSrsid(String srsid) {
        this.srsid = srsid;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }
}
