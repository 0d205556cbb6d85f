/*
 * Exercises the helpers behind the bet screens without opening them. The FootBallBettingUtil
 * singleton keeps the slip in preferences and works out bets, odds and bonus; SportsSaveUtil
 * caches a day's matches and marks chosen selections in fetched lists. Picks go in through
 * AppTest's pick and are read back with getSave. Odds and bonus figures are fed as OddsBean lists
 * holding each leg's low and high price.
 */
package com.ixravia.sunmi;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.bean.TimeSpMatchesDataBean;
import com.ixravia.sunmi.bean.sport.OddsBean;
import com.ixravia.sunmi.util.DateUtils;
import com.ixravia.sunmi.util.FootBallBettingUtil;
import com.ixravia.sunmi.util.SportsSaveUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the slip, the multiple's figures, the day cache and the chosen marks. */
public class RulesTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private FootBallBettingUtil util() {
        return FootBallBettingUtil.getInstance(context);
    }

    /**
     * Builds an OddsBean from each leg's low and high prices, the form that getOdds and getBonus
     * take.
     */
    private static OddsBean odds(List<Double> min, List<Double> max) {
        OddsBean bean = new OddsBean();
        bean.setMinList(min);
        bean.setMaxList(max);
        return bean;
    }

    @Test
    public void theSlipAddsRemovesAndDropsAnEmptyMatch() {
        // Selection 2 of 5001 is picked twice but counted once, giving two matches and three
        // selections in all.
        pick("5001", "1", "1", "2.10");
        pick("5001", "1", "2", "3.40");
        pick("5001", "1", "2", "3.40");
        pick("5002", "1", "1", "1.75");
        List<FootBallSaveBean> slip = util().getSave();
        assertEquals(2, slip.size());
        assertEquals(3, util().getSinglesBets(slip));
        assertEquals("Home 5001", slip.get(0).getHome_team_name());
        assertEquals("Pick 2", slip.get(0).getSelections().get(1).getSelectionKind());

        MatchesDataBean.DataBean match = new Gson().fromJson("{match_id:'5002'}", MatchesDataBean.DataBean.class);
        MatchesDataBean.MarketTypeBean market = new Gson().fromJson("{id:'5002-1'}", MatchesDataBean.MarketTypeBean.class);
        MatchesDataBean.SelectionsBean selection = new Gson().fromJson("{id:'1'}", MatchesDataBean.SelectionsBean.class);
        // Passing false for the 5002 selection removes it; since it was that match's only pick,
        // the match leaves the slip too.
        util().showJson(match, market, selection, null, false);
        slip = util().getSave();
        assertEquals(1, slip.size());
        assertEquals("5001", slip.get(0).getMatchid());
    }

    @Test
    public void aMultipleNeedsTwoMatchesEachFromOneMarket() {
        // One match gives rule code "2". Two matches pass when 5002's two picks share one market,
        // and adding market 18 on 5002 gives "1".
        pick("5001", "1", "1", "2.10");
        assertEquals("2", util().ruleVerification(util().getSave()));
        pick("5002", "1", "1", "1.75");
        pick("5002", "1", "3", "4.50");
        List<FootBallSaveBean> slip = util().getSave();
        assertEquals(FootBallBettingUtil.VALUE_SUCCESS, util().ruleVerification(slip));
        // 5002's two selections make two bets. The odds span 2.10 x 1.75 = 3.675 to 2.10 x 4.50 =
        // 9.45, printed without rounding to two places.
        assertEquals(2, util().getBets(slip));
        assertEquals("3.675-9.45", util().getOdds(util().getOdds(slip)));
        pick("5002", "18", "1", "1.70");
        assertEquals("1", util().ruleVerification(util().getSave()));
    }

    @Test
    public void totalOddsAreOneValueWhenLowsAndHighsAgree() {
        // Equal lows and highs collapse to one figure: 2.1 x 2.1 = 4.41.
        assertEquals("4.41", util().getOdds(odds(Arrays.asList(2.1, 2.1), Arrays.asList(2.1, 2.1))));
    }

    @Test
    public void bonusCountsLegsReachingTheMinimum() {
        // Two legs at 1.5 give no bonus, and four legs from 1.2 to 3.0 give 5. Legs whose lows and
        // highs differ give a range, "0-3".
        assertEquals("0", util().getBonus(odds(Arrays.asList(1.5, 1.5), Arrays.asList(1.5, 1.5))));
        assertEquals("5", util().getBonus(odds(Arrays.asList(1.2, 1.5, 2.0, 3.0), Arrays.asList(1.2, 1.5, 2.0, 3.0))));
        assertEquals("0-3", util().getBonus(odds(Arrays.asList(1.1, 1.5, 2.0), Arrays.asList(1.3, 1.5, 2.0))));
        pick("5001", "1", "1", "1.10");
        pick("5001", "1", "2", "1.30");
        pick("5002", "1", "1", "1.75");
        // getBonusOdds leaves 5001's 1.10 out of both lists: the low list keeps only 1.75, and the
        // high list keeps 5001's 1.30 and 5002's 1.75.
        OddsBean legs = util().getBonusOdds(util().getSave());
        assertEquals(Collections.singletonList(1.75), legs.getMinList());
        assertEquals(Arrays.asList(1.3, 1.75), legs.getMaxList());
    }

    /**
     * Stores, in slot pos and in fastjson form, a cached day named by day, stamped age
     * milliseconds ago and holding no matches.
     */
    private void cache(int pos, String day, long age) {
        TimeSpMatchesDataBean bean = new TimeSpMatchesDataBean();
        bean.setName(day);
        bean.setTime(System.currentTimeMillis() - age);
        bean.setMatchesDataBeans(Collections.<MatchesDataBean>emptyList());
        SportsSaveUtil.getInstance(context).saveSp(pos, JSONObject.toJSONString(bean));
    }

    @Test
    public void aDaysCacheServesOnlyItsOwnDayForHalfAnHour() {
        SportsSaveUtil save = SportsSaveUtil.getInstance(context);
        // Here validationExpired answers true for a usable cache. An empty slot gives false, an
        // entry 29 minutes old gives true, one 31 minutes old gives false, and a fresh day-0 entry
        // stored in slot 1 gives false.
        assertFalse(save.validationExpired(1));
        cache(1, DateUtils.get7date().get(1), 29 * 60 * 1000);
        assertTrue(save.validationExpired(1));
        cache(1, DateUtils.get7date().get(1), 31 * 60 * 1000);
        assertFalse(save.validationExpired(1));
        cache(1, DateUtils.get7date().get(0), 0);
        assertFalse(save.validationExpired(1));
    }

    @Test
    public void listsMarkExactlyTheSelectionsInTheSlip() {
        // Only selection 2 of market 5001-1 is on the slip. showList then clears the stale true on
        // selection 1, sets selection 2 of 5001-1, and leaves selection 2 of 5001-18 false because
        // its market differs.
        pick("5001", "1", "2", "3.40");
        List<MatchesDataBean> list = new Gson().fromJson("[{matchList:[{match_id:'5001',marketTypeList:["
                + "{id:'5001-1',selectionsList:[{id:'1',type:true},{id:'2'}]},{id:'5001-18',selectionsList:[{id:'2'}]}]}]}]",
                new TypeToken<List<MatchesDataBean>>() {
                }.getType());
        SportsSaveUtil.getInstance(context).showList(list);
        List<MatchesDataBean.MarketTypeBean> markets = list.get(0).getMatchList().get(0).getMarketTypeList();
        assertFalse(markets.get(0).getSelectionsList().get(0).isType());
        assertTrue(markets.get(0).getSelectionsList().get(1).isType());
        assertFalse(markets.get(1).getSelectionsList().get(0).isType());
    }
}
