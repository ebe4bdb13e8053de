/*
 * Captures a compact snapshot of a match in progress for MiniScoreCard and ResultMatches. It holds
 * ids, scores and overs for the batting and bowling teams, a Striker and NonStriker pair, a Bowler
 * and an NsBowler, and text fields such as crr, rrr, cprtshp, prevOvers and lWkt. Every value is
 * stored exactly as set and returned unchanged. Nothing checks that batteamid and bowlteamid
 * differ or that the scores agree with the player objects, and fields are null until their setters
 * run.
 */
package com.fennevel.MatchesData;

public class MiniScore
{
    private String batteamid;

    /**
     * Kept as the text given, so any arithmetic on it needs parsing outside this class.
     */
    private String batteamscore;

    private Bowler bowler;

    private String bowlteamid;

    private String bowlteamovers;

    private String bowlteamscore;

    private String cprtshp;

    private String crr;

    private NonStriker nonStriker;

    /**
     * The field and its accessors getNsbowler and setNsbowler use a lower-case b, unlike the type
     * NsBowler.
     */
    private NsBowler nsbowler;

    /**
     * overs, oversleft, prevOvers and bowlteamovers are four independent strings, so setting one
     * leaves the others untouched.
     */
    private String overs;

    private String oversleft;

    private String prevOvers;

    private String rrr;

    private Striker striker;

    /**
     * The accessors are getlWkt and setlWkt, with the lower-case l kept after get and set.
     */
    private String lWkt;

    public String getBatteamid() {
        return batteamid;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public Bowler getBowler() {
        return bowler;
    }

    public String getBowlteamid() {
        return bowlteamid;
    }

    public String getBowlteamovers() {
        return bowlteamovers;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public String getCprtshp() {
        return cprtshp;
    }

    public String getCrr() {
        return crr;
    }

    public NonStriker getNonStriker() {
        return nonStriker;
    }

    public NsBowler getNsbowler() {
        return nsbowler;
    }

    public String getOvers() {
        return overs;
    }

    public String getOversleft() {
        return oversleft;
    }

    public String getPrevOvers() {
        return prevOvers;
    }

    public String getRrr() {
        return rrr;
    }

    public Striker getStriker() {
        return striker;
    }

    public String getlWkt() {
        return lWkt;
    }

    public void setBatteamid(String batteamid) {
        this.batteamid = batteamid;
    }

    public void setBatteamscore(String batteamscore) {
        this.batteamscore = batteamscore;
    }

    public void setBowler(Bowler bowler) {
        this.bowler = bowler;
    }

    public void setBowlteamid(String bowlteamid) {
        this.bowlteamid = bowlteamid;
    }

    public void setBowlteamovers(String bowlteamovers) {
        this.bowlteamovers = bowlteamovers;
    }

    public void setBowlteamscore(String bowlteamscore) {
        this.bowlteamscore = bowlteamscore;
    }

    public void setCprtshp(String cprtshp) {
        this.cprtshp = cprtshp;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public void setNonStriker(NonStriker nonStriker) {
        this.nonStriker = nonStriker;
    }

    public void setNsbowler(NsBowler nsbowler) {
        this.nsbowler = nsbowler;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setOversleft(String oversleft) {
        this.oversleft = oversleft;
    }

    public void setPrevOvers(String prevOvers) {
        this.prevOvers = prevOvers;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }

    public void setStriker(Striker striker) {
        this.striker = striker;
    }

    public void setlWkt(String lWkt) {
        this.lWkt = lWkt;
    }
}
