/*
 * Bundles match-level text shared by MiniScoreCard, ResultMatches and ScoreCard, which each keep
 * one Header reference. All seventeen fields are Strings with one getter and one setter each. The
 * accessors are listed in a different order from the fields, but each is bound to its own field.
 * No value is parsed, so startdt, enddt, stTme and stTmeGMT stay as the exact text given.
 */
package com.fennevel.MatchesData;

public class Header
{
    /**
     * The accessors keep the upper-case name as getMOM and setMOM, and the same holds for NoOfIngs
     * and TW.
     */
    private String MOM;

    private String NoOfIngs;

    private String TW;

    private String addnStatus;

    private String decisn;

    private String enddt;

    private String grnd;

    private String mchDesc;

    /**
     * mchState and status are independent fields, and nothing here derives one from the other.
     */
    private String mchState;

    private String mnum;

    /**
     * Held beside stTmeGMT as a separate string, so setting one never updates the other.
     */
    private String stTme;

    private String stTmeGMT;

    private String startdt;

    private String status;

    private String type;

    private String vcity;

    private String vcountry;

    /**
     * Getters and setters here are grouped by kind rather than paired, but each reads or writes
     * only the field it names.
     */
    public String getAddnStatus() {
        return addnStatus;
    }

    public String getDecisn() {
        return decisn;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getGrnd() {
        return grnd;
    }

    public String getMOM ()
    {
        return MOM;
    }

    public void setMOM (String MOM)
    {
        this.MOM = MOM;
    }

    public String getNoOfIngs ()
    {
        return NoOfIngs;
    }

    public void setNoOfIngs (String NoOfIngs)
    {
        this.NoOfIngs = NoOfIngs;
    }

    public String getTW ()
    {
        return TW;
    }

    public void setTW (String TW)
    {
        this.TW = TW;
    }

    public void setAddnStatus(String addnStatus) {
        this.addnStatus = addnStatus;
    }

    public void setDecisn(String decisn) {
        this.decisn = decisn;
    }

    public void setEnddt(String enddt) {
        this.enddt = enddt;
    }

    public void setGrnd(String grnd) {
        this.grnd = grnd;
    }

    public String getMchDesc() {
        return mchDesc;
    }

    public String getMchState() {
        return mchState;
    }

    public void setMchDesc(String mchDesc) {
        this.mchDesc = mchDesc;
    }

    public void setMchState(String mchState) {
        this.mchState = mchState;
    }

    public String getMnum() {
        return mnum;
    }

    public String getStTme() {
        return stTme;
    }

    public String getStTmeGMT() {
        return stTmeGMT;
    }

    public String getStartdt() {
        return startdt;
    }

    public void setMnum(String mnum) {
        this.mnum = mnum;
    }

    public void setStTme(String stTme) {
        this.stTme = stTme;
    }

    public void setStTmeGMT(String stTmeGMT) {
        this.stTmeGMT = stTmeGMT;
    }

    public void setStartdt(String startdt) {
        this.startdt = startdt;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getVcity ()
    {
        return vcity;
    }

    public void setVcity (String vcity)
    {
        this.vcity = vcity;
    }

    public String getVcountry ()
    {
        return vcountry;
    }

    public void setVcountry (String vcountry)
    {
        this.vcountry = vcountry;
    }
}
