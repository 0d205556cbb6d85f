/*
 * Runs the app under Robolectric against a local betting server. The class starts that server and
 * points the JVM's HTTP proxy properties at it, so the app's requests to its fixed URLs go through
 * it. replyWith swaps in a one-reply server, and after each test the proxy points back. The static
 * helpers drive the main looper, tap views, search the view tree, find the floating ball and fill
 * the slip directly.
 */
package com.ixravia.sunmi;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.util.FootBallBettingUtil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import betting.BettingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the betting stand-in, reached through the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BettingServer server;
    private HttpServer replyServer;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BettingServer(0);
        useProxy(server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopReplyServer() {
        if (replyServer != null) {
            replyServer.stop(0);
            // This runs only when the test used replyWith, and it points the proxy back at the
            // betting server for the next test in the class.
            useProxy(server.getPort());
        }
    }

    private static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** From now on in this test every request gets this reply, from a server on loopback. */
    protected void replyWith(String json) throws Exception {
        replyServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        replyServer.createContext("/", exchange -> {
            // The request body is read in full before replying, so the client finishes sending
            // before the reply comes.
            exchange.getRequestBody().readAllBytes();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // Connection: close stops the client from reusing the socket, so each request opens a
            // new connection to whatever port the proxy properties name at that moment.
            exchange.getResponseHeaders().set("Connection", "close");
            // The header takes the byte length, not the character count, so multi-byte characters
            // are not cut off.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        replyServer.start();
        useProxy(replyServer.getAddress().getPort());
    }

    public static void idle() {
        // Robolectric's paused looper runs posted main-thread work only when idled, and this runs
        // everything due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the tap's work run (ButterKnife ignores a second tap until then). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, as replies and background work arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives a 15-second limit. Each pass idles the looper and checks the condition, then
        // sleeps 20 ms so background threads can deliver replies.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown view with this id under the parent, or null. */
    public static View find(View parent, int id, String text) {
        if (parent.getVisibility() != View.VISIBLE) {
            return null;
        }
        // When text is given, a view matches only if its subtree's texts contain it. The list's
        // toString joins them with ", ", so a match can span two neighbours: "Home 7, Away 7"
        // matches the texts Home 7 and Away 7.
        if (parent.getId() == id && (text == null || texts(parent).toString().contains(text))) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = find(((ViewGroup) parent).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The floating ball, as added to the window manager. */
    public static TextView ball() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Takes the first TextView among the views added to the window manager as the ball.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** The sports screen with today's matches loaded. */
    public static SportsActivity openSports() {
        // The overlay permission is granted before setup, so it reads as allowed while the
        // activity starts.
        ShadowSettings.setCanDrawOverlays(true);
        SportsActivity activity = Robolectric.setupActivity(SportsActivity.class);
        RecyclerView data = activity.findViewById(R.id.rel_matches_data);
        // Returns only once the reply has set the adapter and at least one match row is laid out.
        waitFor(() -> data.getAdapter() != null && data.getChildCount() > 0);
        return activity;
    }

    /** Puts a selection of the stand-in's fixtures into the slip, as a tap on it does. */
    public static void pick(String matchId, String marketTypeId, String selectionId, String odds) {
        Gson gson = new Gson();
        // The team names come from the match id: match 7 becomes Home 7 against Away 7.
        MatchesDataBean.DataBean match = gson.fromJson("{match_id:'" + matchId + "',home_team_name:'Home " + matchId
                + "',away_team_name:'Away " + matchId + "',match_date:'2030-01-01 18:00:00'}", MatchesDataBean.DataBean.class);
        // The market id joins the match id and the market type, as in 7-1. The slip looks up a
        // pick by this id together with the selection id.
        MatchesDataBean.MarketTypeBean market = gson.fromJson("{id:'" + matchId + "-" + marketTypeId + "',marketTypeId:'"
                + marketTypeId + "',name:'Market " + marketTypeId + "'}", MatchesDataBean.MarketTypeBean.class);
        MatchesDataBean.SelectionsBean selection = gson.fromJson("{id:'" + selectionId + "',name:'Pick " + selectionId
                + "',price:'" + odds + "'}", MatchesDataBean.SelectionsBean.class);
        // The empty supplement leaves the saved selection's region and competition fields at their
        // defaults. showJson writes the slip to the application's preferences, just as a tap does.
        FootBallBettingUtil.getInstance(RuntimeEnvironment.getApplication()).showJson(match, market, selection, new FootballSupplementBean(), true);
    }
}
