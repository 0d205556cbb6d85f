package com.ixravia.sunmi.bean;

/**
 * Request body of preMatchByLeague: the matches of one competition, with the device's hour offset.
 */
public class MatchByLeagueDateBean {

    private String username;
    private DataBean data;

    public MatchByLeagueDateBean(String username, DataBean data) {
        this.username = username;
        this.data = data;
    }

    public static class DataBean {

        private String sport;
        private String league;
        private String timeZone;

        public DataBean(String sport, String league, String timeZone) {
            this.sport = sport;
            this.league = league;
            this.timeZone = timeZone;
        }
    }
}
