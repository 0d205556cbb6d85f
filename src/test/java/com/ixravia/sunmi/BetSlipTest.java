/*
 * Drives the football bet slip through Robolectric. Picks stored in the "footballBet" preference
 * are opened in SportsPackageActivity, staked on the multiples and singles pages, then booked or
 * refused, with results read from views, toasts, dialogs and the saved slip. Tests use AppTest
 * helpers such as pick, openSports, click, find, texts, replyWith and waitFor, and run idle after
 * each stake so the pages recompute their figures before any check. The saved slip is the state
 * the tests share: a test writes its picks before opening the slip, and reopens the slip after
 * adding picks partway through. Further tests cover the success screen and the fragments' public
 * calls for orders, code dialogs and odds changes.
 */
package com.ixravia.sunmi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.activity.SportsBettingSuccessActivity;
import com.ixravia.sunmi.activity.SportsPackageActivity;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.sport.ChangeListBean;
import com.ixravia.sunmi.fragment.SportsMultiplesFragment;
import com.ixravia.sunmi.fragment.SportsSinglesFragment;
import com.ixravia.sunmi.util.FootBallBettingUtil;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 to 12: the bet slip, multiples, singles, the success screen and the slip pages' public calls. */
public class BetSlipTest extends AppTest {

    /**
     * Grants the overlay permission in the shadow settings before starting the activity, then runs
     * idle so queued work has filled both pages before a test reads them.
     */
    private static SportsPackageActivity openSlip() {
        ShadowSettings.setCanDrawOverlays(true);
        SportsPackageActivity activity = Robolectric.setupActivity(SportsPackageActivity.class);
        idle();
        return activity;
    }

    /**
     * Reads the text of a TextView found by id under root; the cast fails if the id names another
     * kind of view, and a missing id ends in a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text fires whatever listens for changes on the stake box; idle then lets the
     * recalculated bets, odds, potential win and stake reach their views before a test reads them.
     */
    private static void stake(View root, int id, String money) {
        ((EditText) root.findViewById(id)).setText(money);
        idle();
    }

    /**
     * Returns the first fragment of the given class held by the activity's support fragment
     * manager; a page that is not attached fails the test with the class as its message.
     */
    private static <T extends Fragment> T page(SportsPackageActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** The market of each pick saved in "footballBet", in order. */
    private static String betIds(SportsPackageActivity activity) {
        // Lists matches in slip order, then the selections within each match, so "[5001-1,
        // 5002-1]" means one pick on market 5001-1 and one on 5002-1.
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (FootBallSaveBean match : FootBallBettingUtil.getInstance(activity).getSave()) {
            for (FootBallSaveBean.Selections selections : match.getSelections()) {
                ids.add(selections.getBetId());
            }
        }
        return ids.toString();
    }

    /**
     * Resolves a string resource, so the expected toast follows the app's own strings instead of a
     * copy kept in the test.
     */
    private static String toast(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void pickedMatchesBookAMultipleFromTheStart() {
        // Two of the three prices belong to one match, as the odds range below shows: the slip
        // multiplies 4.00 by either 2.10 or 3.40. The ball must read 3 before it is tapped.
        SportsActivity sports = openSports();
        RecyclerView data = sports.findViewById(R.id.rel_matches_data);
        click(find(data, R.id.tv_matches_select, "2.10"));
        click(find(data, R.id.tv_matches_select, "3.40"));
        click(find(data, R.id.tv_matches_select, "4.00"));
        waitFor(() -> "3".equals(ball().getText().toString()));
        click(ball());
        // Starts the slip with the intent SportsActivity fired when the ball was tapped, so the
        // slip gets whatever extras that tap sets.
        SportsPackageActivity activity = Robolectric.buildActivity(SportsPackageActivity.class,
                shadowOf(sports).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(View.GONE, ball().getVisibility());
        View page = activity.findViewById(R.id.rel_sport);
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("Harbor City - Mill Town", "1X2: 1", "1X2: X", "Bay Sporting - Dune City")));
        stake(page, R.id.et_multiples_tip_content, "200");
        // There are two bets, one for each choice on the shared match. The stake is 200 x 2 = 400,
        // the odds run from 2.10 x 4.00 = 8.40 to 3.40 x 4.00 = 13.60, and the potential win uses
        // the high end, 200 x 13.60 = 2,720.00.
        assertEquals("X 2", text(page, R.id.tv_multiples_bets));
        assertEquals("Total Odds: 8.40-13.60", text(page, R.id.tv_multiples_odds));
        assertEquals("2,720.00", text(page, R.id.tv_multiples_potential_num));
        assertEquals("400", text(page, R.id.tv_multiples_stake_num));
        assertEquals("Bonus:0", text(page, R.id.tv_multiples_bonus));
        click(page.findViewById(R.id.tv_multiples_ok));
        // Booking shows the order panel with BK and six digits, and leaves the place button
        // enabled for another booking.
        waitFor(() -> activity.findViewById(R.id.rel_my_bet_order).getVisibility() == View.VISIBLE);
        assertEquals("Booking successful", ShadowToast.getTextOfLatestToast());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_order_content_num).matches("BK\\d{6}"));
        assertTrue(page.findViewById(R.id.tv_multiples_ok).isEnabled());
    }

    @Test
    public void multiplesFiguresCapsAndBonus() {
        // Three matches priced 10.0, 5.0 and 1.25 give total odds of 10.0 x 5.0 x 1.25 = 62.50.
        pick("5001", "1", "1", "10.0");
        pick("5002", "1", "1", "5.0");
        pick("5201", "1", "1", "1.25");
        View page = openSlip().findViewById(R.id.rel_sport);
        // A stake of 2,000,000 is cut back to 1,000,000 in the box itself. The potential win reads
        // 40,000,000.00 although 1,000,000 x 62.50 would be 62,500,000, so the page caps that
        // figure.
        stake(page, R.id.et_multiples_tip_content, "2000000");
        assertEquals("1000000", text(page, R.id.et_multiples_tip_content));
        assertEquals("Total Odds: 62.50", text(page, R.id.tv_multiples_odds));
        assertEquals("40,000,000.00", text(page, R.id.tv_multiples_potential_num));
        assertEquals("Bonus:1170000.00", text(page, R.id.tv_multiples_bonus));
        assertEquals("1,000,000", text(page, R.id.tv_multiples_stake_num));
    }

    @Test
    public void placingAMultipleChecksTheRules() {
        // With only one match on the slip, placing the multiple stops at the two-game rule.
        pick("5001", "1", "1", "2.10");
        SportsPackageActivity activity = openSlip();
        click(activity.findViewById(R.id.tv_multiples_ok));
        assertEquals(toast(R.string.choose_least_two_games), ShadowToast.getTextOfLatestToast());

        // A second market on 5001 alongside 5002 breaks the rule of one market per match.
        pick("5001", "18", "1", "1.85");
        pick("5002", "1", "1", "1.75");
        activity = openSlip();
        click(activity.findViewById(R.id.tv_multiples_ok));
        assertEquals(toast(R.string.series_different), ShadowToast.getTextOfLatestToast());

        View page = activity.findViewById(R.id.rel_sport);
        // Finds the Market 18 row by its name label, then clicks the delete icon inside that same
        // row.
        click(find((View) find(page, R.id.tv_singles_item_name, "Market 18").getParent(), R.id.img_singles_del, null));
        assertEquals("[5001-1, 5002-1]", betIds(activity));
        // 99 is under the minimum stake, while the refused-booking test below gets past this check
        // with 100.
        stake(page, R.id.et_multiples_tip_content, "99");
        click(page.findViewById(R.id.tv_multiples_ok));
        assertEquals(toast(R.string.min_stake), ShadowToast.getTextOfLatestToast());
        // Adding 5002's second selection makes two bets. The slip is reopened so the new pick
        // shows, and a stake of 600000 is refused with the maximum-stake toast.
        pick("5002", "1", "2", "3.60");
        activity = openSlip();
        page = activity.findViewById(R.id.rel_sport);
        stake(page, R.id.et_multiples_tip_content, "600000");
        click(page.findViewById(R.id.tv_multiples_ok));
        assertEquals(toast(R.string.max_stake), ShadowToast.getTextOfLatestToast());
        // None of the three refusals reaches the booking panel.
        assertEquals(View.GONE, activity.findViewById(R.id.rel_my_bet_order).getVisibility());
    }

    @Test
    public void aRefusedBookingShowsTheServersMessage() throws Exception {
        pick("5001", "1", "1", "2.10");
        pick("5002", "1", "1", "1.75");
        SportsPackageActivity activity = openSlip();
        View page = activity.findViewById(R.id.rel_sport);
        // The next server reply is a refusal with code 20005, and its message is what the toast
        // must show.
        replyWith("{\"code\":\"20005\",\"message\":\"Betting closed\"}");
        stake(page, R.id.et_multiples_tip_content, "100");
        click(page.findViewById(R.id.tv_multiples_ok));
        waitFor(() -> "Betting closed".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is usable again and no order code is shown.
        assertTrue(page.findViewById(R.id.tv_multiples_ok).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_my_bet_order).getVisibility());
    }

    @Test
    public void acceptOddsToggleAndTipPopup() {
        View page = openSlip().findViewById(R.id.rel_sport);
        // The first tap shows sport_select_no and the second shows sport_select_yes, so the row
        // flips on each tap.
        click(page.findViewById(R.id.rel_sport_select));
        assertEquals(R.drawable.sport_select_no, shadowOf(((android.widget.ImageView) page.findViewById(R.id.img_sport_select)).getDrawable()).getCreatedFromResId());
        click(page.findViewById(R.id.rel_sport_select));
        assertEquals(R.drawable.sport_select_yes, shadowOf(((android.widget.ImageView) page.findViewById(R.id.img_sport_select)).getDrawable()).getCreatedFromResId());
        // The tip icon opens a popup, and the icon with the same id inside the popup closes it.
        click(page.findViewById(R.id.img_tip));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.img_tip));
        assertFalse(popup.isShowing());
    }

    @Test
    public void singlesBookEachStake() {
        // The third pick adds a second market on 5002, which the singles page shows as a row of
        // its own.
        pick("5001", "1", "1", "2.10");
        pick("5002", "1", "1", "1.75");
        pick("5002", "18", "1", "2.10");
        SportsPackageActivity activity = openSlip();
        // tv_victory_two moves the pager to its second page, the singles list.
        click(activity.findViewById(R.id.tv_victory_two));
        assertEquals(1, ((NoScrollViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView rows = activity.findViewById(R.id.rel_singles);
        View page = (View) rows.getParent();
        assertEquals(3, rows.getChildCount());
        assertEquals("[Home 5002 - Away 5002, Market 18: Pick 1, 2.10]", texts(rows.getChildAt(2)).toString());
        // Deleting the third row also removes its pick from the saved slip.
        click(find(rows.getChildAt(2), R.id.img_singles_del, null));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("[5001-1, 5002-1]", betIds(activity));
        // Only the first row gets a stake of 150. With the second row still empty, the place
        // button gives the min-stake toast and the potential win stays 0.00.
        stake(rows.getChildAt(0), R.id.tv_singles_item_tip_content, "150");
        click(page.findViewById(R.id.tv_victory_ok));
        assertEquals(toast(R.string.min_stake), ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", text(page, R.id.tv_singles_potential_num));
        // The second stake is capped at 1,000,000, as the multiple's is. Totals add up row by row:
        // stake 150 + 1,000,000 = 1,000,150, and potential 150 x 2.10 + 1,000,000 x 1.75 = 315 +
        // 1,750,000 = 1,750,315.00.
        stake(rows.getChildAt(1), R.id.tv_singles_item_tip_content, "2000000");
        assertEquals("1000000", text(rows.getChildAt(1), R.id.tv_singles_item_tip_content));
        assertEquals("1000150", text(page, R.id.tv_singles_stake_num));
        assertEquals("1750315.00", text(page, R.id.tv_singles_potential_num));
        // With both rows staked, booking succeeds and shows a BK code.
        click(page.findViewById(R.id.tv_victory_ok));
        waitFor(() -> activity.findViewById(R.id.rel_my_bet_order).getVisibility() == View.VISIBLE);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_order_content_num).startsWith("BK"));
    }

    @Test
    public void singlesWithAnEmptySlipAskForABet() {
        // An empty JSON array in the slip preference means no picks, so placing singles asks the
        // user to select a bet.
        SPUtils.save(RuntimeEnvironment.getApplication(), "footballBet", "[]");
        SportsPackageActivity activity = openSlip();
        click(activity.findViewById(R.id.tv_victory_two));
        click(activity.findViewById(R.id.tv_victory_ok));
        assertEquals(toast(R.string.please_select_bet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearAllAsksThenEmptiesBothPages() {
        pick("5001", "1", "1", "2.10");
        pick("5002", "1", "1", "1.75");
        ShadowSettings.setCanDrawOverlays(true);
        // Kept as a controller so the same activity can be recreated further down.
        ActivityController<SportsPackageActivity> controller = Robolectric.buildActivity(SportsPackageActivity.class).setup();
        SportsPackageActivity activity = controller.get();
        stake(activity.findViewById(R.id.rel_sport), R.id.et_multiples_tip_content, "100");
        // The right-hand header button asks before clearing. The neutral button closes the dialog
        // and keeps both picks.
        click(activity.findViewById(R.id.lly_manual_scanner_right));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(toast(R.string.do_want_clear_bet_list), shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.lly_multiples_date)).getChildCount());

        // recreated, as after a rotation: the pages shown are the ones the fragment manager restores
        activity = controller.recreate().get();
        idle();
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.lly_multiples_date)).getChildCount());

        click(activity.findViewById(R.id.lly_manual_scanner_right));
        // Confirming with the positive button sets the saved slip to an empty string and empties
        // both pages: no multiples rows, X 0 bets, a stake of 0 and no singles items.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", SPUtils.look(activity, "footballBet"));
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.lly_multiples_date)).getChildCount());
        assertEquals("X 0", text(activity.findViewById(R.id.rel_sport), R.id.tv_multiples_bets));
        assertEquals("0", text(activity.findViewById(R.id.rel_sport), R.id.tv_multiples_stake_num));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rel_singles)).getAdapter().getItemCount());

        // showNumView is public and shows the order panel with the given code, and the panel's
        // delete icon hides it again.
        activity.showNumView("BK123456");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_my_bet_order).getVisibility());
        click(activity.findViewById(R.id.img_order_content_del));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_my_bet_order).getVisibility());
    }

    @Test
    public void successScreenClosesOrContinues() {
        // Started with no extras, the screen shows the print_scuess text.
        SportsBettingSuccessActivity activity = Robolectric.setupActivity(SportsBettingSuccessActivity.class);
        assertEquals(toast(R.string.print_scuess), text(activity.getWindow().getDecorView(), R.id.tV_successtouzhu));
        // The continue entry starts SportsActivity. A second instance checks that
        // ll_successmylottery finishes the screen.
        click(activity.findViewById(R.id.ll_successjixulottery));
        assertEquals(SportsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SportsBettingSuccessActivity other = Robolectric.setupActivity(SportsBettingSuccessActivity.class);
        click(other.findViewById(R.id.ll_successmylottery));
        assertTrue(other.isFinishing());
    }

    /** The order code a page keeps for the next order. */
    private static String orderCode(Object page) {
        // getDeclaredField looks only at the page's own class, so a field declared elsewhere fails
        // the test instead of returning null.
        try {
            Field field = page.getClass().getDeclaredField("orderId");
            field.setAccessible(true);
            return (String) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void slipPagesPlaceOrdersShowCodesAndTakeNewOdds() throws Exception {
        pick("5001", "1", "1", "2.10");
        pick("5002", "1", "1", "1.75");
        SportsPackageActivity activity = openSlip();
        SportsMultiplesFragment multiples = page(activity, SportsMultiplesFragment.class);
        SportsSinglesFragment singles = page(activity, SportsSinglesFragment.class);
        // getBettingOrder is called directly. The multiples page toasts "Order placed" and keeps
        // an OD code with six digits, while the singles page is only checked to end up with a
        // non-empty code.
        multiples.getBettingOrder();
        waitFor(() -> "Order placed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orderCode(multiples).matches("OD\\d{6}"));
        singles.getBettingOrder();
        waitFor(() -> !orderCode(singles).isEmpty());

        // showView opens a dialog titled bet_sheet_no whose message is the code passed in.
        multiples.showView("BK000042");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(toast(R.string.bet_sheet_no), shadowOf(dialog).getTitle().toString());
        assertEquals("BK000042", shadowOf(dialog).getMessage().toString());

        // Changes the odds for match 5002, market 5002-1, selection 1 to 1.90. The saved pick is
        // rewritten with odds 1.90 and oddsType "1", and its price in the multiples list is
        // painted rgb(204, 0, 0).
        ChangeListBean change = new ChangeListBean();
        change.setMatchid("5002");
        change.setMarketid("5002-1");
        change.setSelectionid("1");
        change.setNewOdds("1.90");
        multiples.showNewOdds(Collections.singletonList(change));
        idle();
        String slip = SPUtils.look(activity, "footballBet");
        assertTrue(slip, slip.contains("\"odds\":\"1.90\",\"oddsType\":\"1\""));
        TextView price = (TextView) find(activity.findViewById(R.id.lly_multiples_date), R.id.tv_singles_item_price, "1.90");
        assertEquals(Color.rgb(204, 0, 0), price.getCurrentTextColor());
        // The singles page takes the same change with market id "1" and stores 2.05.
        change.setMarketid("1");
        change.setNewOdds("2.05");
        singles.showNewOdds(Collections.singletonList(change));
        assertTrue(SPUtils.look(activity, "footballBet").contains("\"odds\":\"2.05\""));
    }
}
