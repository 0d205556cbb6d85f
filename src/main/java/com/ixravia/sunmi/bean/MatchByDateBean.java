package com.ixravia.sunmi.bean;

/**
 * Request body of preMatchByDate: the day's matches of a sport, with the device's hour offset.
 */
public class MatchByDateBean {

    private String username;
    private DataBean data;

    public MatchByDateBean(String username, DataBean data) {
        this.username = username;
        this.data = data;
    }

    public static class DataBean {

        private String sport;
        private String matchDate;
        private String timeZone;

        public DataBean(String sport, String matchDate, String timeZone) {
            this.sport = sport;
            this.matchDate = matchDate;
            this.timeZone = timeZone;
        }
    }
}
