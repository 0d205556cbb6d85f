/*
 * Holds the reply of the game list query: gameList gives catalogs, each GameListBean with its
 * catalog name, while ListBean carries a game's pool money, stop notice time and single-bet flag,
 * all as strings.
 */
package com.ixravia.sunmi.bean;

import java.util.List;

/**
 * Reply of the game list query: its catalogs.
 */
public class Resp_queryGameList {

    private List<GameListBean> gameList;

    public List<GameListBean> getGameList() {
        return gameList;
    }

    public static class GameListBean {

        private String catalogName;

        public String getCatalogName() {
            return catalogName;
        }
    }

    public static class ListBean {

        private String poolMoney;
        private String stopNoticeTime;
        private String singleBet;

        public String getPoolMoney() {
            return poolMoney;
        }

        public String getStopNoticeTime() {
            return stopNoticeTime;
        }

        public String getSingleBet() {
            return singleBet;
        }
    }
}
