/*
 * Shows a football bet slip as singles, with one row per stored selection, and turns it into a
 * booking request. Selections are read as JSON from SharedPreferences under "footballBet" and
 * flattened into the `list` of rows that the adapter shows. Stakes typed into those rows feed
 * `totalMoney`, which sets the shared `money` total and the potential-win text. `getHttpInfo`
 * checks every stake, rebuilds the request from the stored matches plus the row stakes, and passes
 * the returned booking code to the parent activity. `showNewOdds` writes changed odds back into
 * storage and reloads the rows, and `getBettingOrder` posts a full order built from the same rows
 * and totals.
 */
package com.ixravia.sunmi.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsPackageActivity;
import com.ixravia.sunmi.adapter.SportSinglesAdapter;
import com.ixravia.sunmi.base.BaseFragment;
import com.ixravia.sunmi.bean.BettingOrderBean;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.SportCreateBean;
import com.ixravia.sunmi.bean.sport.ChangeListBean;
import com.ixravia.sunmi.bean.sport.SaveSinglesBean;
import com.ixravia.sunmi.inter.vStringCallback;
import com.ixravia.sunmi.util.ProgressUtil;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression is needed because the class has a constructor with an argument besides the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class SportsSinglesFragment extends BaseFragment {


    @BindView(R.id.rel_singles)
    RecyclerView relSingles;
    @BindView(R.id.tv_singles_odds)
    TextView tvSinglesOdds;
    @BindView(R.id.tv_singles_potential_num)
    TextView tvSinglesPotentialNum;
    @BindView(R.id.tv_singles_stake_num)
    TextView tvSinglesStakeNum;
    @BindView(R.id.tv_singles_bonus)
    TextView tvSinglesBonus;
    @BindView(R.id.tv_singles_tax)
    TextView tvSinglesTax;
    @BindView(R.id.tv_sport_select_tip)
    TextView tvSportSelectTip;
    @BindView(R.id.img_sport_select)
    ImageView imgSportSelect;
    @BindView(R.id.rel_sport_select)
    RelativeLayout relSportSelect;
    @BindView(R.id.tv_victory_ok)
    TextView tvVictoryOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Flattened bet rows, one per selection, rebuilt by `showGameList`; their stakes are read by
     * the total, check and request methods.
     */
    private List<SaveSinglesBean> list = new ArrayList<>();
    /**
     * Starts true and is flipped by the select toggle; it is sent as the accept-change flag of an
     * order.
     */
    private boolean selectType = true;
    /**
     * Set from a successful order response and reused as the order code of the next built order,
     * so it is empty until then.
     */
    private String orderId = "";
    private String payNO = "";
    private String minPot = "";
    /**
     * Total stake last set by `totalMoney`; it is zero while any stake is missing or below 100.
     */
    private int money = 0;
    /**
     * Matches last loaded by `showGameList`; `showNewOdds` edits this list in place, so it only
     * finds matches after a load.
     */
    private List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
    public SportsPackageActivity sportsPackageActivity ;

    /**
     * Keeps the parent activity, whose `showNumView` receives the booking code after a successful
     * create call.
     */
    public SportsSinglesFragment(SportsPackageActivity sportsPackageActivity) {
        this.sportsPackageActivity = sportsPackageActivity ;
    }

    /** For the system when it recreates the page; SportsPackageActivity.onAttachFragment sets the parent. */
    public SportsSinglesFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_singles;
    }

    @Override
    protected void initView(View view) {
        tvSportSelectTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSportSelectTip.getPaint().setAntiAlias(true);
        // A grid with one span lays the rows out as a single column.
        relSingles.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        showGameList();
    }
    /**
     * Clearing `list` first keeps repeated refreshes from adding duplicate rows, and an empty
     * stored string leaves no rows. For example, two matches with two and one selections give
     * three rows, and each row copies the team names and match id from its match. A new adapter
     * built with this fragment replaces the old one on each call.
     */
    public void showGameList(){
        list.clear();
        String data = SPUtils.look(getContext(), "footballBet");
        footBallSaveBeans = new ArrayList<>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        if (!data.equals("")) {
            footBallSaveBeans = new Gson().fromJson(data, listType);
        }
        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            for (int j = 0; j < footBallSaveBeans.get(i).getSelections().size(); j++) {
                SaveSinglesBean saveSinglesBean = new SaveSinglesBean();
                saveSinglesBean.setAway_team_name(footBallSaveBeans.get(i).getAway_team_name());
                saveSinglesBean.setHome_team_name(footBallSaveBeans.get(i).getHome_team_name());
                saveSinglesBean.setMatchid(footBallSaveBeans.get(i).getMatchid());
                saveSinglesBean.setBetId(footBallSaveBeans.get(i).getSelections().get(j).getBetId());
                saveSinglesBean.setHandicap(footBallSaveBeans.get(i).getSelections().get(j).getHandicap());
                saveSinglesBean.setHandicapSign(footBallSaveBeans.get(i).getSelections().get(j).getHandicapSign());
                saveSinglesBean.setMarketTypeId(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeId());
                saveSinglesBean.setMarketTypeName(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeName());
                saveSinglesBean.setOdds(footBallSaveBeans.get(i).getSelections().get(j).getOdds());
                saveSinglesBean.setSelectionId(footBallSaveBeans.get(i).getSelections().get(j).getSelectionId());
                saveSinglesBean.setSelectionKind(footBallSaveBeans.get(i).getSelections().get(j).getSelectionKind());
                saveSinglesBean.setMatchTime(footBallSaveBeans.get(i).getSelections().get(j).getMatchTime());
                saveSinglesBean.setRegionId(footBallSaveBeans.get(i).getSelections().get(j).getRegionId());
                saveSinglesBean.setRegionName(footBallSaveBeans.get(i).getSelections().get(j).getRegionName());
                saveSinglesBean.setCompetitionId(footBallSaveBeans.get(i).getSelections().get(j).getCompetitionId());
                saveSinglesBean.setCompetitionName(footBallSaveBeans.get(i).getSelections().get(j).getCompetitionName());
                list.add(saveSinglesBean);
            }
        }

        SportSinglesAdapter sportSinglesAdapter = new SportSinglesAdapter(this);
        sportSinglesAdapter.setList(list);
        relSingles.setAdapter(sportSinglesAdapter);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached, so the refresh runs only when
        // visible and an activity exists.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                showGameList();
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (getActivity() != null) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rel_sport_select,R.id.tv_victory_ok,R.id.tv_sport_select_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sport_select:
                // With `selectType` true the image turns to the "no" picture and the flag becomes
                // false. The next click reverses both.
                if (selectType) {
                    imgSportSelect.setImageResource(R.drawable.sport_select_no);
                } else {
                    imgSportSelect.setImageResource(R.drawable.sport_select_yes);
                }
                selectType = !selectType;
                break;
            case R.id.tv_victory_ok:
                // Stakes are checked first, so no request is sent while any row is empty or under
                // 100.
                String ruleType = getRuleVerification() ;
                if (ruleType.equals("0")) {
                    // Disabling the button keeps a second create request from starting, and every
                    // branch of `getHttpInfo` turns it back on.
                    tvVictoryOk.setEnabled(false);
                    getHttpInfo();
                } else {
                    ToastUtils.showShort(getString(R.string.min_stake));
                }
                break;
        }
    }

    /**
     * Reads the selections again from storage into a local list rather than using the field, so
     * the request reflects what is stored now. The check of more than three characters treats a
     * stored "[]" (an empty array) the same as nothing stored, and takes the else branch with the
     * please-select toast.
     */
    public void getHttpInfo() {
        ProgressUtil.showProgressDialog(getActivity(), getString(R.string.waitting));
        String data = SPUtils.look(getActivity(), "footballBet");
        List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        if (!data.equals("") && data.length()>3) {

            footBallSaveBeans = new Gson().fromJson(data, listType);

            TimeZone tz = TimeZone.getDefault();
            // signed whole hours of the zone's offset now
            int timeZone = tz.getOffset(System.currentTimeMillis()) / 3600000;
            // The stake total sent here is the `money` field, which is only as current as the last
            // `totalMoney` call.
            SportCreateBean.DataBean dataBean = new SportCreateBean.DataBean("01", money + "", showList(footBallSaveBeans));
            SportCreateBean sportCreateBean = new SportCreateBean("" + timeZone, dataBean);
            final String json = new Gson().toJson(sportCreateBean);
            OkGo.<String>post("http://api.example:8888/bettingOrder/booking/create")
                    .upJson(json)
                    .execute(new vStringCallback(getContext()) {
                        @Override
                        public void vOnSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                ToastUtils.showShort(jsonObject.getString("message"));
                                // Only when the code matches this literal is `bookingCode` read
                                // and handed to the activity. The message toast above is shown
                                // either way.
                                if (jsonObject.getString("code").equals("00000")) {
                                    String bookingCode = jsonObject.getString("bookingCode");
                                    sportsPackageActivity.showNumView(bookingCode);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This runs after the try block, so the button and progress dialog are
                            // released even when the body cannot be parsed.
                            tvVictoryOk.setEnabled(true);
                            ProgressUtil.dismissProgressDialog();
                        }

                        @Override
                        protected void vOnError(Response<String> response) {
                            tvVictoryOk.setEnabled(true);
                            ProgressUtil.dismissProgressDialog();
                        }
                    });
        } else {
            ProgressUtil.dismissProgressDialog();
            tvVictoryOk.setEnabled(true);
            ToastUtils.showShort(getString(R.string.please_select_bet));
        }

    }
    /**
     * For each stored match whose id equals a change's match id, any selection with the same
     * market id and selection id takes the new odds and is marked with odds type "1". The edited
     * list is saved back under the same key, then `showGameList` reloads the rows from storage so
     * they show the new odds.
     */
    public void showNewOdds(List<ChangeListBean> changeListBeans){
        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            for (int j = 0; j < changeListBeans.size(); j++) {
                if (footBallSaveBeans.get(i).getMatchid().equals(changeListBeans.get(j).getMatchid())) {

                    for (int k = 0; k < footBallSaveBeans.get(i).getSelections().size(); k++) {
                        if (footBallSaveBeans.get(i).getSelections().get(k).getMarketTypeId().equals(changeListBeans.get(j).getMarketid()) &&
                                footBallSaveBeans.get(i).getSelections().get(k).getSelectionId().equals(changeListBeans.get(j).getSelectionid())) {
                            footBallSaveBeans.get(i).getSelections().get(k).setOdds(changeListBeans.get(j).getNewOdds());
                            footBallSaveBeans.get(i).getSelections().get(k).setOddsType("1");
                        }
                    }
                }
            }
        }
        // fastjson writes an empty list as "[]", which `getHttpInfo` later counts as no selection.
        String json = JSONArray.toJSONString(footBallSaveBeans).toString();
        SPUtils.save(getActivity(),"footballBet",json);
        showGameList();
        ProgressUtil.dismissProgressDialog();
    }
    /**
     * Posts a full order made from the account id and name in preferences and the rows built by
     * `showHttpData`.
     */
    public void getBettingOrder(){
        String  account_id = SPUtils.look(getActivity(), "accountId");
        String account_name = SPUtils.look(getActivity(), "username");
        BettingOrderBean.OrderInfo orderInfo = showHttpData() ;
        BettingOrderBean bettingOrderBean = new BettingOrderBean(account_id,account_name, orderInfo) ;
        String json = new Gson().toJson(bettingOrderBean);
        OkGo.<String>post("http://api.example:8888/bettingOrder/betting/order")
                .upJson(json)
                .execute(new vStringCallback(getContext()) {
                    @Override
                    public void vOnSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            ToastUtils.showShort(jsonObject.getString("message"));
                            if (jsonObject.getString("code").equals("00000")) {
                                // The returned order code is kept in `orderId`, where the next
                                // `showHttpData` call puts it into its order.
                                orderId = jsonObject.getString("orderCode") ;
                                jsonObject.getString("safetyCode") ;
                                tvVictoryOk.setEnabled(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void vOnError(Response<String> response) {
                        tvVictoryOk.setEnabled(true);
                        ProgressUtil.dismissProgressDialog();
                    }
                });

    }
    /**
     * The total is the sum of all row stakes, but it falls to zero at the first empty stake or
     * stake under 100. For example, stakes 100 and 250 give 350, while 100 and 50 give 0. The
     * check parses the stake as a double, but the sum parses it as an int.
     */
    public int showMoney() {
        int money =0 ;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMoney().equals("")) {
                money =0;
                break;
            } else if (Double.parseDouble(list.get(i).getMoney()) < 100) {
                money =0 ;
                break;
            } else {
                money = money + Integer.parseInt(list.get(i).getMoney());
            }
        }
        return money ;
    }
    /**
     * The potential win is the sum of stake times odds over all rows, computed only when the total
     * is not zero. For example, 150 at 1.85 and 200 at 2.1 gives 277.5 + 420 = 697.5, shown as
     * "697.50".
     */
    public void totalMoney(){
        money = showMoney() ;
        double pot = 0;
        if (money != 0) {
            for (int i = 0; i < list.size(); i++) {
                double parseDouble = Double.parseDouble(list.get(i).getMoney());
                pot = pot + (parseDouble * Double.parseDouble(list.get(i).getOdds()));
            }
            // The "#.00" pattern always shows two decimals but no leading zero, so a value of 0.5
            // would read ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            tvSinglesPotentialNum.setText(df.format(pot) + "");
        } else {
            tvSinglesPotentialNum.setText("0.00");
        }
        tvSinglesStakeNum.setText(money+"");
        // `minPot` keeps the raw unformatted double, which is "0.0" when the total is zero.
        minPot =pot+"";

    }

    /**
     * Builds the order body from the current rows. The total and each ticket's money are
     * multiplied by 100, so a stake of 150 is sent as "15000". The expected money is read from the
     * potential text view, so `totalMoney` must run first for it to be current.
     */
    private BettingOrderBean.OrderInfo showHttpData(){
        String user_activation_code = SPUtils.look(getActivity(), "user_activation_code");
        String  payMethodId = SPUtils.look(getActivity(), "payMethodId");
        BettingOrderBean.OrderInfo orderInfo = new BettingOrderBean.OrderInfo() ;
        orderInfo.setAcceptChange(selectType);
        // The note count equals the number of rows, since each single is one ticket.
        orderInfo.setNoteNumber(list.size() + "");
        orderInfo.setOrderCode(orderId);
        orderInfo.setPayNO(payNO);
        orderInfo.setPayMethod(payMethodId);
        orderInfo.setBetMode("01");
        orderInfo.setTerminal(user_activation_code);
        orderInfo.setTotalMoney(money * 100 + "");
        orderInfo.setExpectMoney(tvSinglesPotentialNum.getText().toString().trim());
        List<BettingOrderBean.TicketBean> ticketBeans = new ArrayList<>() ;
        for (int i = 0; i < list.size(); i++) {
            BettingOrderBean.TicketBean ticketBean = new BettingOrderBean.TicketBean() ;
            ticketBean.setEachBetMode("01");
            // `Integer.parseInt` needs a whole-number stake string here, as the stake check
            // already does.
            ticketBean.setMoney(Integer.parseInt(list.get(i).getMoney()) *100 +"");
            ticketBean.setEachNoteNumber("1");
            ticketBean.setSeries("1");
            // Each ticket holds exactly one content entry with exactly one selection, which makes
            // every row a separate single bet.
            List<BettingOrderBean.ContentInfo> contentInfos = new ArrayList<>() ;
            BettingOrderBean.ContentInfo contentInfo = new BettingOrderBean.ContentInfo() ;
            contentInfo.setAwayName(list.get(i).getAway_team_name());
            contentInfo.setHomeName(list.get(i).getHome_team_name());
            contentInfo.setMatchId(list.get(i).getMatchid());
            contentInfo.setMatchTime(list.get(i).getMatchTime());
            contentInfo.setSportId("1");
            contentInfo.setSportName("football");
            contentInfo.setRegionId(list.get(i).getRegionId());
            contentInfo.setRegionName(list.get(i).getRegionName());
            contentInfo.setCompetitionId(list.get(i).getCompetitionId());
            contentInfo.setCompetitionName(list.get(i).getCompetitionName());
            contentInfo.setBetId(list.get(i).getBetId());
            contentInfo.setMarketTypeId(list.get(i).getMarketTypeId());
            contentInfo.setMarketName(list.get(i).getMarketTypeName());
            contentInfo.setHandicap(list.get(i).getHandicap());
            contentInfo.setHandicapSign(list.get(i).getHandicapSign());
            List<BettingOrderBean.SelectionsBean> selectionsBeans = new ArrayList<>() ;
            BettingOrderBean.SelectionsBean selectionsBean = new BettingOrderBean.SelectionsBean() ;
            selectionsBean.setSelectionId(list.get(i).getSelectionId());
            selectionsBean.setSelectionKind(list.get(i).getSelectionKind());
            selectionsBean.setOdds(list.get(i).getOdds());
            selectionsBeans.add(selectionsBean);
            contentInfo.setSelections(selectionsBeans);
            contentInfos.add(contentInfo);
            ticketBean.setContent(contentInfos);
            ticketBeans.add(ticketBean);
        }
        orderInfo.setTicketList(ticketBeans);
        return orderInfo;
    }
    /**
     * Returns "1" at the first empty stake or stake under 100, and "0" otherwise. An empty list
     * also gives "0", and `getHttpInfo` then rejects it through its storage check.
     */
    private String getRuleVerification(){
        String type ="0" ;
        for (int i = 0; i < list.size(); i++) {
            String money = list.get(i).getMoney() ;
            if (money.equals("")) {
                type ="1";
                break;
            } else if(Integer.parseInt(money) < 100){
                type ="1";
                break;
            }else {
                type = "0";
            }
        }
        return type ;

    }
    /**
     * Builds one request entry per stored match, keeping the order of its selections. Each
     * selection gets its stake from the row with the same bet id and selection id. If several rows
     * match, the last one wins, and if none match, no stake is set.
     */
    private List<SportCreateBean.MatchListBean> showList(List<FootBallSaveBean>  footBallSaveBeans){
        List<SportCreateBean.MatchListBean> matchList = new ArrayList<>() ;
        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            SportCreateBean.MatchListBean matchListBean = new SportCreateBean.MatchListBean() ;
            matchListBean.setMatchId(footBallSaveBeans.get(i).getMatchid());
            List<SportCreateBean.SelectionListBean> selectionList = new ArrayList<>() ;
            for (int j = 0; j < footBallSaveBeans.get(i).getSelections().size(); j++) {
                SportCreateBean.SelectionListBean selectionBean = new SportCreateBean.SelectionListBean() ;
                selectionBean.setBetId(footBallSaveBeans.get(i).getSelections().get(j).getBetId());
                selectionBean.setHandicap(footBallSaveBeans.get(i).getSelections().get(j).getHandicap());
                selectionBean.setHandicapSign(footBallSaveBeans.get(i).getSelections().get(j).getHandicapSign());
                selectionBean.setMarketName(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeName());
                selectionBean.setMarketTypeId(footBallSaveBeans.get(i).getSelections().get(j).getMarketTypeId());
                selectionBean.setOdds(footBallSaveBeans.get(i).getSelections().get(j).getOdds());
                selectionBean.setSelectionId(footBallSaveBeans.get(i).getSelections().get(j).getSelectionId());
                selectionBean.setSelectionKind(footBallSaveBeans.get(i).getSelections().get(j).getSelectionKind());
                selectionBean.setSportId("1");
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getBetId().equals(footBallSaveBeans.get(i).getSelections().get(j).getBetId())&&
                            list.get(k).getSelectionId().equals(footBallSaveBeans.get(i).getSelections().get(j).getSelectionId())) {
                        selectionBean.setBetMoney(list.get(k).getMoney());
                    }
                }
                selectionList.add(selectionBean);
            }
            matchListBean.setSelectionList(selectionList);
            matchList.add(matchListBean);
        }
        return matchList;
    }

    /**
     * The positive button has no listener, so pressing it only closes the dialog that shows the
     * booking code.
     */
    public void showView(String bookingCode) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getString(R.string.bet_sheet_no));
        alertDialogBuilder.setMessage(bookingCode) ;
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm), null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
