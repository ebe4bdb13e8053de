/*
 * Holds extras counts and their total as six strings with direct getters and setters, and no
 * logic.
 */
package com.fennevel.MatchesData;

public class Extras {
    private String byes;
    private String legByes;
    private String noBalls;
    private String penalty;
    /**
     * total is stored on its own and is never summed from the other five fields. It can therefore
     * disagree with them if only some of the setters are called.
     */
    private String total;
    private String wideBalls;

    // Constructor
    public Extras() {
    }

    // Getters
    public String getByes() {
        return byes;
    }

    public String getLegByes() {
        return legByes;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getTotal() {
        return total;
    }

    public String getWideBalls() {
        return wideBalls;
    }

    // Setters
    public void setByes(String byes) {
        this.byes = byes;
    }

    public void setLegByes(String legByes) {
        this.legByes = legByes;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWideBalls(String wideBalls) {
        this.wideBalls = wideBalls;
    }
}
