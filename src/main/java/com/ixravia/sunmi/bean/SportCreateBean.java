/*
 * Models a nested request: a zone and account id wrapping data that holds a mode, an amount and a
 * list of matches. Each match carries its selections, and each selection has ids, market, handicap
 * and odds. Outer objects are filled through constructors, inner ones through constructors or
 * setters. Field names match the keys in the sample JSON kept in the comments.
 */
package com.ixravia.sunmi.bean;

import java.util.ArrayList;
import java.util.List;

public class SportCreateBean {
    /**
     * zone : 001
     * accountId :
     * data : {"betMode":"2","betMoney":"100","matchList":[{"matchId":"888864354768123906","selectionList":[{"betId":"128649032898408448","sportId":"888864354768123906","marketTypeId":"483","handicap":"","handicapSign":"","selectionId":"1","selectionKind":"","odds":"3.4"}]},{"matchId":"888864354780707330","selectionList":[{"betId":"128648704421875712","sportId":"888864354780707330","marketTypeId":"483","handicap":"","handicapSign":"","selectionId":"1","selectionKind":"","odds":"3.4"}]}]}
     */

    private String zone;
    /**
     * The constructor always sets accountId to an empty string. No constructor or setter here
     * takes another value.
     */
    private String accountId;
    private DataBean data;

    public SportCreateBean(String zone, DataBean data) {
        this.zone = zone;
        this.accountId = "";
        this.data = data;
    }

    /**
     * DataBean has no getters or setters, so its three fields are set only through the
     * constructor.
     */
    public static class DataBean {

        /**
         * betMode : 2
         * betMoney : 100
         * matchList : [{"matchId":"888864354768123906","selectionList":[{"betId":"128649032898408448","sportId":"888864354768123906","marketTypeId":"483","handicap":"","handicapSign":"","selectionId":"1","selectionKind":"","odds":"3.4"}]},{"matchId":"888864354780707330","selectionList":[{"betId":"128648704421875712","sportId":"888864354780707330","marketTypeId":"483","handicap":"","handicapSign":"","selectionId":"1","selectionKind":"","odds":"3.4"}]}]
         */

        private String betMode;
        private String betMoney;
        /**
         * The constructor replaces this initializer with whatever list the caller passes, null
         * included. The list is held by reference, so later edits by the caller show up here.
         */
        private List<MatchListBean> matchList = new ArrayList<>();

        public DataBean(String betMode, String betMoney, List<MatchListBean> matchList) {
            this.betMode = betMode;
            this.betMoney = betMoney;
            this.matchList = matchList;
        }

    }


    /**
     * The no-arg constructor leaves matchId null and selectionList as an empty ArrayList, to be
     * filled through the setters.
     */
    public static class MatchListBean {
        public MatchListBean() {
        }

        /**
         * Stores only matchId and the given selection list. The list is held by reference, not
         * copied.
         */
        public MatchListBean(String matchId, String homeName, String awayName, List<SelectionListBean> selectionList) {
            this.matchId = matchId;
            this.selectionList = selectionList;
        }

        /**
         * matchId : 888864354768123906
         * selectionList : [{"betId":"128649032898408448","sportId":"888864354768123906","marketTypeId":"483","handicap":"","handicapSign":"","selectionId":"1","selectionKind":"","odds":"3.4"}]
         */

        public String matchId;
        /**
         * Private, unlike matchId, so outside code reaches the list only through its getter and
         * setter.
         */
        private List<SelectionListBean> selectionList = new ArrayList<>();

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public List<SelectionListBean> getSelectionList() {
            return selectionList;
        }

        public void setSelectionList(List<SelectionListBean> selectionList) {
            this.selectionList = selectionList;
        }

    }


    /**
     * Every property is a String that is both a public field and a getter/setter pair, and both
     * routes read and write the same field. No constructor is declared, so all values start null.
     * marketName and betMoney are not in the sample above.
     */
    public static class SelectionListBean {

        /**
         * betId : 128649032898408448
         * sportId : 888864354768123906
         * marketTypeId : 483
         * handicap :
         * handicapSign :
         * selectionId : 1
         * selectionKind :
         * odds : 3.4
         */

        public String sportId;
        public String betId;
        public String marketTypeId;
        public String marketName;
        public String handicap;
        public String handicapSign;

        public String getSportId() {
            return sportId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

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

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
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

        public String getBetMoney() {
            return betMoney;
        }

        public void setBetMoney(String betMoney) {
            this.betMoney = betMoney;
        }

        /**
         * These fields are declared after the accessors that use them. Java allows that for
         * fields, so the order has no effect.
         */
        public String selectionId;
        public String selectionKind;
        public String odds;
        public String betMoney;

    }
}
