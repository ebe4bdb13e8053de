/*
 * Groups the match officials for MiniScoreCard and ScoreCard as four references of four declared
 * types: Referee, Umpire1, Umpire2 and Umpire3.
 */
package com.fennevel.MatchesData;

public class Official
{
    /**
     * Setters accept null and leave that slot empty, and getters return whatever was last stored.
     */
    private Referee referee;

    private Umpire1 umpire1;

    private Umpire2 umpire2;

    private Umpire3 umpire3;

    public Referee getReferee() {
        return referee;
    }

    public Umpire1 getUmpire1() {
        return umpire1;
    }

    public Umpire2 getUmpire2() {
        return umpire2;
    }

    public Umpire3 getUmpire3() {
        return umpire3;
    }

    public void setReferee(Referee referee) {
        this.referee = referee;
    }

    public void setUmpire1(Umpire1 umpire1) {
        this.umpire1 = umpire1;
    }

    public void setUmpire2(Umpire2 umpire2) {
        this.umpire2 = umpire2;
    }

    public void setUmpire3(Umpire3 umpire3) {
        this.umpire3 = umpire3;
    }
}
