/*
 * A Serializable set of competition id and name and region id and name with plain getters and
 * setters. MatchesDataCardAdapter hands the same instance to every nested adapter of a match, so a
 * change to it shows in all of them; being Serializable, it can go into a Bundle like the match
 * beans.
 */
package com.ixravia.sunmi.bean;

import java.io.Serializable;

/**
 * The competition and region of a match, kept with each selection of the bet slip.
 */
public class FootballSupplementBean implements Serializable {

    private String competitionId;
    private String competitionName;
    private String regionId;
    private String regionName;

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
