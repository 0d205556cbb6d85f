/*
 * Shows every betting market for one football match, with a horizontal row of group tabs above a
 * list of market cards. The starting intent supplies the match bean, its competition details and
 * the match id. The header is filled from those beans, and one POST then returns the group names,
 * which become the tabs, and the market list, which becomes the cards. Before display, the markets
 * are passed through SportsSaveUtil.showList, and the same pass runs again in onResume. getType
 * filters the cards by tab, and scroll listeners keep lastPosition and lastOffset so each reload
 * returns to the same spot. showBetNum stores a clicked odd and refreshes the bet count on the
 * floating ball from a background thread.
 */
package com.ixravia.sunmi.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.adapter.SportsAllCardAdapter;
import com.ixravia.sunmi.adapter.SportsAllDateAdapter;
import com.ixravia.sunmi.base.BaseActivity;
import com.ixravia.sunmi.base.application.LotteryApplication;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchInfoBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.bean.MatchesDateBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsAllActivity extends BaseActivity {

  /**
   * ButterKnife fields cannot be private, because SportsAllActivity_ViewBinding assigns them
   * directly.
   */
  @BindView(R.id.rel_sport_top)
  RecyclerView relSportTop;
  @BindView(R.id.rel_sport)
  RecyclerView relSport;
  @BindView(R.id.header_type_one_title)
  TextView tvAllTitle;
  @BindView(R.id.tv_all_league)
  TextView tvAllLeague;
  @BindView(R.id.tv_all_team)
  TextView tvAllTeam;
  @BindView(R.id.tv_all_time)
  TextView tvAllTime;

  /**
   * Sent in the market request and set as the match id on the wrapper beans that showList
   * receives.
   */
  private String matchid = "";
  /**
   * Holds one entry per group name from the response, with name and value both set to that string;
   * getType matches these names against each market's group_name.
   */
  private List<MatchesDateBean> dateBeanList = new ArrayList<>();
  private MatchesDataBean.DataBean dataBeans = null;
  private FootballSupplementBean footballSupplementBean = null;
  /**
   * marketList holds every market of the match after showList has processed it; typeList is the
   * filtered subset for one tab and is cleared and refilled on each getType call.
   */
  private List<MatchesDataBean.MarketTypeBean> marketList = new ArrayList<>();
  private List<MatchesDataBean.MarketTypeBean> typeList = new ArrayList<>();
  private SportsAllCardAdapter sportsAllCardAdapter = null;
  private SportsAllDateAdapter sportsAllDateAdapter;

  /**
   * lastOffset is the pixel top of the first visible card and lastPosition is its adapter index;
   * both start at 0, so the first load shows the top of the list.
   */
  private int lastOffset = 0;
  private int lastPosition = 0;
  /**
   * Index of the tab last passed to getType, replayed by onResume.
   */
  private int pos = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_sport_all;
  }

  @Override
  public void getPreIntent() {
    // initView dereferences both beans without a null check, so the starting intent must carry
    // "dataBean" and "footballSupplementBean".
    dataBeans = (MatchesDataBean.DataBean) getIntent().getSerializableExtra("dataBean");
    footballSupplementBean = (FootballSupplementBean) getIntent().getSerializableExtra("footballSupplementBean");
    matchid = getIntent().getStringExtra("matchid");
  }

  @Override
  public void initView() {
    relSportTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    relSport.setLayoutManager(new GridLayoutManager(this, 1));

    tvAllTitle.setText(footballSupplementBean.getCompetitionName());
    tvAllLeague.setText(footballSupplementBean.getRegionName());
    tvAllTeam.setText(dataBeans.getHome_team_name() + " - " + dataBeans.getAway_team_name());
    String time = dataBeans.getMatch_date();
    // A value with a fractional-second suffix, such as the 21-character shape "yyyy-MM-dd
    // HH:mm:ss.S", loses its last two characters and becomes 19 characters, which matches
    // parseServerTime's default pattern.
    if (time.length() > 19) {
      time = time.substring(0, time.length() - 2);
    }
    // If parsing fails, parseServerTime returns 0, so the header then shows the formatted epoch
    // time.
    tvAllTime.setText(timeStamp2Date(parseServerTime(time, "")));
  }

  @Override
  public void initData() {
    getHttpInfo();
  }

  @Override
  public void initListener() {
    relSport.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Recording on every scroll state change, including when scrolling stops, keeps the saved
        // position current before any reload.
        if (recyclerView.getLayoutManager() != null)
          getPositionAndOffset();
      }
    });
  }

  //记录RecyclerView当前位置
  private void getPositionAndOffset() {
    // The cast holds because relSport uses a GridLayoutManager, which extends LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager) relSport.getLayoutManager();
    //获取可视的第一个view
    View topView = layoutManager.getChildAt(0);
    // With no children, for example before the adapter is set, the previous position and offset
    // are kept.
    if (topView != null) {
      //获取与该view的顶部的偏移量
      lastOffset = topView.getTop();
      //得到该View的数组位置
      lastPosition = layoutManager.getPosition(topView);
    }
  }

  //让RecyclerView滚动到指定位置
  private void scrollToPosition() {
    // Scrolls so that item lastPosition sits lastOffset pixels from the top, matching what
    // getPositionAndOffset recorded.
    if (relSport.getLayoutManager() != null && lastPosition >= 0) {
      ((LinearLayoutManager) relSport.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
    }
  }

  @OnClick(R.id.lly_sport_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lly_sport_back:
        finish();
        break;
    }
  }

  /**
   * Builds a JSON body from the stored username, the sport "football" and matchid, and posts it;
   * the progress dialog is dismissed on both the success and error paths.
   */
  public void getHttpInfo() {
    ProgressUtil.showProgressDialog(this, getString(R.string.waitting));
    String account_name = SPUtils.look(this, "username");
    //请求参数
    MatchInfoBean.DataBean dataBin = new MatchInfoBean.DataBean("football", matchid);
    MatchInfoBean matchInfoBean = new MatchInfoBean(account_name, dataBin);
    //Json
    String s1 = new Gson().toJson(matchInfoBean);
    PostRequest<String> stringPostRequest = OkGo.<String>post("http://betting-api.example:8888/betting/match/pos/marketInfo")
            .upJson(s1);
    vStringCallback vStringCallback = new vStringCallback(this) {
      @Override
      public void vOnSuccess(Response<String> response) {
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          // Only code "00000" builds the screen; any other code shows the server's message and
          // leaves the lists as they were.
          if (jsonObject.getString("code").equals("00000")) {
            JSONArray jsonArray = jsonObject.getJSONArray("groupList");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Clearing first keeps a repeated request from appending duplicate tabs.
            dateBeanList.clear();
            List<String> list = new Gson().fromJson(jsonArray.toString(), type);
            for (int i = 0; i < list.size(); i++) {
              MatchesDateBean matchesDateBean = new MatchesDateBean();
              matchesDateBean.setName(list.get(i));
              matchesDateBean.setValue(list.get(i));
              // Only the first group is flagged with setType(true), marking it as the initially
              // chosen tab.
              if (i == 0) {
                matchesDateBean.setType(true);
              } else {
                matchesDateBean.setType(false);
              }
              dateBeanList.add(matchesDateBean);
            }
            sportsAllDateAdapter = new SportsAllDateAdapter(SportsAllActivity.this, SportsAllActivity.this);
            sportsAllDateAdapter.setList(dateBeanList);
            relSportTop.setAdapter(sportsAllDateAdapter);
            JSONArray marketArray = jsonObject.getJSONArray("marketList");
            marketList = new ArrayList<>();
            Type marketListType = new TypeToken<List<MatchesDataBean.MarketTypeBean>>() {
            }.getType();
            marketList = new Gson().fromJson(
                    marketArray.toString(), marketListType);

            // Wraps the markets in a single match inside a single MatchesDataBean, the shape
            // showList takes, then unwraps index 0 of each level from the result.
            List<MatchesDataBean> matchesDataBeanList = new ArrayList<>();
            MatchesDataBean matchesDataBean = new MatchesDataBean();
            List<MatchesDataBean.DataBean> dataBeanList = new ArrayList<>();

            MatchesDataBean.DataBean dataBean = new MatchesDataBean.DataBean();
            dataBean.setMatch_id(matchid);
            dataBean.setMarketTypeList(marketList);

            dataBeanList.add(dataBean);
            matchesDataBean.setMatchList(dataBeanList);
            matchesDataBeanList.add(matchesDataBean);

            marketList = SportsSaveUtil.getInstance(SportsAllActivity.this).showList(matchesDataBeanList)
                    .get(0).getMatchList().get(0).getMarketTypeList();

            // The card adapter starts with the full, unfiltered market list.
            sportsAllCardAdapter = new SportsAllCardAdapter(SportsAllActivity.this, dataBeans, footballSupplementBean);
            sportsAllCardAdapter.setList(marketList);
            relSport.setAdapter(sportsAllCardAdapter);
            // Restores the position recorded before this reload.
            scrollToPosition(); //重新定位到上一个位置
          } else {
            ToastUtils.showShort(jsonObject.getString("message"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // This call sits outside the try block, so the dialog also closes when the JSON cannot be
        // parsed.
        ProgressUtil.dismissProgressDialog();
      }

      @Override
      protected void vOnError(Response<String> response) {
        ProgressUtil.dismissProgressDialog();
      }
    };
    stringPostRequest.execute(vStringCallback);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // marketList stays empty until a response fills it, and getType needs the tabs and card
    // adapter that the same response creates.
    if (marketList.size() > 0) {
      showList(); //重新加载数据
      getType(pos); //重置标题
    }
    //显示浮球
    FloatBallView.getInstance(LotteryApplication.getInstance()).type = "0";
    FloatBallView.getInstance(LotteryApplication.getInstance()).showFloatView();
  }

  //重新加载已选中的数据标红
  public void showList() {
    // Uses the same single-match wrapping as the response handler so showList can reprocess the
    // current markets.
    List<MatchesDataBean> matchesDataBeanList = new ArrayList<>();
    MatchesDataBean matchesDataBean = new MatchesDataBean();
    List<MatchesDataBean.DataBean> dataBeanList = new ArrayList<>();
    MatchesDataBean.DataBean dataBean = new MatchesDataBean.DataBean();
    dataBean.setMatch_id(matchid);
    dataBean.setMarketTypeList(marketList);
    dataBeanList.add(dataBean);
    matchesDataBean.setMatchList(dataBeanList);
    matchesDataBeanList.add(matchesDataBean);
    // This method does not pass the new list to the adapter; onResume's getType call that follows
    // does.
    marketList = SportsSaveUtil.getInstance(SportsAllActivity.this).showList(matchesDataBeanList)
            .get(0).getMatchList().get(0).getMarketTypeList();
    scrollToPosition(); //重新定位到上一个位置

    // Reads the saved bets, stored as a JSON list under "footballBet", off the main thread, counts
    // them with getSinglesBets, and posts the number back to the UI thread to update the floating
    // ball.
    new Thread(new Runnable() {
      @Override
      public void run() {
        String data = SPUtils.look(SportsAllActivity.this, "footballBet");
        List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
        Type type = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        int bets = 0;
        // An empty stored value means nothing is saved, so the ball shows 0.
        if (!data.equals("")) {
          footBallSaveBeans = new Gson().fromJson(data, type);
          bets = FootBallBettingUtil.getInstance(SportsAllActivity.this).getSinglesBets(footBallSaveBeans);
        }
        // Copied into a final local so the UI-thread Runnable can read it.
        final int finalBets = bets;
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            FloatBallView.getInstance(SportsAllActivity.this).showText(finalBets + "");
          }
        });
      }
    }).start();

  }

  //点击赔率
  public void showBetNum(MatchesDataBean.DataBean dataBean, MatchesDataBean.MarketTypeBean marketTypeBean,
                         MatchesDataBean.SelectionsBean selectionsBean, FootballSupplementBean footballSupplementBean, boolean select) {
    // The count is read after showJson has stored the click, so the number shown includes this
    // selection or removal.
    new Thread(new Runnable() {
      @Override
      public void run() {
        //将点击的赔率保存
        FootBallBettingUtil.getInstance(SportsAllActivity.this).showJson(dataBean, marketTypeBean, selectionsBean, footballSupplementBean, select);
        String data = SPUtils.look(SportsAllActivity.this, "footballBet");
        List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
        Type type = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();
        int bets = 0;
        if (!data.equals("")) {
          footBallSaveBeans = new Gson().fromJson(data, type);
          //获取注数
          bets = FootBallBettingUtil.getInstance(SportsAllActivity.this).getSinglesBets(footBallSaveBeans);
        }
        final int finalBets = bets;
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            //显示注数
            FloatBallView.getInstance(SportsAllActivity.this).showText(finalBets + "");
          }
        });
      }
    }).start();
  }

  //点击标题
  public void getType(int pos) {
    // Stored so that onResume can reapply the same filter.
    this.pos = pos;
    // The "All" tab shows every market; any other tab keeps only markets whose group_name equals
    // the tab name. For example, with markets grouped Goals, Handicap and Goals, the tab "Goals"
    // yields 2 cards.
    if (dateBeanList.get(pos).getName().equals("All")) {
      sportsAllCardAdapter.setList(marketList);
    } else {
      // The same typeList instance is cleared and refilled on each call, so the adapter always
      // holds the current filtered result.
      typeList.clear();
      for (int i = 0; i < marketList.size(); i++) {
        if (dateBeanList.get(pos).getName().equals(marketList.get(i).getGroup_name())) {
          typeList.add(marketList.get(i));
        }
      }
      sportsAllCardAdapter.setList(typeList);
    }
    sportsAllCardAdapter.notifyDataSetChanged();

  }

  /**
   * Falls back to "yyyy-MM-dd HH:mm:ss" when format is null or empty, parses in the default time
   * zone, and returns 0 for an empty time or any parse failure.
   */
  public static long parseServerTime(String time, String format) {
    if (format == null || format.isEmpty()) {
      format = "yyyy-MM-dd HH:mm:ss";
    }
    long res = 0;
    if (!time.equals("")) {
      try {
        SimpleDateFormat f = new SimpleDateFormat(format);
        Date d = f.parse(time);
        res = d.getTime();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return res;
  }

  /**
   * A stored language of "English" gives a day-first pattern and any other value gives year-first,
   * so the same instant shows as "dd-MM-yyyy HH:mm:ss" or "yyyy-MM-dd HH:mm:ss".
   */
  public String timeStamp2Date(long milSecond) {
    String isLanguage = SPUtils.look(this, "language");
    String format = "yyyy-MM-dd HH:mm:ss";
    if (isLanguage.equals("English")) {
      format = "dd-MM-yyyy HH:mm:ss";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(new Date(milSecond));
  }
}
