/*
 * Holds one entry of the powerPlays list in First and Fourth: OverFrom, OverTo, Runs and type as
 * Strings, each with a getter and setter that store the value unchanged.
 */
package com.fennevel.MatchesData;

public class PowerPlays
{
    private String OverFrom;

    private String OverTo;

    private String Runs;

    private String type;

    public String getOverFrom() {
        return OverFrom;
    }

    public String getOverTo() {
        return OverTo;
    }

    public String getRuns() {
        return Runs;
    }

    public String getType() {
        return type;
    }

    public void setOverFrom(String overFrom) {
        OverFrom = overFrom;
    }

    public void setOverTo(String overTo) {
        OverTo = overTo;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public void setType(String type) {
        this.type = type;
    }
}
