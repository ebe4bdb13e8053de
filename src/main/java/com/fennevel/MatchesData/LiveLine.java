/*
 * Wraps one list of Emparray values, storing and returning the caller's list reference unchanged.
 */
package com.fennevel.MatchesData;

import java.util.List;

public class LiveLine
{
    private List<Emparray> emparray;

    public List<Emparray> getEmparray ()
    {
        return emparray;
    }

    public void setEmparray (List<Emparray> emparray)
    {
        this.emparray = emparray;
    }
}
