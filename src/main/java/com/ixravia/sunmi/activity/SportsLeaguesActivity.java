/*
 * Loads one football league's upcoming matches from the server, shows them in a list, and keeps
 * the floating bet-count bubble in step with the bet slip saved under "footballBet". initData
 * starts a JSON POST. On success, the competitionList array is parsed into MatchesDataBean
 * objects, filtered through SportsSaveUtil.showList, and bound to a fresh adapter. After that, the
 * list scrolls back to the top item and offset last recorded by the scroll listener, so rebuilding
 * the list on resume keeps the user's place. Bet counts are computed on a worker thread and posted
 * to the UI thread for the bubble.
 */
package com.ixravia.sunmi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.adapter.MatchesDatasAdapter;
import com.ixravia.sunmi.base.BaseActivity;
import com.ixravia.sunmi.base.application.LotteryApplication;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchByLeagueDateBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.FootBallBettingUtil;
import com.ixravia.sunmi.util.ProgressUtil;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.util.SportsSaveUtil;
import com.ixravia.sunmi.util.ToastUtils;
import com.ixravia.sunmi.view.FloatBallView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsLeaguesActivity extends BaseActivity {

    @BindView(R.id.rel_matches_data)
    RecyclerView relMatchesData;
    /**
     * Sent as the league in the request body; it stays "" when the intent has no "league" extra.
     */
    private String league = "";
    private int pos = 0;
    /**
     * Null until the first successful response; onResume uses this to tell whether there is a
     * loaded list to rebuild.
     */
    private MatchesDatasAdapter matchesDatasAdapter = null;
    /**
     * Last list parsed from the server; showData rebuilds the screen from it without a new
     * request.
     */
    private List<MatchesDataBean> matchesDataBeans;
    /**
     * Pixel top of the first laid-out child, negative when that item is partly scrolled above the
     * list's top edge.
     */
    private int lastOffset = 0;
    /**
     * Adapter position of that child; together with lastOffset it is restored after each adapter
     * swap.
     */
    private int lastPosition = 0;

    @Override
    public void getPreIntent() {
        if (getIntent().hasExtra("league")) {
            league = getIntent().getStringExtra("league");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_leagues;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {
        // Must be a LinearLayoutManager, because getPositionAndOffset and scrollToPosition both
        // cast to it.
        relMatchesData.setLayoutManager(new LinearLayoutManager(this));
        relMatchesData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }

    /**
     * Records the top child's position and offset; with no children (empty list) the previous
     * values are kept.
     */
    private void getPositionAndOffset(){
        LinearLayoutManager layoutManager = (LinearLayoutManager)relMatchesData.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if(topView != null){
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Example: if item 5 was recorded with its top 40 px above the edge (lastOffset -40), item 5
     * is placed back at -40; on the first load both are 0, so the list starts at the top.
     */
    private void scrollToPosition(){
        if (relMatchesData.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager)relMatchesData.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void initData() {
        getHttpInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first time through, the adapter is still null, so nothing is rebuilt here and the
        // list comes from initData's request instead.
        if (matchesDatasAdapter != null) {
            showData();
        }
        // "0" marks this screen; SportsPackageActivity sets "1".
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "0";
        FloatBallView.getInstance(LotteryApplication.getInstance()).showFloatView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick(R.id.lly_manual_scanner_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_manual_scanner_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the account name from preferences, the sport "football", the league and the zone
     * offset, with a progress dialog shown until the success or error callback dismisses it.
     */
    public void getHttpInfo() {
        ProgressUtil.showProgressDialog(SportsLeaguesActivity.this, getString(R.string.waitting));

        String account_name = SPUtils.look(SportsLeaguesActivity.this, "username");
        TimeZone timeZone = TimeZone.getDefault(); //获取当前系统时区
        // Whole hours of the zone's offset now, daylight saving included: GMT+08:00 gives 8 and
        // GMT-05:00 gives -5. Minutes are dropped, so GMT+05:30 gives 5.
        int zoneInt = timeZone.getOffset(System.currentTimeMillis()) / 3600000;

        // The offset goes as text, so 8 becomes "8".
        MatchByLeagueDateBean.DataBean dataBean = new MatchByLeagueDateBean.DataBean("football", league, zoneInt + "");
        MatchByLeagueDateBean matchByLeagueDateBean = new MatchByLeagueDateBean(account_name, dataBean);
        String json = new Gson().toJson(matchByLeagueDateBean);
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://api.example:8888/betting/match/pos/preMatchByLeague").upJson(json);
        stringPostRequest.execute(new vStringCallback(SportsLeaguesActivity.this) {
            @Override
            public void vOnSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Success is the string code "00000"; any other code shows the server's
                    // message and leaves the list unchanged.
                    if (jsonObject.getString("code").equals("00000")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("competitionList");
                        matchesDataBeans = new ArrayList<>();

                        // The anonymous TypeToken subclass keeps the generic element type that
                        // erasure would lose, so Gson builds MatchesDataBean items rather than
                        // maps.
                        Type type = new TypeToken<List<MatchesDataBean>>() {
                        }.getType();
                        matchesDataBeans = new Gson().fromJson(jsonArray.toString(), type);

                        showGameList(matchesDataBeans);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the catch, so the dialog closes on success, on an error code, and on
                // a JSON parse failure alike.
                ProgressUtil.dismissProgressDialog();
            }

            @Override
            protected void vOnError(Response<String> response) {
                ProgressUtil.dismissProgressDialog();
            }
        });
    }

    /**
     * Builds a new adapter on each call instead of updating the old one; the scroll restore must
     * follow setAdapter, because a new adapter starts from the top.
     */
    private void showGameList(List<MatchesDataBean> matchesDataBeans) {
        List<MatchesDataBean> list = SportsSaveUtil.getInstance(SportsLeaguesActivity.this).showList(matchesDataBeans);
        matchesDatasAdapter = new MatchesDatasAdapter(SportsLeaguesActivity.this, this);
        matchesDatasAdapter.setList(list);
        relMatchesData.setAdapter(matchesDatasAdapter);
        scrollToPosition();

    }

    /**
     * On a worker thread, passes the tapped selection and its select flag to
     * FootBallBettingUtil.showJson, then reads the saved slip back and counts single bets for the
     * bubble.
     */
    public void showBetNum(MatchesDataBean.DataBean dataBean, MatchesDataBean.MarketTypeBean marketTypeBean, MatchesDataBean.SelectionsBean selectionsBean,
                            FootballSupplementBean footballSupplementBean, boolean select) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                FootBallBettingUtil.getInstance(SportsLeaguesActivity.this).showJson(dataBean, marketTypeBean, selectionsBean, footballSupplementBean, select);

                // Read on the same thread after showJson returns, so the count is taken after that
                // call finishes.
                final String data = SPUtils.look(SportsLeaguesActivity.this, "footballBet");
                List<FootBallSaveBean> matchesDataBeans = new ArrayList<>();
                Type type = new TypeToken<List<FootBallSaveBean>>() {
                }.getType();
                final int bets;
                // An empty saved value means no stored bets and gives a count of 0;
                // SportsPackageActivity clears the slip by saving "".
                if (!data.equals("")) {
                    matchesDataBeans = new Gson().fromJson(data, type);
                    bets = FootBallBettingUtil.getInstance(SportsLeaguesActivity.this).getSinglesBets(matchesDataBeans);
                } else {
                    bets = 0;
                }
                // Views may only change on the UI thread; bets is final so the inner runnable can
                // capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatBallView.getInstance(SportsLeaguesActivity.this).showText(bets + "");
                    }
                });
            }
        }).start();
    }

    /**
     * Same bubble count as showBetNum, but without recording a selection; the list rebuild happens
     * alongside it.
     */
    public void showData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final String data = SPUtils.look(SportsLeaguesActivity.this, "footballBet");
                List<FootBallSaveBean> matches = new ArrayList<>();
                Type type = new TypeToken<List<FootBallSaveBean>>() {
                }.getType();
                final int bets;
                if (!data.equals("")) {
                    matches = new Gson().fromJson(data, type);
                    bets = FootBallBettingUtil.getInstance(SportsLeaguesActivity.this).getSinglesBets(matches);
                } else {
                    bets = 0;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatBallView.getInstance(SportsLeaguesActivity.this).showText(bets + "");
                    }
                });

            }
        }).start();
        // Runs on the caller's thread right away and does not wait for the worker's count.
        showGameList(matchesDataBeans);
    }


    /**
     * Converts a time string to epoch milliseconds; a null or empty format defaults to "yyyy-MM-dd
     * HH:mm:ss", and an empty time or a parse failure returns 0.
     */
    public static long parseServerTime(String time, String format) {

        if (format == null || format.isEmpty()) {
            // 设置要解析的时间格式。根据服务器返回的内容设置相关的日期格式
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // 将format字符串中的时间值转换成date类型
        long timeMillis = 0;
        if (!time.equals("")) {
            try {
                // Built per call with the device's default locale and time zone, so the result
                // depends on the device zone.
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Date date = sdf.parse(time);
                timeMillis = date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeMillis;
    }

}
