/*
 * Shows the football leagues list. Loading the fragment's data posts the user name, the sport and
 * the device's whole-hour offset from UTC to the league list endpoint. A success code turns
 * regionList into SportsLeaguesBean entries for a new LeaguesDataAdapter, and any other code shows
 * the server's message. A waiting dialog covers the request and is closed after every reply and on
 * error.
 */
package com.ixravia.sunmi.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.adapter.LeaguesDataAdapter;
import com.ixravia.sunmi.base.BaseFragment;
import com.ixravia.sunmi.bean.MatchByLeagueDateBean;
import com.ixravia.sunmi.bean.SportsLeaguesBean;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.ProgressUtil;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：SportsLeaguesFragment
 * 描述： 体育子游戏联赛列表: regions that open to their competitions
 */
public class SportsLeaguesFragment extends BaseFragment {

    @BindView(R.id.rel_leagues_data)
    RecyclerView relLeaguesData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_leagues;
    }

    @Override
    protected void initView(View view) {
        // The layout manager is set once here, so the adapter that arrives later with the reply
        // can lay out rows.
        relLeaguesData.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        getHttpInfo();
    }

    public void getHttpInfo() {
        ProgressUtil.showProgressDialog(getActivity(), getString(R.string.waitting));
        String account_name = SPUtils.look(getActivity(), "username");
        // getOffset counts daylight saving at this instant, and integer division truncates toward
        // zero: UTC+5:30 (19800000 ms) gives 5, and UTC-3:30 (-12600000 ms) gives -3.
        int zoneInt = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        MatchByLeagueDateBean.DataBean dataBean = new MatchByLeagueDateBean.DataBean("football", "", "" + zoneInt);
        String json = new Gson().toJson(new MatchByLeagueDateBean(account_name, dataBean));
        OkGo.<String>post("http://api.example:8888/betting/match/pos/preLeagueList").upJson(json)
                .execute(new vStringCallback(getContext()) {
                    @Override
                    public void vOnSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("code").equals("00000")) {
                                // A reply without regionList, or without a code field, throws
                                // JSONException and leaves the list as it was; the dialog is still
                                // dismissed after the catch.
                                List<SportsLeaguesBean> list = new Gson().fromJson(jsonObject.getJSONArray("regionList").toString(),
                                        new TypeToken<List<SportsLeaguesBean>>() {
                                        }.getType());
                                // Each reply builds a fresh adapter, so calling getHttpInfo again
                                // replaces the list rather than appending to it.
                                LeaguesDataAdapter leaguesDataAdapter = new LeaguesDataAdapter(getActivity());
                                leaguesDataAdapter.setList(list);
                                relLeaguesData.setAdapter(leaguesDataAdapter);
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
}
