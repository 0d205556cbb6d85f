/*
 * Nests an order under the account, tickets under the order, matches under each ticket and chosen
 * selections under each match. No class here has a getter, so a serializer can only see the
 * fields, whose names then stand for the body's keys. Every amount, count and id is a String, so
 * nothing is parsed or checked here.
 */
package com.ixravia.sunmi.bean;

import java.util.List;

/**
 * Request body of betting/order: the account and the order placed from the bet slip.
 */
public class BettingOrderBean {

    /**
     * No setters exist for these three, so they are fixed once the bean is built.
     */
    private String accountId;
    private String username;
    /**
     * Held by reference: setters called on this OrderInfo later still change the request.
     */
    private OrderInfo orderInfo;

    /**
     * Stores the three references as given; nothing is checked for null.
     */
    public BettingOrderBean(String accountId, String username, OrderInfo orderInfo) {
        this.accountId = accountId;
        this.username = username;
        this.orderInfo = orderInfo;
    }

    /**
     * The order: money in cents, its tickets, and whether changed odds are accepted.
     */
    public static class OrderInfo {
        /**
         * Defaults to false, so unless setAcceptChange(true) is called the order declines changed
         * odds.
         */
        private boolean acceptChange;
        private String noteNumber;
        private String orderCode;
        private String payNO;
        private String payMethod;
        private String betMode;
        private String terminal;
        /**
         * In cents as text: an amount of 12.50 goes in as "1250".
         */
        private String totalMoney;
        private String expectMoney;
        /**
         * Kept by reference; tickets added to the list later are part of the order.
         */
        private List<TicketBean> ticketList;

        public void setAcceptChange(boolean acceptChange) {
            this.acceptChange = acceptChange;
        }

        public void setNoteNumber(String noteNumber) {
            this.noteNumber = noteNumber;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setPayNO(String payNO) {
            this.payNO = payNO;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setBetMode(String betMode) {
            this.betMode = betMode;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setExpectMoney(String expectMoney) {
            this.expectMoney = expectMoney;
        }

        public void setTicketList(List<TicketBean> ticketList) {
            this.ticketList = ticketList;
        }
    }

    /**
     * One ticket: a multiple over all matches, or one single.
     */
    public static class TicketBean {
        private String eachBetMode;
        private String money;
        private String eachNoteNumber;
        private String series;
        /**
         * A single's content holds one match; a multiple's holds every match of the order.
         */
        private List<ContentInfo> content;

        public void setEachBetMode(String eachBetMode) {
            this.eachBetMode = eachBetMode;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setEachNoteNumber(String eachNoteNumber) {
            this.eachNoteNumber = eachNoteNumber;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setContent(List<ContentInfo> content) {
            this.content = content;
        }
    }

    /**
     * One match of a ticket with its market.
     */
    public static class ContentInfo {
        /**
         * Each match repeats its sport, region and competition as both id and name, so every
         * ticket carries both without reference to another part of the body.
         */
        private String awayName;
        private String homeName;
        private String matchId;
        private String matchTime;
        private String sportId;
        private String sportName;
        private String regionId;
        private String regionName;
        private String competitionId;
        private String competitionName;
        /**
         * The match's own market id, as opposed to marketTypeId.
         */
        private String betId;
        private String marketTypeId;
        private String marketName;
        /**
         * Unlike MarketTypeBean's empty defaults, these stay null unless set.
         */
        private String handicap;
        private String handicapSign;
        /**
         * The chosen selections of this match's market.
         */
        private List<SelectionsBean> selections;

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public void setSportName(String sportName) {
            this.sportName = sportName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public void setBetId(String betId) {
            this.betId = betId;
        }

        public void setMarketTypeId(String marketTypeId) {
            this.marketTypeId = marketTypeId;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public void setHandicapSign(String handicapSign) {
            this.handicapSign = handicapSign;
        }

        public void setSelections(List<SelectionsBean> selections) {
            this.selections = selections;
        }
    }

    /**
     * One chosen selection of a match.
     */
    public static class SelectionsBean {
        private String selectionId;
        private String selectionKind;
        /**
         * The price as shown when chosen, as text; acceptChange tells whether a different current
         * price is acceptable.
         */
        private String odds;

        public void setSelectionId(String selectionId) {
            this.selectionId = selectionId;
        }

        public void setSelectionKind(String selectionKind) {
            this.selectionKind = selectionKind;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }
    }
}
