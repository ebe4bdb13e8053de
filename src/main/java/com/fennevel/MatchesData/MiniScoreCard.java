/*
 * Gathers what one compact match view needs: the same Header, Official, Player list and ScoreTeam1
 * and ScoreTeam2 sides that ScoreCard holds, plus a MiniScore snapshot, lists of BatsmanMini and
 * BowlerMini rows, and a list of CommLines. Unlike ScoreCard it has no Innings field. Each
 * accessor reads or writes one field and never copies, so lists and nested objects stay shared
 * with whoever set them.
 */
package com.fennevel.MatchesData;

import java.util.List;

/**
 * Compact card for one match.
 */
public class MiniScoreCard
{
    /**
     * The name is singular but the field is a list, read through getBatsman and setBatsman;
     * likewise bowler holds a list of BowlerMini.
     */
    private List<BatsmanMini> batsman;

    private List<BowlerMini> bowler;

    private List<CommLines> commlines;

    private String datapath;

    private Header header;

    private String matchId;

    /**
     * The accessors are getMiniscore and setMiniscore with a lower-case s, while the type is
     * MiniScore.
     */
    private MiniScore miniscore;

    private Official official;

    private List<Player> players;

    /**
     * srs and srsid are separate strings, and nothing keeps them in step.
     */
    private String srs;

    private String srsid;

    private ScoreTeam1 team1;

    private ScoreTeam2 team2;

    public List<BatsmanMini> getBatsman() {
        return batsman;
    }

    public List<BowlerMini> getBowler() {
        return bowler;
    }

    public List<CommLines> getCommlines() {
        return commlines;
    }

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

    public void setBatsman(List<BatsmanMini> batsman) {
        this.batsman = batsman;
    }

    public void setBowler(List<BowlerMini> bowler) {
        this.bowler = bowler;
    }

    public void setCommlines(List<CommLines> commlines) {
        this.commlines = commlines;
    }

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
