/*
 * Shows the multiple-bet slip for the football selections saved as JSON under the preference key
 * "footballBet". It draws one row per match, and each row holds a list from SportMultiplesAdapter.
 * On every stake edit it uses FootBallBettingUtil to work out the bet count, total stake, odds,
 * potential return and bonus. Confirming posts a booking request and hands the returned code to
 * the parent activity. The fields footBallSaveBeans, money, bets and state are shared, and the
 * confirm check reads state, so showNum must run before a click can submit.
 */
package com.ixravia.sunmi.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsPackageActivity;
import com.ixravia.sunmi.adapter.SportMultiplesAdapter;
import com.ixravia.sunmi.base.BaseFragment;
import com.ixravia.sunmi.bean.BettingOrderBean;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.SportCreateBean;
import com.ixravia.sunmi.bean.sport.ChangeListBean;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.FootBallBettingUtil;
import com.ixravia.sunmi.util.FormatUtil;
import com.ixravia.sunmi.util.PopWindowUtil;
import com.ixravia.sunmi.util.ProgressUtil;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint would flag the constructor that takes the parent activity, so the warning is suppressed
 * here.
 */
@SuppressLint("ValidFragment")
public class SportsMultiplesFragment extends BaseFragment {
    @BindView(R.id.tv_multiples_potential_num)
    TextView tvMultiplesPotentialNum;
    @BindView(R.id.tv_multiples_stake_num)
    TextView tvMultiplesStakeNum;
    @BindView(R.id.tv_multiples_bonus)
    TextView tvMultiplesPotentialBonus;
    @BindView(R.id.tv_multiples_ok)
    TextView tvMultiplesOk;
    @BindView(R.id.et_multiples_tip_content)
    EditText etMultiplesTipContent;
    @BindView(R.id.tv_multiples_bets)
    TextView tvMultiplesBets;
    @BindView(R.id.tv_multiples_odds)
    TextView tvMultiplesOdds;
    @BindView(R.id.lly_multiples_date)
    LinearLayout llyMultiplesDate;
    @BindView(R.id.rel_sport)
    RelativeLayout relSport;
    @BindView(R.id.img_tip)
    ImageView imgTip;
    @BindView(R.id.rel_sport_select)
    RelativeLayout relSportSelect;
    @BindView(R.id.img_sport_select)
    ImageView imgSportSelect;
    @BindView(R.id.tv_sport_select_tip)
    TextView tvSportSelectTip;


    /**
     * Current match selections. initData and showGameList replace this list by parsing preferences
     * again, while showNewOdds and showDel change it in place.
     */
    private List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
    /**
     * Number of bet combinations from FootBallBettingUtil.getBets, set to 0 whenever the rule
     * check fails.
     */
    private int bets = 0;
    /**
     * Stake per bet in whole units, capped at 1,000,000 by the text watcher. Requests send it
     * multiplied by 100.
     */
    private long money = 0;
    /**
     * Holds either a single value or a range written as "low-high", and is split on "-" before
     * display.
     */
    private String odds = "0";
    private String bonus = "0";
    private String orderId = "";
    private String payNO = "";
    private String state = "";

    /**
     * Potential return after the 40,000,000 cap. In the single-odds case totalMax stays 0, and
     * that marks which bonus branch runs.
     */
    private double totalMim = 0;
    private double totalMax = 0;

    /**
     * Accept-change choice, starting true. The rel_sport_select click flips it, and showHttpData
     * sends it as acceptChange.
     */
    private boolean selectType = true;

    //父Activity
    public SportsPackageActivity sportsPackageActivity;

    /**
     * Keeps the parent so getHttpInfo can pass the booking code to showNumView.
     */
    public SportsMultiplesFragment(SportsPackageActivity sportsPackageActivity) {
        this.sportsPackageActivity = sportsPackageActivity;
    }

    /** For the system when it recreates the page; SportsPackageActivity.onAttachFragment sets the parent. */
    public SportsMultiplesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_multiples;
    }

    @Override
    protected void initView(View view) {

        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on in the next line.
        tvSportSelectTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSportSelectTip.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initListener() {
        // Every edit of the stake box updates money and recomputes the summary.
        etMultiplesTipContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text counts as a stake of 0.
                if (!s.toString().trim().equals("")) {
                    // Parsing through BigInteger lets digit strings longer than a long fit. min
                    // keeps the result at most 1000001 before longValue, for example
                    // "99999999999999999999" becomes 1000001, then 1000000.
                    money = new BigInteger(s.toString().trim()).min(BigInteger.valueOf(1000001)).longValue();
                    if (money > 1000000) {
                        money = 1000000;
                        // Writing "1000000" back fires this watcher again, but that value passes
                        // the check unchanged, so the calls do not repeat.
                        etMultiplesTipContent.setText("" + money);
                    }
                } else {
                    money = 0;
                }
                // With no selections loaded there is nothing to compute, so the labels are left as
                // they are.
                if (footBallSaveBeans.size() > 0) {
                    showNum(footBallSaveBeans);
                }
            }
        });
    }

    @Override
    public void initData() {

        // An empty stored value leaves the list empty instead of being handed to Gson.
        String data = SPUtils.look(getContext(), "footballBet");
        footBallSaveBeans = new ArrayList<FootBallSaveBean>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        if (!data.equals("")) {
            footBallSaveBeans = new Gson().fromJson(data, listType);
        }

        // Summary labels are filled first; showGameList then parses the same stored JSON again and
        // rebuilds the match rows.
        showNum(footBallSaveBeans);

        showGameList();
    }


    /**
     * Validates the selections, then fills the bet count, odds, potential return, bonus and stake
     * labels. On any state other than VALUE_SUCCESS it zeroes those fields and labels.
     */
    public void showNum(List<FootBallSaveBean> footBallSaveBeans) {
        // The result is kept in state because the confirm click decides from it.
        state = FootBallBettingUtil.getInstance(getContext()).ruleVerification(footBallSaveBeans);

        if (state.equals(FootBallBettingUtil.VALUE_SUCCESS)) {//所选的内容符合条件
            // "#.00" always gives two decimals and drops a leading zero, e.g. 2.5 becomes "2.50"
            // and 0.5 becomes ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            bets = FootBallBettingUtil.getInstance(getContext()).getBets(footBallSaveBeans);
            bonus = FootBallBettingUtil.getInstance(getContext()).
                    getBonus(FootBallBettingUtil.getInstance(getContext()).getOdds(footBallSaveBeans));

            // The inner getOdds result is passed through getOdds again to produce the display
            // string, which may hold one value or a "low-high" range.
            odds = FootBallBettingUtil.getInstance(getContext()).
                    getOdds(FootBallBettingUtil.getInstance(getContext()).getOdds(footBallSaveBeans));

            // Splitting on "-" yields one element for a single value and two for a range.
            String[] bonusString = bonus.split("-");//分红比例
            String[] odd = odds.split("-");//总赔率

            //赔率为一个值或两个值相同时
            if (odd.length < 2) {
                // Example: a stake of 200 at odds 3.5 gives 700; anything above 40,000,000 is
                // capped.
                double potMoney = money * Double.parseDouble(odd[0]);

                if (potMoney > 40000000) {
                    potMoney = 40000000;
                }

                tvMultiplesPotentialNum.setText(FormatUtil.addCommaDouble(potMoney + ""));

                // Zero in totalMax tells the bonus code below that only a single value exists.
                totalMim = potMoney;
                totalMax = 0;

                tvMultiplesOdds.setText("Total Odds: " + df.format(Double.parseDouble(odd[0])));

            } else {//赔率为一个区间内容
                // Example: a stake of 100 on "2.0-5.0" gives 200 and 500, and the label shows the
                // maximum, 500.
                double potMinMoney = money * Double.parseDouble(odd[0]);
                double potMaxMoney = money * Double.parseDouble(odd[1]);


                if (potMinMoney > 40000000) {
                    potMinMoney = 40000000;
                }
                if (potMaxMoney > 40000000) {
                    potMaxMoney = 40000000;
                }
                tvMultiplesPotentialNum.setText(FormatUtil.addCommaDouble(potMaxMoney + ""));

                totalMim = potMinMoney;
                totalMax = potMaxMoney;

                tvMultiplesOdds.setText("Total Odds: " + df.format(Double.parseDouble(odd[0]))
                        + "-" + df.format(Double.parseDouble(odd[1])));
            }

            // Bonus is (potential return minus total stake) times the percentage from bonusString,
            // divided by 100. Example: 700 return, stake 200, 1 bet, "10" gives (700-200)*10/100 =
            // "50.00".
            if (!bonus.equals("0")) {
                // Range odds with two percentages give a bonus range. With totalMax 0 (single
                // odds, or a 0 stake) the first percentage applies to totalMim. Otherwise the
                // first percentage applies to totalMax.
                if (bonusString.length >= 2 && totalMax != 0) {
                    tvMultiplesPotentialBonus.setText("Bonus:" + df.format((totalMim - money * bets) * Integer.parseInt(bonusString[0]) / 100) + "-" +
                            df.format((totalMax - money * bets) * Integer.parseInt(bonusString[1]) / 100));
                } else if (totalMax == 0) {
                    tvMultiplesPotentialBonus.setText("Bonus:" + df.format((totalMim - money * bets) * Integer.parseInt(bonusString[0]) / 100));
                } else {
                    tvMultiplesPotentialBonus.setText("Bonus:" + df.format((totalMax - money * bets) * Integer.parseInt(bonusString[0]) / 100));
                }

            } else {
                tvMultiplesPotentialBonus.setText("Bonus:" + 0);
            }


            // Total stake is the per-bet stake times the bet count, e.g. 200 × 6 = 1,200.
            tvMultiplesStakeNum.setText(FormatUtil.addCommaLong((money * bets) + ""));

            tvMultiplesBets.setText("X " + bets);


        } else {
            bets = 0;
            bonus = "0";
            odds = "0";

            tvMultiplesBets.setText("X " + bets);
            tvMultiplesPotentialBonus.setText("Bonus:" + 0);
            tvMultiplesOdds.setText("Total Odds: " + 0);
            tvMultiplesPotentialNum.setText("0");
            tvMultiplesStakeNum.setText("0");

        }

    }

    /**
     * Reloads the selections from preferences into the field and rebuilds one inflated row per
     * match, with its selections in a one-column grid.
     */
    public void showGameList() {
        String data = SPUtils.look(getContext(), "footballBet");
        footBallSaveBeans = new ArrayList<FootBallSaveBean>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        if (!data.equals("")) {
            footBallSaveBeans = new Gson().fromJson(data, listType);
        }


        // Old rows are removed first so repeated calls do not stack duplicates.
        llyMultiplesDate.removeAllViews();

        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.multiples_content, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_matches_name);
            RecyclerView rel = (RecyclerView) view.findViewById(R.id.rel_my_lottery_lt);
            tv.setText(footBallSaveBeans.get(i).getHome_team_name() + " - " + footBallSaveBeans.get(i).getAway_team_name());
            rel.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // The adapter receives this fragment together with each match's selections and match
            // id.
            SportMultiplesAdapter myLotteryAdapter = new SportMultiplesAdapter(this);
            myLotteryAdapter.setList(footBallSaveBeans.get(i).getSelections(), footBallSaveBeans.get(i).getMatchid());
            rel.setAdapter(myLotteryAdapter);
            llyMultiplesDate.addView(view);
        }


    }


    /**
     * In a pager this hint can arrive before the fragment is attached, so the rows are rebuilt
     * only when it becomes visible with an activity present.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            showGameList();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && getActivity() != null) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds and posts the booking request from the stored selections. Every exit path re-enables
     * the confirm button, which the click handler disabled, and dismisses the progress dialog.
     */
    public void getHttpInfo() {

        ProgressUtil.showProgressDialog(getActivity(), getString(R.string.waitting));

        // The list is parsed again into a local variable that shadows the field, so the request
        // uses what is stored, not the field.
        String data = SPUtils.look(getActivity(), "footballBet");
        List<FootBallSaveBean> footBallSaveBeans = new ArrayList<FootBallSaveBean>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();

        // Requiring more than three characters rejects an empty JSON array, "[]", which is 2
        // characters long.
        if (!data.equals("") && data.length() > 3) {
            footBallSaveBeans = new Gson().fromJson(data, listType);
        } else {
            ProgressUtil.dismissProgressDialog();
            tvMultiplesOk.setEnabled(true);
            ToastUtils.showShort(getString(R.string.please_select_bet));
            return;
        }

        //获取时区值 转换为+***格式
        int zoneInt = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;

        //设置体育下注信息
        SportCreateBean.DataBean dataBean = new SportCreateBean.DataBean("05",
                "" + money, showList(footBallSaveBeans));

        //设置时区和下注的信息
        SportCreateBean sportCreateBean = new SportCreateBean("" + zoneInt, dataBean);

        //转换为上传数据
        String s1 = new Gson().toJson(sportCreateBean);

        // The message toast always shows. Only when code equals "00000" is bookingCode read and
        // passed to the parent activity.
        OkGo.<String>post("http://api.example:8888/bettingOrder/booking/create")
                .upJson(s1)
                .execute(new vStringCallback(getContext()) {
                    @Override
                    public void vOnSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            ToastUtils.showShort(jsonObject.getString("message"));
                            if (jsonObject.getString("code").equals("00000")) {

                                String bookingCode = jsonObject.getString("bookingCode");

                                sportsPackageActivity.showNumView(bookingCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the catch, so the button and dialog are restored even when
                        // the body is not valid JSON.
                        tvMultiplesOk.setEnabled(true);
                        ProgressUtil.dismissProgressDialog();
                    }

                    @Override
                    protected void vOnError(Response<String> response) {
                        tvMultiplesOk.setEnabled(true);
                        ProgressUtil.dismissProgressDialog();
                    }
                });
    }

    /**
     * Maps each saved match to a MatchListBean with one SelectionListBean per selection. sportId
     * is fixed at "1", as in showHttpData.
     */
    private List<SportCreateBean.MatchListBean> showList(List<FootBallSaveBean> footBallSaveBeans) {

        List<SportCreateBean.MatchListBean> matchList = new ArrayList<>();

        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            SportCreateBean.MatchListBean matchListBean = new SportCreateBean.MatchListBean();
            matchListBean.setMatchId(footBallSaveBeans.get(i).getMatchid());
            List<SportCreateBean.SelectionListBean> selectionList = new ArrayList<>();
            for (int j = 0; j < footBallSaveBeans.get(i).getSelections().size(); j++) {
                SportCreateBean.SelectionListBean selectionBean = new SportCreateBean.SelectionListBean();
                selectionBean.setBetId(footBallSaveBeans.get(i).getSelections().get(j).getBetId());
                selectionBean.setHandicap(footBallSaveBeans.get(i).getSelections().get(j).getHandicap());
                selectionBean.setHandicapSign(footBallSaveBeans.get(i).getSelections().get(j).getHandicapSign());
                selectionBean.setMarketName(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeName());
                selectionBean.setMarketTypeId(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeId());
                selectionBean.setOdds(footBallSaveBeans.get(i).getSelections().get(j).getOdds());
                selectionBean.setSelectionId(footBallSaveBeans.get(i).getSelections().get(j).getSelectionId());
                selectionBean.setSelectionKind(footBallSaveBeans.get(i).getSelections().get(j).getSelectionKind());
                selectionBean.setSportId("1");
                selectionList.add(selectionBean);
            }
            matchListBean.setSelectionList(selectionList);
            matchList.add(matchListBean);
        }

        return matchList;
    }

    /**
     * Applies changed odds to selections whose match id, bet id (compared with the change's
     * marketid) and selection id all match, and marks each one with odds type "1". It then saves,
     * rebuilds and recomputes.
     */
    public void showNewOdds(List<ChangeListBean> changeListBeans) {
        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            for (int j = 0; j < changeListBeans.size(); j++) {
                if (footBallSaveBeans.get(i).getMatchid().equals(changeListBeans.get(j).getMatchid())) {
                    for (int k = 0; k < footBallSaveBeans.get(i).getSelections().size(); k++) {
                        if (footBallSaveBeans.get(i).getSelections().get(k).getBetId().equals(
                                changeListBeans.get(j).getMarketid()) && footBallSaveBeans.get(i).getSelections().get(k).
                                getSelectionId().equals(changeListBeans.get(j).getSelectionid())) {
                            footBallSaveBeans.get(i).getSelections().get(k).setOdds(changeListBeans.get(j).getNewOdds());
                            footBallSaveBeans.get(i).getSelections().get(k).setOddsType("1");
                        }
                    }
                }
            }
        }


        // fastjson writes this, while initData, showGameList and getHttpInfo read it back with
        // Gson. The bean therefore needs the same field names under both.
        String json = JSONArray.toJSONString(footBallSaveBeans).toString();
        // Saving must come before showGameList, because that call replaces the field with a fresh
        // parse of this stored JSON. Without the save, the new odds would be lost.
        SPUtils.save(getActivity(), "footballBet", json);
        showGameList();
        // Recomputes with the list that showGameList has just reloaded, so the totals use the new
        // odds.
        showNum(footBallSaveBeans);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_multiples_ok, R.id.img_tip, R.id.rel_sport_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tip:
                // A new popup view is inflated on each tap, and tapping its image closes it
                // through the PopWindowUtil singleton.
                View pop = getLayoutInflater().inflate(R.layout.popwindow_layout, null);
                ImageView imageView = pop.findViewById(R.id.img_tip);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopWindowUtil.getInstance().dissmis();
                    }
                });

                // Alpha 0 gives the popup a fully transparent background.
                PopWindowUtil.getInstance().makePopupWindow(getContext(), relSport, pop,
                        Color.argb(0, 255, 255, 255)).showLocationWithAnimation(getContext(),
                        relSport, 0, 0, R.anim.ani_bottom_sign_out);
                break;
            case R.id.rel_sport_select:
                // The icon shows the state after the flip: true switches to the "no" image and
                // becomes false.
                if (selectType) {
                    imgSportSelect.setImageResource(R.drawable.sport_select_no);
                } else {
                    imgSportSelect.setImageResource(R.drawable.sport_select_yes);
                }

                selectType = !selectType;
                break;
            case R.id.tv_multiples_ok:

                // Submits only when the rules passed, the stake is at least 100, and the total
                // stake is at most 1,000,000. Example: a stake of 200,000 with 6 bets gives
                // 1,200,000 and shows the max-stake message.
                if (state.equals(FootBallBettingUtil.VALUE_SUCCESS)) {
                    if (money > 99) {
                        if (money * bets > 1000000) {
                            ToastUtils.showShort(getResources().getString(R.string.max_stake));
                        } else {
                            // The button stays disabled during the request so it cannot be sent
                            // twice; getHttpInfo's callbacks re-enable it.
                            tvMultiplesOk.setEnabled(false);
                            getHttpInfo();
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.min_stake));
                    }

                } else if (state.equals(FootBallBettingUtil.VALUE_SERIES_DIFFERENT)) {
                    ToastUtils.showShort(getResources().getString(R.string.series_different));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.choose_least_two_games));
                }

                break;
            default:
                break;
        }
    }


    /**
     * Posts an order built by showHttpData along with the stored account id and name. On code
     * "00000" it keeps orderCode in orderId. The button is re-enabled only for another code or on
     * error.
     */
    public void getBettingOrder() {


        ProgressUtil.showProgressDialog(getActivity(), getString(R.string.waitting));

        String account_id = SPUtils.look(getActivity(), "accountId");
        String account_name = SPUtils.look(getActivity(), "username");

        BettingOrderBean.OrderInfo orderInfo = showHttpData();

        BettingOrderBean bettingOrderBean = new BettingOrderBean(account_id, account_name, orderInfo);

        //转换为上传数据
        String s1 = new Gson().toJson(bettingOrderBean);

        OkGo.<String>post("http://api.example:8888/bettingOrder/betting/order")
                .upJson(s1)
                .execute(new vStringCallback(getContext()) {
                    @Override
                    public void vOnSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            ToastUtils.showShort(jsonObject.getString("message"));
                            if (jsonObject.getString("code").equals("00000")) {
                                orderId = jsonObject.getString("orderCode");
                                jsonObject.getString("safetyCode");

                            } else {
                                tvMultiplesOk.setEnabled(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ProgressUtil.dismissProgressDialog();

                    }

                    @Override
                    protected void vOnError(Response<String> response) {
                        ProgressUtil.dismissProgressDialog();
                        tvMultiplesOk.setEnabled(true);
                    }
                });
    }

    /**
     * Builds the order body from the field selections. Amounts are multiplied by 100, e.g. a stake
     * of 200 with 6 bets gives totalMoney "120000" and ticket money "20000".
     */
    private BettingOrderBean.OrderInfo showHttpData() {

        String userActivationCode = SPUtils.look(getActivity(), "user_activation_code");
        String payMethodId = SPUtils.look(getActivity(), "payMethodId");

        BettingOrderBean.OrderInfo orderInfo = new BettingOrderBean.OrderInfo();

        orderInfo.setAcceptChange(selectType);

        orderInfo.setNoteNumber("" + bets);

        // Empty until a getBettingOrder response has stored an order code.
        orderInfo.setOrderCode(orderId);
        orderInfo.setPayNO(payNO);
        orderInfo.setPayMethod(payMethodId);

        orderInfo.setBetMode("05");

        orderInfo.setTerminal(userActivationCode);

        orderInfo.setTotalMoney(money * bets * 100 + "");

        // This copies the displayed potential-return text, commas included.
        orderInfo.setExpectMoney(tvMultiplesPotentialNum.getText().toString().trim());

        List<BettingOrderBean.TicketBean> ticketBeans = new ArrayList<>();

        BettingOrderBean.TicketBean ticketBean = new BettingOrderBean.TicketBean();
        ticketBean.setEachBetMode("05");
        ticketBean.setMoney("" + money * 100);
        ticketBean.setEachNoteNumber("" + bets);
        // Series is the number of matches on the slip.
        ticketBean.setSeries("" + footBallSaveBeans.size());

        List<BettingOrderBean.ContentInfo> contentInfos = new ArrayList<>();

        for (int i = 0; i < footBallSaveBeans.size(); i++) {

            BettingOrderBean.ContentInfo contentInfo = new BettingOrderBean.ContentInfo();

            contentInfo.setAwayName(footBallSaveBeans.get(i).getAway_team_name());
            contentInfo.setHomeName(footBallSaveBeans.get(i).getHome_team_name());
            contentInfo.setMatchId(footBallSaveBeans.get(i).getMatchid());
            // Match-level details come from the first selection, so each match needs at least one
            // selection here.
            contentInfo.setMatchTime(footBallSaveBeans.get(i).getSelections().get(0).getMatchTime());

            contentInfo.setSportId("1");
            contentInfo.setSportName("football");

            contentInfo.setRegionId(footBallSaveBeans.get(i).getSelections().get(0).getRegionId());
            contentInfo.setRegionName(footBallSaveBeans.get(i).getSelections().get(0).getRegionName());

            contentInfo.setCompetitionId(footBallSaveBeans.get(i).getSelections().get(0).getCompetitionId());
            contentInfo.setCompetitionName(footBallSaveBeans.get(i).getSelections().get(0).getCompetitionName());
            contentInfo.setBetId(footBallSaveBeans.get(i).getSelections().get(0).getBetId());


            contentInfo.setMarketTypeId(footBallSaveBeans.get(i).getSelections().get(0).getMarketTypeId());
            contentInfo.setMarketName(footBallSaveBeans.get(i).getSelections().get(0).getMarketTypeName());


            contentInfo.setHandicap(footBallSaveBeans.get(i).getSelections().get(0).getHandicap());
            contentInfo.setHandicapSign(footBallSaveBeans.get(i).getSelections().get(0).getHandicapSign());

            List<BettingOrderBean.SelectionsBean> selectionsBeans = new ArrayList<>();

            // Each selection contributes only its id, kind and odds; the match-level fields above
            // are filled once per match.
            for (int j = 0; j < footBallSaveBeans.get(i).getSelections().size(); j++) {

                BettingOrderBean.SelectionsBean selectionsBean = new BettingOrderBean.SelectionsBean();

                selectionsBean.setSelectionId(footBallSaveBeans.get(i).getSelections().get(j).getSelectionId());
                selectionsBean.setSelectionKind(footBallSaveBeans.get(i).getSelections().get(j).getSelectionKind());
                selectionsBean.setOdds(footBallSaveBeans.get(i).getSelections().get(j).getOdds());
                selectionsBeans.add(selectionsBean);
            }


            contentInfo.setSelections(selectionsBeans);
            contentInfos.add(contentInfo);
        }

        ticketBean.setContent(contentInfos);
        ticketBeans.add(ticketBean);
        orderInfo.setTicketList(ticketBeans);
        return orderInfo;
    }


    /**
     * Empties the selections, rebuilds the rows and zeroes every summary label. The rows come from
     * what is stored under "footballBet", since showGameList reloads the field from there.
     */
    public void showDel() {
        footBallSaveBeans.clear();
        showGameList();
        bets = 0;
        bonus = "0";
        odds = "0";

        tvMultiplesBets.setText("X " + 0);
        tvMultiplesPotentialBonus.setText("Bonus:" + 0);
        tvMultiplesOdds.setText("Total Odds: " + 0);
        tvMultiplesPotentialNum.setText("0");
        tvMultiplesStakeNum.setText("0");
    }

    /**
     * Shows the booking code in a dialog. The confirm button has no listener, so pressing it only
     * closes the dialog.
     */
    public void showView(String bookingCode) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.bet_sheet_no));
        alertDialogBuilder.setMessage(bookingCode);

        alertDialogBuilder.setPositiveButton(getString(R.string.confirm), null);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
