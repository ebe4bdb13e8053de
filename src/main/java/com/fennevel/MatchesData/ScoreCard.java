/*
 * Setters store references as given and getters hand them back, so a List<Player> or nested Header
 * passed in stays shared with the caller. Compared with MiniScoreCard, it drops the MiniScore, the
 * BatsmanMini, BowlerMini and CommLines lists in favour of one Innings object.
 */
package com.fennevel.MatchesData;

import java.util.List;

/**
 * Full card for one match: header, officials, players and the two ScoreTeam sides around a single
 * Innings value. Strings are held unparsed, and fields are null until set.
 */
public class ScoreCard {

    private String datapath;

    private Header header;

    /**
     * The field is named Innings, like its type. Inside setInnings the bare name Innings resolves
     * to this field, because Java prefers a variable over a type when a simple name could be
     * either, so the assignment stores the parameter here.
     */
    private Innings Innings;

    /**
     * Kept as text, and nothing compares it with the header's mnum or with srsid.
     */
    private String matchId;

    private Official official;

    private List<Player> players;

    private String srs;

    private String srsid;

    private ScoreTeam1 team1;

    private ScoreTeam2 team2;

    public String getDatapath() {
        return datapath;
    }

    public Header getHeader() {
        return header;
    }

    public Innings getInnings() {
        return Innings;
    }

    public String getMatchId() {
        return matchId;
    }

    public Official getOfficial() {
        return official;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public String getSrs() {
        return srs;
    }

    public String getSrsid() {
        return srsid;
    }

    public ScoreTeam1 getTeam1() {
        return team1;
    }

    public ScoreTeam2 getTeam2() {
        return team2;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setInnings(Innings innings) {
        Innings = innings;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOfficial(Official official) {
        this.official = official;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public void setSrs(String srs) {
        this.srs = srs;
    }

    public void setSrsid(String srsid) {
        this.srsid = srsid;
    }

    public void setTeam1(ScoreTeam1 team1) {
        this.team1 = team1;
    }

    public void setTeam2(ScoreTeam2 team2) {
        this.team2 = team2;
    }
}
