/*
 * Four classes nest: a competition with its region holds matches, a match holds its listed
 * markets, a market holds its selections. Values come from the server and are mostly read-only;
 * the setters cover only the match list, a match's id and market list, and a selection's chosen
 * flag. Every list starts empty, not null.
 */
package com.ixravia.sunmi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One competition of the match lists, as the server sends it: its matches, each with the markets
 * shown on the list and their selections. Field names are the JSON keys (read with Gson) and match
 * the getters (written with fastjson).
 */
public class MatchesDataBean {

    private String competition_id;
    private String competition_name;
    private String region_id;
    private String region_name;
    /**
     * Gson keeps this empty list when the key is absent, since the class has a no-argument
     * constructor.
     */
    private List<DataBean> matchList = new ArrayList<>();

    public String getCompetition_id() {
        return competition_id;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<DataBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<DataBean> matchList) {
        this.matchList = matchList;
    }

    /**
     * Serializable while the outer class is not, so a match, market or selection can go into a
     * Bundle by serialization but a whole competition cannot.
     */
    public static class DataBean implements Serializable {

        private String match_id;
        private String home_team_name;
        private String away_team_name;
        /** yyyy-MM-dd HH:mm:ss */
        private String match_date;
        /**
         * Shown as sent; nothing here derives it from match_date.
         */
        private String match_date_view;
        /** Number of markets the match has, listed or not. */
        private String markets;
        /**
         * Holds only the listed markets: with markets "12" and three entries here, nine are not
         * listed.
         */
        private List<MarketTypeBean> marketTypeList = new ArrayList<>();

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public String getMatch_date() {
            return match_date;
        }

        public String getMatch_date_view() {
            return match_date_view;
        }

        public String getMarkets() {
            return markets;
        }

        public List<MarketTypeBean> getMarketTypeList() {
            return marketTypeList;
        }

        public void setMarketTypeList(List<MarketTypeBean> marketTypeList) {
            this.marketTypeList = marketTypeList;
        }
    }

    public static class MarketTypeBean implements Serializable {

        /** The market of this match, sent as betId. */
        private String id;
        private String marketTypeId;
        private String name;
        private String group_name;
        /** "1" when the market has a handicap. */
        private String isHandicap = "0";
        /**
         * handicap and handicapSign default to empty text, so a market without them yields ""
         * rather than null.
         */
        private String handicap = "";
        private String handicapSign = "";
        /**
         * An empty list gives the card a three-column grid with no cells in
         * MatchesDataCardAdapter.
         */
        private List<SelectionsBean> selectionsList = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getMarketTypeId() {
            return marketTypeId;
        }

        public String getName() {
            return name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getIsHandicap() {
            return isHandicap;
        }

        public String getHandicap() {
            return handicap;
        }

        public String getHandicapSign() {
            return handicapSign;
        }

        public List<SelectionsBean> getSelectionsList() {
            return selectionsList;
        }
    }

    public static class SelectionsBean implements Serializable {

        private String id;
        private String name;
        /**
         * Price kept as text as sent.
         */
        private String price;
        /** Chosen: the selection is in the bet slip. */
        private boolean type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * False when the JSON has no type key.
         */
        public boolean isType() {
            return type;
        }

        /**
         * The only setter on a selection; MatchesDataCardAdapter passes the market's own list to
         * the nested adapter, not a copy.
         */
        public void setType(boolean type) {
            this.type = type;
        }
    }
}
