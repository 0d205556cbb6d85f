/*
 * Wraps the username and a DataBean of sport and match id; all four values are fixed by the
 * constructors and, with no getters, are reached only through the fields.
 */
package com.ixravia.sunmi.bean;

/**
 * Request body of marketInfo: all markets of one match.
 */
public class MatchInfoBean {

    private String username;
    private DataBean data;

    public MatchInfoBean(String username, DataBean data) {
        this.username = username;
        this.data = data;
    }

    public static class DataBean {

        private String sport;
        private String matchId;

        public DataBean(String sport, String matchId) {
            this.sport = sport;
            this.matchId = matchId;
        }
    }
}
