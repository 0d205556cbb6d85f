/*
 * Stores one match of the saved bet slip: the match id, the two team names and the selections
 * chosen from it. Each selection repeats its market, handicap and odds plus the match's time,
 * region and competition, so a saved selection holds its match details itself. Getters and setters
 * pass values through unchanged.
 */
package com.ixravia.sunmi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of the bet slip saved under "footballBet": written with fastjson (getters), read with
 * Gson (fields), so each field is named as its getter.
 */
public class FootBallSaveBean {

    /**
     * Named matchid, not match_id as in MatchesDataBean, so saved JSON uses a different key from
     * the server's.
     */
    private String matchid;
    private String home_team_name;
    private String away_team_name;
    /**
     * Starts empty so a new entry can take selections at once; setSelections replaces the list by
     * reference.
     */
    private List<Selections> selections = new ArrayList<>();

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    /**
     * Returns the live list: adding or removing through it changes this entry.
     */
    public List<Selections> getSelections() {
        return selections;
    }

    public void setSelections(List<Selections> selections) {
        this.selections = selections;
    }

    /**
     * A chosen selection. oddsType "1" marks odds that changed after it was chosen.
     */
    public static class Selections {

        private String betId;
        private String marketTypeId;
        private String marketTypeName;
        /**
         * handicap and handicapSign are stored apart, as the market gives them.
         */
        private String handicap;
        private String handicapSign;
        private String selectionId;
        private String selectionKind;
        /**
         * Odds kept as text exactly as received.
         */
        private String odds;
        /**
         * A new selection starts as unchanged; Gson also leaves "0" when a saved entry lacks the
         * key, since the class has a no-argument constructor.
         */
        private String oddsType = "0";
        /**
         * matchTime and the region and competition fields below repeat the match's data in every
         * selection of it.
         */
        private String matchTime;
        private String regionId;
        private String regionName;
        private String competitionId;
        private String competitionName;

        /**
         * Pairs with MatchesDataBean.MarketTypeBean's id, the market of this match.
         */
        public String getBetId() {
            return betId;
        }

        public void setBetId(String betId) {
            this.betId = betId;
        }

        public String getMarketTypeId() {
            return marketTypeId;
        }

        public void setMarketTypeId(String marketTypeId) {
            this.marketTypeId = marketTypeId;
        }

        public String getMarketTypeName() {
            return marketTypeName;
        }

        public void setMarketTypeName(String marketTypeName) {
            this.marketTypeName = marketTypeName;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getHandicapSign() {
            return handicapSign;
        }

        public void setHandicapSign(String handicapSign) {
            this.handicapSign = handicapSign;
        }

        public String getSelectionId() {
            return selectionId;
        }

        public void setSelectionId(String selectionId) {
            this.selectionId = selectionId;
        }

        public String getSelectionKind() {
            return selectionKind;
        }

        public void setSelectionKind(String selectionKind) {
            this.selectionKind = selectionKind;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getOddsType() {
            return oddsType;
        }

        public void setOddsType(String oddsType) {
            this.oddsType = oddsType;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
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
    }
}
