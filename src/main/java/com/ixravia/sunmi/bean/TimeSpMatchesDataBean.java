package com.ixravia.sunmi.bean;

import java.util.List;

/**
 * One day's match list as cached: the day (name), when it was fetched (time, epoch ms) and the list.
 */
public class TimeSpMatchesDataBean {

    private String name;
    private long time;
    private List<MatchesDataBean> matchesDataBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<MatchesDataBean> getMatchesDataBeans() {
        return matchesDataBeans;
    }

    public void setMatchesDataBeans(List<MatchesDataBean> matchesDataBeans) {
        this.matchesDataBeans = matchesDataBeans;
    }
}
