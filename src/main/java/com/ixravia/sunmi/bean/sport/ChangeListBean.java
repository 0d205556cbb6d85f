/*
 * Holds one odds change as four strings: the market, match and selection ids it applies to, plus
 * the new odds. Getters and setters store and return values as given, with no checks.
 */
package com.ixravia.sunmi.bean.sport;

public class ChangeListBean {

    private String marketid;
    private String matchid;
    /**
     * Odds stay as text here; nothing parses them or checks their range.
     */
    private String newOdds;
    private String selectionid;


    public String getSelectionid() {
        return selectionid;
    }

    public void setSelectionid(String selectionid) {
        this.selectionid = selectionid;
    }

    public String getNewOdds() {
        return newOdds;
    }

    public void setNewOdds(String newOdds) {
        this.newOdds = newOdds;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getMarketid() {
        return marketid;
    }

    public void setMarketid(String marketid) {
        this.marketid = marketid;
    }
}
