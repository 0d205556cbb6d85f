/*
 * Robolectric tests that drive SportsActivity through its views and check what it shows, what it
 * stores and which screens it starts. Each test opens the screen with helpers from the AppTest
 * base, clicks views or sends keys, then uses waitFor where the result comes after a server reply.
 * The floating ball's text counts the picked selections, and the "footballBet" preference holds
 * the slip as JSON, so the picking tests check both after each tap. Tests that expect the "Service
 * busy" toast call replyWith with an error body before the request that should get it.
 */
package com.ixravia.sunmi;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.activity.SportsPackageActivity;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.util.DateUtils;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.view.FloatBallView;
import com.ixravia.sunmi.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 5: the sports screen, matches by day, picking, leagues. */
public class SportsActivityTest extends AppTest {

    /**
     * Gives the drawable resource id the background was created from, so selected and unselected
     * states are compared by resource rather than by pixels.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchPagesAndTheBallOpensTheSlip() {
        SportsActivity activity = openSports();
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        TextView one = activity.findViewById(R.id.tv_victory_one);
        TextView two = activity.findViewById(R.id.tv_victory_two);
        // Selecting the second tab moves the pager to page 1, and the selected tab gets the
        // background ending in "s" while the other gets the plain one.
        click(two);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.my_lotterys_item_bg_twos, background(two));
        assertEquals(R.drawable.my_lotterys_item_bg_one, background(one));
        assertEquals(Color.WHITE, two.getCurrentTextColor());
        click(one);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.my_lotterys_item_bg_ones, background(one));
        // Once unselected, the second tab's text goes from white back to this grey.
        assertEquals(Color.rgb(117, 117, 117), two.getCurrentTextColor());

        // With nothing picked, the ball is visible and shows a count of "0"; tapping it starts
        // SportsPackageActivity.
        TextView ball = ball();
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals("0", ball.getText().toString());
        click(ball);
        assertEquals(SportsPackageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshAsksTheServerAgainThoughTheDayIsCached() throws Exception {
        // Settings.canDrawOverlays reports true, so the activity sees the overlay permission as
        // granted when it is set up.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SportsActivity> controller = Robolectric.buildActivity(SportsActivity.class).setup();
        RecyclerView first = controller.get().findViewById(R.id.rel_matches_data);
        // The first day's list is filled before the recreate, so that day is already loaded when
        // the refresh is tapped.
        waitFor(() -> first.getChildCount() > 0);
        // recreated, as after a rotation: the refresh must reach the page the pager shows
        SportsActivity activity = controller.recreate().get();
        // Lets the recreated activity finish its posted work before the error reply is queued.
        idle();
        replyWith("{\"code\":\"10002\",\"message\":\"Service busy\"}");
        // The toast proves that the refresh sent a new request, and the loading dialog must be
        // closed after the error.
        click(activity.findViewById(R.id.header_type_two));
        waitFor(() -> "Service busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backButtonAndKeyHideTheBallAndFinish() {
        SportsActivity activity = openSports();
        // The on-screen back button finishes the activity, hides the ball and sets the static
        // FloatBallView.type to "1".
        click(activity.findViewById(R.id.lly_manual_scanner_back));
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, ball().getVisibility());
        assertEquals("1", FloatBallView.type);

        // Reopening the screen shows the ball again, so hiding it on exit does not carry over.
        SportsActivity again = openSports();
        assertEquals(View.VISIBLE, ball().getVisibility());
        // onKeyDown is called directly with the back key, to check that the hardware key takes the
        // same hide-and-finish path.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(View.GONE, ball().getVisibility());
    }

    @Test
    public void sevenDaysFromTodayEachLoadTheirMatches() {
        SportsActivity activity = openSports();
        RecyclerView days = activity.findViewById(R.id.rel_matches_top);
        RecyclerView data = activity.findViewById(R.id.rel_matches_data);
        // The top strip shows the seven days given by DateUtils.get7week, in that order.
        assertEquals(DateUtils.get7week(), texts(days));
        assertTrue(texts(data).contains("Harbor City - Mill Town"));
        // Picking the second day replaces the match list rather than appending to it.
        click(days.getChildAt(1).findViewById(R.id.lly_matches));
        waitFor(() -> texts(data).contains("Forest Athletic - Port Wanderers"));
        assertFalse(texts(data).contains("Harbor City - Mill Town"));
        // Only the selected day shows its underline; the others use INVISIBLE, so they keep their
        // space.
        assertEquals(View.VISIBLE, days.getChildAt(1).findViewById(R.id.img_matches_line).getVisibility());
        assertEquals(View.INVISIBLE, days.getChildAt(0).findViewById(R.id.img_matches_line).getVisibility());
    }

    @Test
    public void aReplyOtherThanSuccessShowsItsMessage() throws Exception {
        // The error is queued before setup, so the very first load gets it.
        replyWith("{\"code\":\"10002\",\"message\":\"Service busy\"}");
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupActivity(SportsActivity.class);
        waitFor(() -> "Service busy".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTapPicksAndUnpicksASelection() {
        SportsActivity activity = openSports();
        // A null text takes the first market row in the list, and its parent card shows the market
        // name and the arrow image.
        View row = find(activity.findViewById(R.id.rel_matches_data), R.id.rel_matches, null);
        View parent = (View) row.getParent();
        assertEquals("1X2", ((TextView) parent.findViewById(R.id.tv_matches_card_name)).getText().toString());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.img_matches_right).getVisibility());
        // Tapping the 2.10 odds adds one pick: the ball count goes to 1, the cell takes the
        // selected background, and the slip stores the match id, the odds and the bet id "5001-1"
        // (the match id and the market type id joined by a dash).
        click(find(row, R.id.tv_matches_select, "2.10"));
        waitFor(() -> "1".equals(ball().getText().toString()));
        assertEquals(R.drawable.matches_right_bg_two, background(find(row, R.id.tv_matches_select, "2.10")));
        String slip = SPUtils.look(activity, "footballBet");
        assertTrue(slip, slip.contains("\"matchid\":\"5001\"") && slip.contains("\"betId\":\"5001-1\"") && slip.contains("\"odds\":\"2.10\""));
        // A second tap on the same odds removes the pick, and the slip is left as an empty JSON
        // array.
        click(find(row, R.id.tv_matches_select, "2.10"));
        waitFor(() -> "0".equals(ball().getText().toString()));
        assertEquals(R.drawable.matches_right_bg_one, background(find(row, R.id.tv_matches_select, "2.10")));
        assertEquals("[]", SPUtils.look(activity, "footballBet"));
    }

    @Test
    public void noMoreThanFiftyPicks() {
        SportsActivity activity = openSports();
        // The ball's count is set straight to 50, so the next tap hits the limit, is refused with
        // a toast and is not written to the slip.
        FloatBallView.getInstance(activity).showText("50");
        click(find(activity.findViewById(R.id.rel_matches_data), R.id.tv_matches_select, null));
        assertEquals("Up to 50 options", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.look(activity, "footballBet"));
    }

    @Test
    public void aMatchWithNoListedMarketsOpensAllItsMarkets() {
        SportsActivity activity = openSports();
        RecyclerView data = activity.findViewById(R.id.rel_matches_data);
        // "+4" is the card cell that opens the match's further markets.
        TextView all = (TextView) find(data, R.id.tv_matches_card_all, "+4");
        ((View) all.getParent().getParent()).<RecyclerView>findViewById(R.id.rel_matches).fling(4000, 0);
        idle();
        click(all);
        // The intent for the all-markets screen carries the match id, the serialized match bean
        // and a supplement extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportsAllActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5101", intent.getStringExtra("matchid"));
        assertEquals("Coast Albion", ((MatchesDataBean.DataBean) intent.getSerializableExtra("dataBean")).getHome_team_name());
        assertTrue(intent.hasExtra("footballSupplementBean"));
    }

    @Test
    public void regionsOpenToTheirCompetitions() {
        SportsActivity activity = openSports();
        click(activity.findViewById(R.id.tv_victory_two));
        RecyclerView leagues = activity.findViewById(R.id.rel_leagues_data);
        // The second tab loads the leagues page, with one row for each region.
        waitFor(() -> leagues.getChildCount() == 2);
        assertEquals("[Northland, Southland]", texts(leagues).toString());
        // Tapping a region expands it in place: each of its competitions and that competition's
        // match count follow it, ahead of the next region.
        click(find(leagues, R.id.rel_leagues, "Northland"));
        assertEquals("[Northland, Premier Division, 4, First League, 2, Southland]", texts(leagues).toString());
        click(find(leagues, R.id.rel_leagues, "First League"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportsLeaguesActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping a competition starts SportsLeaguesActivity with that competition's id as
        // "league".
        assertEquals("102", intent.getStringExtra("league"));
        // Tapping the region again collapses it back to the region rows.
        click(find(leagues, R.id.rel_leagues, "Northland"));
        assertEquals("[Northland, Southland]", texts(leagues).toString());
        // The earlier intent was already taken by getNextStartedActivity, so null shows that
        // collapsing starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
