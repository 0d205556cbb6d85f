/*
 * Shows lottery game categories as stacked sections, each a styled heading over a three-column
 * grid of game tiles. initData builds one fixed "Sport" section holding a single football tile. A
 * second path is kept through getGameList: it reuses the game-list JSON cached in SPUtils when it
 * is under 30 minutes old and both draw-number keys are set. Otherwise it stamps the current time
 * and calls GetGameList, whose success handler caches the raw body, parses it into
 * respQueryGameList and rebuilds one section per category.
 */
package com.ixravia.sunmi.activity;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravia.sunmi.BuildConfig;
import com.ixravia.sunmi.R;
import com.ixravia.sunmi.adapter.MyLotterysAdapters;
import com.ixravia.sunmi.base.BaseActivity;
import com.ixravia.sunmi.bean.MyImmediateBean;
import com.ixravia.sunmi.bean.Resp_queryGameList;
import com.ixravia.sunmi.bean.pos_GetQueryGameList;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.LogUtils;
import com.ixravia.sunmi.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity {
    @BindView(R.id.lly_my_lottery)
    LinearLayout llyMyLottery;
    /**
     * Last parsed game list, set either from the cached JSON in getGameList or from a successful
     * server response.
     */
    private Resp_queryGameList respQueryGameList;
    /**
     * Loaded once from the paytone.ttf asset and applied to every section heading built below.
     */
    private Typeface tf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lottery_sunmi;
    }

    @Override
    public void getPreIntent() {

    }

    @Override
    public void initView() {
        tf = Typeface.createFromAsset(getAssets(), "paytone.ttf");
    }

    @Override
    public void initData() {
        // Builds only the fixed single-section layout; no cache or network is read here.
        showGameList();
    }

    @Override
    public void initListener() {

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /*
    * 判断缓存里面有没有数据有的话，直接进行数据的更改*/
    private void getGameList() {
        // Chooses between the cache and a fetch using three SPUtils keys: timeMain (epoch
        // milliseconds as text), gameListMain (raw JSON) and the two draw numbers.
        long curTime = System.currentTimeMillis();
        String mainTime = SPUtils.look(this, "timeMain", "");
        String response = SPUtils.look(this, "gameListMain", "");
        String powerDrawNumber = SPUtils.look(this, "powerDrawNumber", "");
        String jackpotDrawNumber = SPUtils.look(this, "jackpotDrawNumber", "");
        // A missing timestamp or body counts as no cache; the time is stamped before the request
        // starts, not after it succeeds.
        if (mainTime.equals("") || response.equals("")) {
            SPUtils.save(this, "timeMain", "" + System.currentTimeMillis());
            GetGameList();
        } else {
            // Cache age in milliseconds. For example, a stamp 40 minutes old gives 2,400,000,
            // which is above 1,800,000, so the list is refetched. parseLong relies on timeMain
            // holding only digits, as every save in this class writes it.
            long mHour = curTime - Long.parseLong(mainTime);
            if (mHour > 30 * 60 * 1000) {
                SPUtils.save(this, "timeMain", "" + System.currentTimeMillis());
                GetGameList();
            } else {
                respQueryGameList = new Gson().fromJson(response, Resp_queryGameList.class);
                boolean type = false;
                // Even a fresh cache is refetched when either draw number is empty; the
                // just-parsed respQueryGameList is replaced once the response arrives.
                if (powerDrawNumber.equals("")||jackpotDrawNumber.equals("")){
                    type =true;
                }
                if (type == true) {
                    SPUtils.save(this, "timeMain", "" + System.currentTimeMillis());
                    GetGameList();
                } else {
                    // Fresh, complete cache: the sections are rebuilt without any request.
                    showGameList(respQueryGameList.getGameList());
                }
            }
        }
    }

    private void GetGameList() {
        String account_name = SPUtils.look(this, "username");
        // Request body is nested as InitGameReqInfo inside DataBean inside pos_GetQueryGameList,
        // together with the stored username, then serialized by Gson.
        pos_GetQueryGameList.InitGameReqInfo initGameReqInfo = new pos_GetQueryGameList.InitGameReqInfo("", "00", "");
        pos_GetQueryGameList.DataBean dataBean = new pos_GetQueryGameList.DataBean(initGameReqInfo);
        pos_GetQueryGameList gameQuery = new pos_GetQueryGameList(account_name, "5", dataBean);
        String s = new Gson().toJson(gameQuery);
        LogUtils.e("  参数  ===" + s);
        OkGo.<String>post(BuildConfig.host + "/instant/game/queryGameList4Mobile")
                .upJson(s)
                .execute(new vStringCallback(this) {
                    @Override
                    protected void vOnSuccess(Response<String> response) {
                        // The raw body is cached before parsing, so the cache holds exactly what
                        // the server sent, whether or not it parses.
                        SPUtils.save(GameActivity.this, "gameListMain", response.body());
                        LogUtils.e("" + response.body());
                        // The broad catch also absorbs runtime errors from showGameList, such as a
                        // null game list, so this callback does not throw.
                        try {
                            respQueryGameList = new Gson().fromJson(response.body(), Resp_queryGameList.class);
                            showGameList(respQueryGameList.getGameList());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored; the screen keeps whatever it already showed.
                    @Override
                    protected void vOnError(Response<String> response) {

                    }
                });
    }

    /**
     * Clears the container first, so repeated calls replace the sections instead of appending.
     * Each category gets a heading with its catalog name and its own adapter on a three-column
     * grid.
     */
    private void showGameList(List<Resp_queryGameList.GameListBean> gameList) {
        llyMyLottery.removeAllViews();
        for (int i = 0; i < gameList.size(); i++) {
            // Inflated with a null parent, so the row's root layout params from XML are not
            // resolved against llyMyLottery.
            View view = getLayoutInflater().inflate(R.layout.my_lottery_content, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_my_lottery_lt);
            RecyclerView rel = (RecyclerView) view.findViewById(R.id.rel_my_lottery_lt);
            tv.setTypeface(tf);
            rel.setLayoutManager(new GridLayoutManager(this, 3));
            MyLotterysAdapters myLotteryAdapter = new MyLotterysAdapters(this, this);
            tv.setText(gameList.get(i).getCatalogName());
            myLotteryAdapter.setList(initGameList());
            rel.setAdapter(myLotteryAdapter);
            llyMyLottery.addView(view);
        }
    }

    /**
     * Same section construction as above, but with a single hard-coded "Sport" heading.
     */
    private void showGameList() {
        llyMyLottery.removeAllViews();
            View view = getLayoutInflater().inflate(R.layout.my_lottery_content, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_my_lottery_lt);
            RecyclerView rel = (RecyclerView) view.findViewById(R.id.rel_my_lottery_lt);
            tv.setTypeface(tf);
            rel.setLayoutManager(new GridLayoutManager(this, 3));
            MyLotterysAdapters myLotteryAdapter = new MyLotterysAdapters(this, this);
            tv.setText("Sport");
            myLotteryAdapter.setList(initGameList());
            rel.setAdapter(myLotteryAdapter);
            llyMyLottery.addView(view);
    }


    /**
     * Produces one football tile per ListBean, copying pool money, stop notice time and single
     * bet, with all other fields fixed. An empty input gives an empty list.
     */
    private List<MyImmediateBean> initGameList(List<Resp_queryGameList.ListBean> gameListName) {
        List<MyImmediateBean> ltBeanList = new ArrayList<>();
        for (int i = 0; i < gameListName.size(); i++) {
            ltBeanList.add(new MyImmediateBean(11, getString(R.string.football), R.drawable.football_icon, false, "yddsfc", gameListName.get(i).getPoolMoney(), gameListName.get(i).getStopNoticeTime(), gameListName.get(i).getSingleBet()));
        }
        return ltBeanList;
    }

    /**
     * One football tile with empty strings in the three server-derived fields.
     */
    private List<MyImmediateBean> initGameList() {
        List<MyImmediateBean> ltBeanList = new ArrayList<>();
        ltBeanList.add(new MyImmediateBean(11, getString(R.string.football), R.drawable.football_icon, false, "yddsfc","", "",""));
        return ltBeanList;
    }




}
