package com.ixravia.sunmi.util;

import android.content.Context;

import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.bean.TimeSpMatchesDataBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * Each day tab's match list kept in the preferences under its tab index, and the chosen marks of
 * the lists kept in step with the bet slip.
 */
public class SportsSaveUtil {

    /** A saved day list is used for 30 minutes, the cache rule of GameActivity. */
    private static final long FRESH_MILLIS = 30 * 60 * 1000;
    private static final String KEY = "sportsMatches";

    private final Context context;

    private SportsSaveUtil(Context context) {
        this.context = context;
    }

    public static SportsSaveUtil getInstance(Context context) {
        return new SportsSaveUtil(context);
    }

    /**
     * Marks each selection of the lists chosen exactly when the bet slip holds it, and returns the
     * same lists.
     */
    public List<MatchesDataBean> showList(List<MatchesDataBean> list) {
        List<FootBallSaveBean> slip = FootBallBettingUtil.getInstance(context).getSave();
        for (MatchesDataBean competition : list) {
            for (MatchesDataBean.DataBean match : competition.getMatchList()) {
                for (MatchesDataBean.MarketTypeBean market : match.getMarketTypeList()) {
                    for (MatchesDataBean.SelectionsBean selection : market.getSelectionsList()) {
                        selection.setType(FootBallBettingUtil.find(slip, match.getMatch_id(), market.getId(), selection.getId()) != null);
                    }
                }
            }
        }
        return list;
    }

    public void saveSp(int pos, String json) {
        SPUtils.save(context, KEY + pos, json);
    }

    /**
     * True only while tab pos's slot holds the list of the day that tab shows today, fetched less
     * than 30 minutes ago.
     */
    public boolean validationExpired(int pos) {
        if (SPUtils.look(context, KEY + pos).equals("")) {
            return false;
        }
        TimeSpMatchesDataBean saved = getSave(pos);
        return DateUtils.get7date().get(pos).equals(saved.getName())
                && System.currentTimeMillis() - saved.getTime() < FRESH_MILLIS;
    }

    public TimeSpMatchesDataBean getSave(int pos) {
        return new Gson().fromJson(SPUtils.look(context, KEY + pos), TimeSpMatchesDataBean.class);
    }
}
