package com.ixravia.sunmi.bean.sport;

import com.ixravia.sunmi.bean.FootBallSaveBean;

/**
 * One row of the singles page: a selection of the slip with its match and the stake typed for it
 * ("" until one is typed).
 */
public class SaveSinglesBean extends FootBallSaveBean.Selections {

    private String matchid;
    private String home_team_name;
    private String away_team_name;
    private String money = "";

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
