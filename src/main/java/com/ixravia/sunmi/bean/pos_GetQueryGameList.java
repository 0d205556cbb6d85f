/*
 * Builds the request body of the game list query: user name and type at the top, and under data an
 * InitGameReqInfo holding game code, game type and catalog code, all set only through the
 * constructors.
 */
package com.ixravia.sunmi.bean;

/**
 * Request body of the game list query.
 */
public class pos_GetQueryGameList {

    private String username;
    private String type;
    private DataBean data;

    public pos_GetQueryGameList(String username, String type, DataBean data) {
        this.username = username;
        this.type = type;
        this.data = data;
    }

    public static class DataBean {

        private InitGameReqInfo initGameReqInfo;

        public DataBean(InitGameReqInfo initGameReqInfo) {
            this.initGameReqInfo = initGameReqInfo;
        }
    }

    public static class InitGameReqInfo {

        private String gameCode;
        private String gameType;
        private String catalogCode;

        public InitGameReqInfo(String gameCode, String gameType, String catalogCode) {
            this.gameCode = gameCode;
            this.gameType = gameType;
            this.catalogCode = catalogCode;
        }
    }
}
