package com.ixravia.sunmi.util;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.bean.sport.OddsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The football bet slip, saved under "footballBet" as a JSON list of FootBallSaveBean (one entry
 * per match), and the figures of a multiple over it.
 */
public class FootBallBettingUtil {

    /** ruleVerification: the slip makes a multiple. */
    public static final String VALUE_SUCCESS = "0";
    /** ruleVerification: a match holds selections of more than one market. */
    public static final String VALUE_SERIES_DIFFERENT = "1";
    /** ruleVerification: fewer than two matches. */
    public static final String VALUE_LEAST_TWO_GAMES = "2";

    /** A leg counts for the multiple bonus when its odds reach this. */
    static final double BONUS_MIN_ODDS = 1.2;
    /** Bonus in percent by the number of counted legs (index); 14 or more legs take the last. */
    static final int[] BONUS_PERCENT = {0, 0, 0, 3, 5, 8, 10, 15, 20, 25, 30, 35, 40, 45, 50};

    private static final String KEY = "footballBet";

    private final Context context;

    private FootBallBettingUtil(Context context) {
        this.context = context;
    }

    public static FootBallBettingUtil getInstance(Context context) {
        return new FootBallBettingUtil(context);
    }

    public List<FootBallSaveBean> getSave() {
        String data = SPUtils.look(context, KEY);
        if (data.equals("")) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(data, new TypeToken<List<FootBallSaveBean>>() {
        }.getType());
    }

    /** The saved selection of that match, market and selection, or null. */
    static FootBallSaveBean.Selections find(List<FootBallSaveBean> slip, String matchId, String betId, String selectionId) {
        for (FootBallSaveBean match : slip) {
            if (match.getMatchid().equals(matchId)) {
                for (FootBallSaveBean.Selections selections : match.getSelections()) {
                    if (selections.getBetId().equals(betId) && selections.getSelectionId().equals(selectionId)) {
                        return selections;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds the selection to the slip (select) or removes it; a match left with no selection is
     * dropped.
     */
    public void showJson(MatchesDataBean.DataBean dataBean, MatchesDataBean.MarketTypeBean marketTypeBean,
                         MatchesDataBean.SelectionsBean selectionsBean, FootballSupplementBean footballSupplementBean,
                         boolean select) {
        synchronized (FootBallBettingUtil.class) {
            List<FootBallSaveBean> slip = getSave();
            FootBallSaveBean match = null;
            for (FootBallSaveBean bean : slip) {
                if (bean.getMatchid().equals(dataBean.getMatch_id())) {
                    match = bean;
                }
            }
            FootBallSaveBean.Selections saved = find(slip, dataBean.getMatch_id(), marketTypeBean.getId(), selectionsBean.getId());
            if (select && saved == null) {
                if (match == null) {
                    match = new FootBallSaveBean();
                    match.setMatchid(dataBean.getMatch_id());
                    match.setHome_team_name(dataBean.getHome_team_name());
                    match.setAway_team_name(dataBean.getAway_team_name());
                    slip.add(match);
                }
                FootBallSaveBean.Selections selections = new FootBallSaveBean.Selections();
                selections.setBetId(marketTypeBean.getId());
                selections.setMarketTypeId(marketTypeBean.getMarketTypeId());
                selections.setMarketTypeName(marketTypeBean.getName());
                selections.setHandicap(marketTypeBean.getHandicap());
                selections.setHandicapSign(marketTypeBean.getHandicapSign());
                selections.setSelectionId(selectionsBean.getId());
                selections.setSelectionKind(selectionsBean.getName());
                selections.setOdds(selectionsBean.getPrice());
                selections.setMatchTime(dataBean.getMatch_date());
                selections.setRegionId(footballSupplementBean.getRegionId());
                selections.setRegionName(footballSupplementBean.getRegionName());
                selections.setCompetitionId(footballSupplementBean.getCompetitionId());
                selections.setCompetitionName(footballSupplementBean.getCompetitionName());
                match.getSelections().add(selections);
            } else if (!select && saved != null) {
                match.getSelections().remove(saved);
                if (match.getSelections().isEmpty()) {
                    slip.remove(match);
                }
            }
            SPUtils.save(context, KEY, JSONArray.toJSONString(slip));
        }
    }

    /** The number of selections in the slip. */
    public int getSinglesBets(List<FootBallSaveBean> list) {
        int bets = 0;
        for (FootBallSaveBean match : list) {
            bets += match.getSelections().size();
        }
        return bets;
    }

    public String ruleVerification(List<FootBallSaveBean> list) {
        for (FootBallSaveBean match : list) {
            Set<String> markets = new HashSet<>();
            for (FootBallSaveBean.Selections selections : match.getSelections()) {
                markets.add(selections.getBetId());
            }
            if (markets.size() > 1) {
                return VALUE_SERIES_DIFFERENT;
            }
        }
        return list.size() < 2 ? VALUE_LEAST_TWO_GAMES : VALUE_SUCCESS;
    }

    /** One selection per match per bet: the product of the matches' selection counts. */
    public int getBets(List<FootBallSaveBean> list) {
        if (list.isEmpty()) {
            return 0;
        }
        int bets = 1;
        for (FootBallSaveBean match : list) {
            bets *= match.getSelections().size();
        }
        return bets;
    }

    /** Each match's lowest and highest chosen odds. */
    public OddsBean getOdds(List<FootBallSaveBean> list) {
        OddsBean oddsBean = new OddsBean();
        for (FootBallSaveBean match : list) {
            double min = Double.MAX_VALUE;
            double max = 0;
            for (FootBallSaveBean.Selections selections : match.getSelections()) {
                double odds = Double.parseDouble(selections.getOdds());
                min = Math.min(min, odds);
                max = Math.max(max, odds);
            }
            oddsBean.getMinList().add(min);
            oddsBean.getMaxList().add(max);
        }
        return oddsBean;
    }

    /** Total odds: the product of the lows and of the highs as "min-max", or one value when equal. */
    public String getOdds(OddsBean oddsBean) {
        return range(product(oddsBean.getMinList()), product(oddsBean.getMaxList()));
    }

    /** The legs that count for the bonus, on the lows and on the highs. */
    public OddsBean getBonusOdds(List<FootBallSaveBean> list) {
        OddsBean all = getOdds(list);
        OddsBean oddsBean = new OddsBean();
        oddsBean.setMinList(bonusLegs(all.getMinList()));
        oddsBean.setMaxList(bonusLegs(all.getMaxList()));
        return oddsBean;
    }

    /** The bonus in whole percents, "min-max" or one value; "0" when none. */
    public String getBonus(OddsBean oddsBean) {
        return range(bonusPercent(oddsBean.getMinList()), bonusPercent(oddsBean.getMaxList()));
    }

    private static List<Double> bonusLegs(List<Double> odds) {
        List<Double> legs = new ArrayList<>();
        for (Double leg : odds) {
            if (leg >= BONUS_MIN_ODDS) {
                legs.add(leg);
            }
        }
        return legs;
    }

    private static String bonusPercent(List<Double> odds) {
        int legs = Math.min(bonusLegs(odds).size(), BONUS_PERCENT.length - 1);
        return String.valueOf(BONUS_PERCENT[legs]);
    }

    private static String product(List<Double> odds) {
        BigDecimal total = BigDecimal.ONE;
        for (Double leg : odds) {
            total = total.multiply(new BigDecimal(leg.toString()));
        }
        return total.stripTrailingZeros().toPlainString();
    }

    private static String range(String min, String max) {
        return min.equals(max) ? min : min + "-" + max;
    }
}
