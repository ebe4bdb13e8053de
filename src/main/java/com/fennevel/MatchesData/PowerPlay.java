/*
 * Describes an over span by OverFrom, OverTo and type Strings. The setters assign the capitalised
 * fields without this because their parameter names differ in case.
 */
package com.fennevel.MatchesData;

public class PowerPlay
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

    public String getType() {
        return type;
    }

    public void setOverFrom(String overFrom) {
        OverFrom = overFrom;
    }

    public void setOverTo(String overTo) {
        OverTo = overTo;
    }

    public void setType(String type) {
        this.type = type;
    }

}
