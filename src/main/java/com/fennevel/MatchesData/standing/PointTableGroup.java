package com.fennevel.MatchesData.standing;

import java.util.List;

/**
 * Team rows under several fixed list names. Any list not present in the source stays null, so
 * check each one before iterating.
 */
public class PointTableGroup {
    private List<QualifyingGroup> GroupA;

    private List<QualifyingGroup> GroupB;

    private List<QualifyingGroup> GroupC;

    private List<QualifyingGroup> qualifyingGroup;

    private List<QualifyingGroup> Teams;

    public List<QualifyingGroup> getGroupA() {
        return GroupA;
    }

    public void setGroupA(List<QualifyingGroup> GroupA) {
        this.GroupA = GroupA;
    }

    public List<QualifyingGroup> getGroupB() {
        return GroupB;
    }

    public void setGroupB(List<QualifyingGroup> GroupB) {
        this.GroupB = GroupB;
    }

    public List<QualifyingGroup> getGroupC() {
        return GroupC;
    }

    public void setGroupC(List<QualifyingGroup> GroupC) {
        this.GroupC = GroupC;
    }

    public List<QualifyingGroup> getQualifyingGroup() {
        return qualifyingGroup;
    }

    public void setQualifyingGroup(List<QualifyingGroup> qualifyingGroup) {
        this.qualifyingGroup = qualifyingGroup;
    }

    public List<QualifyingGroup> getTeams() {
        return Teams;
    }

    public void setTeams(List<QualifyingGroup> Teams) { this.Teams = Teams;}

}
