package com.ixravia.sunmi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: a league's matches, and all markets of a match. */
public class MatchScreensTest extends AppTest {

    private static SportsLeaguesActivity openLeague(String league) {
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
        click(find(data, R.id.tv_matches_select, "3.10"));
        waitFor(() -> "1".equals(ball().getText().toString()));
        assertTrue(SPUtils.look(activity, "footballBet").contains("\"betId\":\"5102-1\""));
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
        click(find(sports.findViewById(R.id.rel_matches_data), R.id.tv_matches_card_all, "+4"));
        SportsAllActivity activity = Robolectric.buildActivity(SportsAllActivity.class, shadowOf(sports).getNextStartedActivity()).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rel_sport_top);
        RecyclerView cards = activity.findViewById(R.id.rel_sport);
        waitFor(() -> cards.getChildCount() > 0);
        assertEquals("First League", ((TextView) activity.findViewById(R.id.header_type_one_title)).getText().toString());
        assertEquals("Northland", ((TextView) activity.findViewById(R.id.tv_all_league)).getText().toString());
        assertEquals("Coast Albion - Hill Rangers", ((TextView) activity.findViewById(R.id.tv_all_team)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_all_time)).getText().toString().endsWith(" 15:00:00"));
        assertEquals("[All, Main, Goals, Handicap]", texts(groups).toString());
        assertEquals(4, cards.getAdapter().getItemCount());

        click(find(groups, R.id.lly_matches, "Handicap"));
        assertEquals("[Handicap 1, 1, 2.20, 2, 1.65]", texts(cards).toString());
        assertEquals(View.VISIBLE, find(groups, R.id.lly_matches, "Handicap").findViewById(R.id.img_matches_line).getVisibility());
        click(find(cards, R.id.lly_select, "2.20"));
        waitFor(() -> "1".equals(ball().getText().toString()));
        assertEquals(R.drawable.matches_right_bg_two, shadowOf(find(cards, R.id.lly_select, "2.20").getBackground()).getCreatedFromResId());
        String slip = SPUtils.look(activity, "footballBet");
        assertTrue(slip, slip.contains("\"betId\":\"5101-16\"") && slip.contains("\"handicap\":\"1\"") && slip.contains("\"competitionName\":\"First League\""));

        click(find(groups, R.id.lly_matches, "All"));
        assertEquals(4, cards.getAdapter().getItemCount());
    }
}
