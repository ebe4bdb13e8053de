/*
 * Holds a compact bowler summary in six string fields. Getters return exactly what the setters
 * stored, and unset fields read as null.
 */
package com.fennevel.MatchesData;

public class BowlerMini {
    /**
     * None of the figures are converted, so a caller must parse mdns, ovrs, runs or wkts before
     * comparing or adding them.
     */
    private String id;
    private String mdns;
    private String ovrs;
    private String runs;
    private String wkts;
    private String sName;

    // Constructor
    public BowlerMini() {
    }

    // Getters
    public String getId() {
        return id;
    }

    public String getMdns() {
        return mdns;
    }

    public String getOvrs() {
        return ovrs;
    }

    public String getRuns() {
        return runs;
    }

    public String getWkts() {
        return wkts;
    }

    public String getsName() {
        return sName;
    }

    // Setters
    public void setId(String id) {
        this.id = id;
    }

    public void setMdns(String mdns) {
        this.mdns = mdns;
    }

    public void setOvrs(String ovrs) {
        this.ovrs = ovrs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
