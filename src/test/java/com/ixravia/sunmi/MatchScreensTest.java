/*
 * Covers the league screen, the all-markets screen of one match, and how their adapters rebind a
 * recycled row. The league and all-markets tests open SportsActivity first, pick prices from the
 * lists, then check the floating ball count and the "footballBet" preference that records each
 * pick. SportsAllActivity is started from the intent SportsActivity fires on a card's "+4" label,
 * so it gets whatever extras that click sets. The last test builds adapters by hand from Gson-made
 * beans and binds two items into one holder, checking that a bare second item keeps nothing from
 * the first.
 */
package com.ixravia.sunmi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.adapter.AllDataCardSelectAdapter;
import com.ixravia.sunmi.adapter.MatchesDataCardSelectAdapter;
import com.ixravia.sunmi.adapter.SportsAllCardAdapter;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: a league's matches, and all markets of a match. */
public class MatchScreensTest extends AppTest {

    private static SportsLeaguesActivity openLeague(String league) {
        // The league id travels as the "league" extra. In these tests 102 returns matches and 999
        // returns an error message.
        Intent intent = new Intent().putExtra("league", league);
        return Robolectric.buildActivity(SportsLeaguesActivity.class, intent).setup().get();
    }

    @Test
    public void aLeagueListsItsMatchesForPicking() {
        openSports();
        SportsLeaguesActivity activity = openLeague("102");
        RecyclerView data = activity.findViewById(R.id.rel_matches_data);
        waitFor(() -> data.getChildCount() > 0);
        assertEquals("First League", texts(data).get(0));
        assertTrue(texts(data).containsAll(java.util.Arrays.asList("Coast Albion - Hill Rangers", "North End - Castle Vale", "+4")));
        // Picking 3.10 stores a selection on market 5102-1 and sets the ball to 1.
        click(find(data, R.id.tv_matches_select, "3.10"));
        waitFor(() -> "1".equals(ball().getText().toString()));
        assertTrue(SPUtils.look(activity, "footballBet").contains("\"betId\":\"5102-1\""));
        // The back button finishes the league screen.
        click(activity.findViewById(R.id.lly_manual_scanner_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownLeagueShowsTheServersMessage() {
        openLeague("999");
        waitFor(() -> "No such league".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allMarketsFilterByGroupAndPick() {
        SportsActivity sports = openSports();
        // Clicking the "+4" label on the first match card starts the all-markets screen.
        click(find(sports.findViewById(R.id.rel_matches_data), R.id.tv_matches_card_all, "+4"));
        SportsAllActivity activity = Robolectric.buildActivity(SportsAllActivity.class, shadowOf(sports).getNextStartedActivity()).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rel_sport_top);
        RecyclerView cards = activity.findViewById(R.id.rel_sport);
        // The header shows the competition, the label "Northland" and the two team names.
        waitFor(() -> cards.getChildCount() > 0);
        assertEquals("First League", ((TextView) activity.findViewById(R.id.header_type_one_title)).getText().toString());
        assertEquals("Northland", ((TextView) activity.findViewById(R.id.tv_all_league)).getText().toString());
        assertEquals("Coast Albion - Hill Rangers", ((TextView) activity.findViewById(R.id.tv_all_team)).getText().toString());
        // Only the time is checked, so whatever date the match carries does not matter.
        assertTrue(((TextView) activity.findViewById(R.id.tv_all_time)).getText().toString().endsWith(" 15:00:00"));
        assertEquals("[All, Main, Goals, Handicap]", texts(groups).toString());
        assertEquals(4, cards.getAdapter().getItemCount());

        // Choosing Handicap leaves one card, whose texts are its name followed by each selection's
        // name and price. It also shows the underline image on that group.
        click(find(groups, R.id.lly_matches, "Handicap"));
        assertEquals("[Handicap 1, 1, 2.20, 2, 1.65]", texts(cards).toString());
        assertEquals(View.VISIBLE, find(groups, R.id.lly_matches, "Handicap").findViewById(R.id.img_matches_line).getVisibility());
        // Picking 2.20 switches the cell to the selected background and saves the handicap line
        // and the competition name with the pick.
        click(find(cards, R.id.lly_select, "2.20"));
        waitFor(() -> "1".equals(ball().getText().toString()));
        assertEquals(R.drawable.matches_right_bg_two, shadowOf(find(cards, R.id.lly_select, "2.20").getBackground()).getCreatedFromResId());
        String slip = SPUtils.look(activity, "footballBet");
        assertTrue(slip, slip.contains("\"betId\":\"5101-16\"") && slip.contains("\"handicap\":\"1\"") && slip.contains("\"competitionName\":\"First League\""));

        // All brings back all four cards.
        click(find(groups, R.id.lly_matches, "All"));
        assertEquals(4, cards.getAdapter().getItemCount());
    }

    /** Binds item 0 and then item 1 into one holder, as a recycled row is bound again. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View rebind(RecyclerView.Adapter adapter, RecyclerView parent) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    @Test
    public void aRowReboundToAnUnnamedItemKeepsNothingOfTheLast() {
        Gson gson = new Gson();
        // Only the match id and date are set. The activity is started with the matchid, dataBean
        // and footballSupplementBean extras, and only its list view is used, as a parent for the
        // holders.
        MatchesDataBean.DataBean match = gson.fromJson("{match_id:'5101',match_date:'2030-01-01 18:00:00'}", MatchesDataBean.DataBean.class);
        Intent intent = new Intent().putExtra("matchid", "5101").putExtra("dataBean", match)
                .putExtra("footballSupplementBean", new FootballSupplementBean());
        SportsAllActivity activity = Robolectric.buildActivity(SportsAllActivity.class, intent).setup().get();
        RecyclerView parent = activity.findViewById(R.id.rel_sport);
        List<MatchesDataBean.MarketTypeBean> markets = gson.fromJson("[{name:'1X2',group_name:'Main',selectionsList:[{id:'1',name:'1',price:'2.10'}]},{name:'Other'}]",
                new TypeToken<List<MatchesDataBean.MarketTypeBean>>() { }.getType());
        // The second market has a name but no group or selections. Bound after the 1X2 market, its
        // card shows no text at all and its selection list has no adapter.
        SportsAllCardAdapter cards = new SportsAllCardAdapter(activity, match, new FootballSupplementBean());
        cards.setList(markets);
        View card = rebind(cards, parent);
        assertEquals("[]", texts(card).toString());
        assertNull(((RecyclerView) card.findViewById(R.id.rel_select)).getAdapter());

        // The first selection is marked chosen (type true) and the second has no name.
        List<MatchesDataBean.SelectionsBean> selections = gson.fromJson("[{id:'1',name:'1',price:'2.10',type:true},{id:'2',price:'3.40'}]",
                new TypeToken<List<MatchesDataBean.SelectionsBean>>() { }.getType());
        AllDataCardSelectAdapter allCells = new AllDataCardSelectAdapter(activity, activity, markets.get(0), match, new FootballSupplementBean());
        allCells.setList(selections);
        MatchesDataCardSelectAdapter cardCells = new MatchesDataCardSelectAdapter(activity, activity, markets.get(0), match, new FootballSupplementBean());
        cardCells.setList(selections);
        // Both cell adapters must leave the second cell with no text, no click listener and the
        // unselected background, even though the chosen first selection was bound into it just
        // before.
        for (RecyclerView.Adapter<?> cells : java.util.Arrays.asList(allCells, cardCells)) {
            View cell = rebind(cells, parent);
            assertEquals("[]", texts(cell).toString());
            assertFalse(cell.hasOnClickListeners());
            assertEquals(R.drawable.matches_right_bg_one, shadowOf(cell.getBackground()).getCreatedFromResId());
        }
    }
}
