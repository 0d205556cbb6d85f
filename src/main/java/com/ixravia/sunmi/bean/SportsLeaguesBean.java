/*
 * Holds one region of the leagues list as the server sends it: its name, an open flag that setType
 * changes, and its competitions, each with id, name and match count kept as strings.
 */
package com.ixravia.sunmi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A region of the leagues tab with its competitions; type is true while the region is open.
 */
public class SportsLeaguesBean {

    private String region_name;
    private boolean type;
    /**
     * Starts as an empty list, so a region whose data leaves out competitionList still gives an
     * empty list rather than null.
     */
    private List<CompetitionBean> competitionList = new ArrayList<>();

    public String getRegion_name() {
        return region_name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public List<CompetitionBean> getCompetitionList() {
        return competitionList;
    }

    public static class CompetitionBean {

        private String competition_id;
        private String competition_name;
        private String matchCount;

        public String getCompetition_id() {
            return competition_id;
        }

        public String getCompetition_name() {
            return competition_name;
        }

        public String getMatchCount() {
            return matchCount;
        }
    }
}
