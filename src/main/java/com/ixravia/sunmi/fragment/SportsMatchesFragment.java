/*
 * Shows football matches for one day picked from a seven-column date strip, with a floating ball
 * showing the singles bet count. showData records the day index, recounts bets from the
 * "footballBet" preference on a worker thread, then either shows the list SportsSaveUtil saved for
 * that index or calls getHttpInfo. getHttpInfo posts the selected date, username and hour offset,
 * saves the parsed list with a timestamp under the same index, and shows it. Each display builds a
 * new adapter and restores the scroll place that the scroll listener saved.
 */
package com.ixravia.sunmi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.adapter.MatchesDatasAdapter;
import com.ixravia.sunmi.adapter.MatchesDateAdapter;
import com.ixravia.sunmi.base.BaseFragment;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchByDateBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.bean.MatchesDateBean;
import com.ixravia.sunmi.bean.TimeSpMatchesDataBean;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.DateUtils;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：SportsMatchesFragment
 * 描述： 体育子游戏赛事列表
 */
@SuppressLint("ValidFragment")
public class SportsMatchesFragment extends BaseFragment {

    /**
     * Both lists are set by the binding class: the top one is the date strip and the lower one the
     * matches.
     */
    @BindView(R.id.rel_matches_top)
    RecyclerView relMatchesTop;
    @BindView(R.id.rel_matches_data)
    RecyclerView relMatchesData;

    private MatchesDateAdapter matchesDateAdapter;
    /**
     * showDate fills this once, with one entry per day. The entry whose type flag is true is the
     * day that getHttpInfo requests.
     */
    private List<MatchesDateBean> dateBeanList = new ArrayList<>();
    /**
     * Day index last passed to showData. onResume and onHiddenChanged reload this same day.
     */
    private int pos = 0;
    private String type = "0";
    /**
     * Last match list shown, from the server or the saved copy. It is replaced, not merged, on
     * each load.
     */
    private List<MatchesDataBean> matchesDataBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_matchess;
    }

    @Override
    protected void initView(View view) {
        // Seven columns, so seven date entries fit on one row.
        relMatchesTop.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        relMatchesData.setLayoutManager(layout);
    }
    @Override
    public void initListener() {
        // The place is saved only when the scroll state changes, not on every scrolled pixel, so
        // it is current once a drag or fling settles.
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
     * Saved scroll place: the adapter position of the top visible row and that row's top edge in
     * pixels, negative when it is partly scrolled off. Both start at 0, the top of the list.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) relMatchesData.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // An empty list has no child, so the previous values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让RecyclerView滚动到指定位置
    private void scrollToPosition() {
        // Example: lastPosition 5 with lastOffset -40 puts row 5 at the top, 40 pixels above the
        // edge, as it was.
        if (relMatchesData.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) relMatchesData.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void initData() {
        // showDate must run first: showData may call getHttpInfo at once, and that reads the
        // selected entry from dateBeanList. The adapter then gets this same list.
        showDate();
        showData(0);
        matchesDateAdapter = new MatchesDateAdapter(getContext(), this);
        matchesDateAdapter.setList(dateBeanList);
        relMatchesTop.setAdapter(matchesDateAdapter);
    }

    /**
     * 默认选中当前
     */
    private void showDate() {
        // Names and values come from two parallel lists indexed together, so dateS must be at
        // least as long as date.
        List<String> date = DateUtils.get7week();
        List<String> dateS = DateUtils.get7date();
        for (int i = 0; i < date.size(); i++) {
            MatchesDateBean matchesDateBean = new MatchesDateBean();
            matchesDateBean.setName(date.get(i));
            matchesDateBean.setValue(dateS.get(i));
            // Only the first day starts selected, which matches the default pos of 0.
            if (i == 0) {
                matchesDateBean.setType(true);
            } else {
                matchesDateBean.setType(false);
            }
            dateBeanList.add(matchesDateBean);
        }

    }

    private void showGameList(List<MatchesDataBean> matchesDataBeans) {
        // The list passes through SportsSaveUtil.showList before display. Setting a new adapter
        // resets scrolling, which is why the saved place is restored straight after.
        List<MatchesDataBean> list = SportsSaveUtil.getInstance(getActivity()).showList(matchesDataBeans);
        MatchesDatasAdapter matchesDatasAdapter = new MatchesDatasAdapter(getActivity(), this);
        matchesDatasAdapter.setList(list);
        relMatchesData.setAdapter(matchesDatasAdapter);
        scrollToPosition();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The current day is refreshed when the fragment is shown again, as well as on every resume.
        if (!hidden && getActivity() != null) {
            showData(pos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current day on every resume, from the saved copy or the server as showData
        // decides.
        showData(pos);
    }

    public void getHttpInfo() {
        // The dialog is closed after the success handler, including after a JSONException, and in
        // vOnError.
        ProgressUtil.showProgressDialog(getActivity(), getString(R.string.waitting));
        String matchDate = "";
        // Scans for the flagged day. If several are flagged the last one wins; if none is, the
        // date stays empty and the index stays 0.
        int pos = 0;
        for (int i = 0; i < dateBeanList.size(); i++) {
            if (dateBeanList.get(i).isType()) {
                pos = i;
                matchDate = dateBeanList.get(i).getValue();
            }
        }
        String account_name = SPUtils.look(getActivity(), "username");
        // Whole hours of the zone's offset now. For example, GMT+08:00 gives 8.
        int zoneInt=TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        // The body carries "football", the chosen date and the hour offset as text, wrapped with
        // the stored username. The division truncates toward zero, so GMT+05:30 sends 5 and
        // GMT-03:30 sends -3.
        MatchByDateBean.DataBean dataBean = new MatchByDateBean.DataBean("football", matchDate, "" + zoneInt);
        MatchByDateBean matchByDateBean = new MatchByDateBean(account_name, dataBean);
        Gson gson = new Gson();
        String s1 = gson.toJson(matchByDateBean);
        String url = "http://sportsapi.example:8888/betting/match/pos/preMatchByDate";
        // Final copies let the callback use this request's date and day index, even if the
        // selection changes before the reply arrives.
        final String finalMatchDate = matchDate;
        final int finalPos = pos;
        OkGo.<String>post(url).upJson(s1)
                .execute(new vStringCallback(getContext()) {
                    @Override
                    public void vOnSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The list is parsed only when the code equals "00000". Any other code
                            // shows the server message, and nothing is saved or shown.
                            if (jsonObject.getString("code").equals("00000")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("competitionList");
                                matchesDataBeans = new ArrayList<>();
                                Type listType = new TypeToken<List<MatchesDataBean>>() {
                                }.getType();
                                matchesDataBeans = new Gson().fromJson(jsonArray.toString(), listType);
                                // Wraps the list with its date and the fetch time in milliseconds,
                                // then saves it as JSON under this day's index so showData can
                                // reuse it.
                                TimeSpMatchesDataBean timeSpMatchesDataBean = new TimeSpMatchesDataBean();
                                timeSpMatchesDataBean.setName(finalMatchDate);
                                timeSpMatchesDataBean.setTime(System.currentTimeMillis());
                                timeSpMatchesDataBean.setMatchesDataBeans(matchesDataBeans);
                                String json = com.alibaba.fastjson.JSONObject.toJSONString(timeSpMatchesDataBean).toString();
                                SportsSaveUtil.getInstance(getActivity()).saveSp(finalPos,json);
                                showGameList(matchesDataBeans);
                            } else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ProgressUtil.dismissProgressDialog();
                    }

                    @Override
                    protected void vOnError(Response<String> response) {
                        ProgressUtil.dismissProgressDialog();
                    }
                });
    }

    /**
     * 单独获取足球选择的数据
     *
     * @param selectionsBean
     */
    public void showBetNum(final MatchesDataBean.DataBean dataBean, final MatchesDataBean.MarketTypeBean marketTypeBean, final MatchesDataBean.SelectionsBean selectionsBean, final FootballSupplementBean footballSupplementBean, final boolean select) {
        // Runs off the main thread. It first records the selection through showJson, then re-reads
        // "footballBet" to count singles bets. An empty preference counts as 0. The count is
        // posted to the floating ball on the UI thread. The activity is taken now, as the fragment
        // may be detached before the thread runs.
        final FragmentActivity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                FootBallBettingUtil.getInstance(activity).showJson(dataBean, marketTypeBean, selectionsBean,footballSupplementBean, select);
                String data = SPUtils.look(activity, "footballBet");
                int bets = 0;
                List<FootBallSaveBean> matchesDataBeans = new ArrayList<>();
                Type listType = new TypeToken<List<FootBallSaveBean>>() {
                }.getType();
                if (!data.equals("")) {
                    matchesDataBeans = new Gson().fromJson(data, listType);
                    bets = FootBallBettingUtil.getInstance(activity).getSinglesBets(matchesDataBeans);
                }
                final int finalBets = bets;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatBallView.getInstance(activity).showText(finalBets + "");
                    }
                });
            }
        }).start();

    }

    /**
     * Stores pos first, so later resumes and unhides reload this day. The bet recount runs as in
     * showBetNum but records nothing, and it runs independently of the list load, so either may
     * finish first.
     */
    public void showData(int pos) {
        this.pos = pos;
        // Taken now, for the same reason as in showBetNum.
        final FragmentActivity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data = SPUtils.look(activity, "footballBet");
                int bets = 0;
                List<FootBallSaveBean> matches = new ArrayList<>();
                Type listType = new TypeToken<List<FootBallSaveBean>>() {
                }.getType();
                if (!data.equals("")) {
                    matches = new Gson().fromJson(data, listType);
                    bets = FootBallBettingUtil.getInstance(activity).getSinglesBets(matches);
                }
                final int finalBets = bets;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatBallView.getInstance(activity).showText(finalBets + "");
                    }
                });
            }
        }).start();
        // When validationExpired(pos) returns true, the saved copy for this index is shown.
        // Otherwise the day is fetched again.
        if (SportsSaveUtil.getInstance(getActivity()).validationExpired(pos)) {
            final TimeSpMatchesDataBean timeSpMatches = SportsSaveUtil.getInstance(getActivity()).getSave(pos);
            // Keeps matchesDataBeans pointing at the list being shown.
            matchesDataBeans = timeSpMatches.getMatchesDataBeans();
            showGameList(matchesDataBeans);
        } else {
            getHttpInfo();
        }
    }
}
