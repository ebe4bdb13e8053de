/*
 * Holds a live scoring snapshot as 26 independent string fields, with fields such as runs,
 * wickets, overs, target, crr, rrr and pship, behind plain getters and setters. No method computes
 * or checks anything. Related values, such as runs and req_runs or overs and overs_left, are only
 * as consistent as the code that sets them.
 */
package com.fennevel.MatchesData;

public class Emparray {
    /**
     * Every value, numeric or not, is a String and starts as null. A caller must parse runs,
     * wickets, overs, target or the rate fields before doing arithmetic, and must expect null or
     * non-numeric text.
     */
    private String ballx;
    private String comment;
    private String crr;
    private String extra_shots;
    private String favourite;
    private String id;
    private String inn;
    /**
     * inn_runs and runs are separate fields. Nothing keeps them equal, and neither one is linked
     * to inn.
     */
    private String inn_runs;
    private String last_wicket;
    private String live_line;
    private String match_name;
    private String overs;
    private String overs_left;
    private String pship;
    /**
     * rate_1 and rate_2, like session_1 and session_2, are separate plain strings. The class sets
     * no order or relation between the two members of each pair.
     */
    private String rate_1;
    private String rate_2;
    private String req_runs;
    private String rrr;
    private String runs;
    private String runx;
    private String session_1;
    private String session_2;
    private String session_overs;
    private String target;
    private String team;
    private String wickets;

    // Constructor
    public Emparray() {
    }

    // Getters
    public String getBallx() {
        // Getters return the stored reference as it is, so on a newly constructed object every
        // getter returns null.
        return ballx;
    }

    public String getComment() {
        return comment;
    }

    public String getCrr() {
        return crr;
    }

    public String getExtra_shots() {
        return extra_shots;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getId() {
        return id;
    }

    public String getInn() {
        return inn;
    }

    public String getInn_runs() {
        return inn_runs;
    }

    public String getLast_wicket() {
        return last_wicket;
    }

    public String getLive_line() {
        return live_line;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getOvers() {
        return overs;
    }

    public String getOvers_left() {
        return overs_left;
    }

    public String getPship() {
        return pship;
    }

    public String getRate_1() {
        return rate_1;
    }

    public String getRate_2() {
        return rate_2;
    }

    public String getReq_runs() {
        return req_runs;
    }

    public String getRrr() {
        return rrr;
    }

    public String getRuns() {
        return runs;
    }

    public String getRunx() {
        return runx;
    }

    public String getSession_1() {
        return session_1;
    }

    public String getSession_2() {
        return session_2;
    }

    public String getSession_overs() {
        return session_overs;
    }

    public String getTarget() {
        return target;
    }

    public String getTeam() {
        return team;
    }

    public String getWickets() {
        return wickets;
    }

    // Setters
    public void setBallx(String ballx) {
        // Setters overwrite without any check, so passing null clears a value, and any text is
        // accepted as it is.
        this.ballx = ballx;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }

    public void setExtra_shots(String extra_shots) {
        this.extra_shots = extra_shots;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setInn_runs(String inn_runs) {
        this.inn_runs = inn_runs;
    }

    public void setLast_wicket(String last_wicket) {
        this.last_wicket = last_wicket;
    }

    public void setLive_line(String live_line) {
        this.live_line = live_line;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setOvers_left(String overs_left) {
        this.overs_left = overs_left;
    }

    public void setPship(String pship) {
        this.pship = pship;
    }

    public void setRate_1(String rate_1) {
        this.rate_1 = rate_1;
    }

    public void setRate_2(String rate_2) {
        this.rate_2 = rate_2;
    }

    public void setReq_runs(String req_runs) {
        this.req_runs = req_runs;
    }

    public void setRrr(String rrr) {
        this.rrr = rrr;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setRunx(String runx) {
        this.runx = runx;
    }

    public void setSession_1(String session_1) {
        this.session_1 = session_1;
    }

    public void setSession_2(String session_2) {
        this.session_2 = session_2;
    }

    public void setSession_overs(String session_overs) {
        this.session_overs = session_overs;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }
}
