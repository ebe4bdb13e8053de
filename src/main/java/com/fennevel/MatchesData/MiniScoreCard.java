package com.fennevel.MatchesData;

/**
 * Compact card for one match. Types are written fully qualified even though they sit in this same
 * package, so the short names refer to the same classes.
 */
public class MiniScoreCard
{
    private java.util.List<BatsmanMini> batsman;

    private java.util.List<com.fennevel.MatchesData.BowlerMini> bowler;

    private java.util.List<com.fennevel.MatchesData.CommLines> commlines;

    /**
     * datapath is kept as a plain String and is never read or combined within this class.
     */
    private String datapath;

    private com.fennevel.MatchesData.Header header;

    private String matchId;

    private com.fennevel.MatchesData.MiniScore miniscore;

    private com.fennevel.MatchesData.Official official;

    private java.util.List<com.fennevel.MatchesData.Player> players;

    private String srs;

    private String srsid;

    /**
     * Teams use ScoreTeam1 and ScoreTeam2 here, as in ScoreCard, whereas ResultMatches uses Team1
     * and Team2. The types differ, so values cannot be moved between them directly.
     */
    private com.fennevel.MatchesData.ScoreTeam1 team1;

    private com.fennevel.MatchesData.ScoreTeam2 team2;

    /**
     * Each list getter returns the held reference rather than a copy, and returns null until its
     * setter runs.
     */
    public java.util.List<BatsmanMini> getBatsman() {
        return batsman;
    }

    public java.util.List<BowlerMini> getBowler() {
        return bowler;
    }

    public java.util.List<CommLines> getCommlines() {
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

    public java.util.List<Player> getPlayers() {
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

    public void setBatsman(java.util.List<BatsmanMini> batsman) {
        this.batsman = batsman;
    }

    public void setBowler(java.util.List<BowlerMini> bowler) {
        this.bowler = bowler;
    }

    public void setCommlines(java.util.List<CommLines> commlines) {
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

    public void setPlayers(java.util.List<Player> players) {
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
