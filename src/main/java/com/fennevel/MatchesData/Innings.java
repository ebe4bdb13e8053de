/*
 * Holds up to four innings of a scorecard as plain bean fields, each written and read through its
 * own setter and getter; a field stays null until its setter runs.
 */
package com.fennevel.MatchesData;

/**
 * The up to four innings of a scorecard; an innings not yet played reads as null.
 */
public class Innings
{
    /**
     * Second and Third extend First, so those two innings carry the same fields and accessors as
     * this one.
     */
    private First first;

    private Second second;

    private Third third;

    private Fourth fourth;

    public First getFirst ()
    {
        return first;
    }

    public void setFirst (First first)
    {
        this.first = first;
    }

    public Second getSecond ()
    {
        return second;
    }

    public void setSecond (Second second)
    {
        this.second = second;
    }

    public Third getThird ()
    {
        return third;
    }

    public void setThird (Third third)
    {
        this.third = third;
    }

    public Fourth getFourth ()
    {
        return fourth;
    }

    public void setFourth (Fourth fourth)
    {
        this.fourth = fourth;
    }
}
