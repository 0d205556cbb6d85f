package com.ixravia.sunmi.bean;

/**
 * An entry of the game list: its id (11 is football), name and icon, with the game's code, pool,
 * stop time and single-bet flag as the server gives them.
 */
public class MyImmediateBean {

    private int id;
    private String name;
    private int icon;
    private boolean select;
    private String code;
    private String poolMoney;
    private String stopNoticeTime;
    private String singleBet;

    public MyImmediateBean(int id, String name, int icon, boolean select, String code, String poolMoney,
                           String stopNoticeTime, String singleBet) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.select = select;
        this.code = code;
        this.poolMoney = poolMoney;
        this.stopNoticeTime = stopNoticeTime;
        this.singleBet = singleBet;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
