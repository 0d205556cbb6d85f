/*
 * Flattens a list of competitions, each holding its own list of matches, into one scrolling list.
 * Every competition becomes one header row with its name, followed by one row for each of its
 * matches. getItemCount, getItemViewType and onBindViewHolder all walk the same nested order with
 * a running counter, which maps a flat position back to a competition j and a match k. Each match
 * row holds a horizontal inner RecyclerView of market cards, paged by a PagerSnapHelper. Its snap
 * callback keeps the card title and the arrow backgrounds in step with the page. setList does not
 * notify observers, so callers refresh the list themselves.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.fragment.SportsMatchesFragment;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchesDatasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Competitions in display order. Each one contributes 1 + its match count rows. It is read on
   * every count, type and bind call, so it must be non-null by then.
   */
  private List<MatchesDataBean> list;
  private Context mContext = null;
  private LayoutInflater mInflater;
  /**
   * Each constructor sets only one of these two hosts, and the other stays null. onBindViewHolder
   * hands the set one to MatchesDataCardAdapter.
   */
  private SportsMatchesFragment sportsMatchesFragment = null;
  private SportsLeaguesActivity sportsLeaguesActivity = null;
  /**
   * HEADER marks header rows and MATCH marks match rows.
   */
  private final int HEADER = 1;
  private final int MATCH = 2;
  private Typeface tf;

  public MatchesDatasAdapter(Context context, SportsLeaguesActivity sportsLeaguesActivity) {
    mContext = context;
    this.sportsLeaguesActivity = sportsLeaguesActivity;
    mInflater = LayoutInflater.from(mContext);
  }

  public MatchesDatasAdapter(Context context, SportsMatchesFragment sportsMatchesFragment) {
    mContext = context;
    this.sportsMatchesFragment = sportsMatchesFragment;
    mInflater = LayoutInflater.from(mContext);
  }

  /**
   * Only replaces the reference. No notify call follows, so the caller must refresh the list.
   */
  public void setList(List<MatchesDataBean> list) {
    this.list = list;
  }

  /**
   * 设置回调接口
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(
      OnItemClickListener mOnItemClickLitener) {
    this.mOnItemClickListener = mOnItemClickLitener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view;
    // HEADER inflates a header. Every other value, including the default type for positions
    // past the end, inflates a match row.
    if (i == HEADER) {
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.matches_item, viewGroup, false);
      return new MatchesHolderView(view);
    } else {
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.matches_data_item, viewGroup, false);
      return new MatchesDataHolderView(view);
    }
  }

  /**
   * 设置显示控件中的内容
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
    tf = Typeface.createFromAsset(mContext.getAssets(), "paytone.ttf");
    // count holds the flat position being visited. It starts at -1 so the first header lands on 0.
    // Example: competitions with 2 and 1 matches give header 0, matches 1 and 2, header 3, match
    // 4.
    int count = -1;
    for (int j = 0; j < list.size(); j++) {
      count = count + 1;
      if (i == count) {
        // A matching position here is a header, so getItemViewType returned HEADER and the holder is
        // a MatchesHolderView.
        final MatchesHolderView holder = (MatchesHolderView) viewHolder;
        holder.tvMatchesName.setText(list.get(j).getCompetition_name());
        // After the header matches, every later count exceeds i, so the rest of the loop binds
        // nothing more.
        continue;
      } else {
        // Not this competition's header, so the loop steps through its matches. It keeps going
        // after a match is bound, but later counts never equal i again.
        final List<MatchesDataBean.DataBean> data = list.get(j).getMatchList();
        for (int k = 0; k < data.size(); k++) {
          count = count + 1;
          if (i == count) {
            final MatchesDataBean.DataBean datas = data.get(k);
            final MatchesDataHolderView holder = (MatchesDataHolderView) viewHolder;
            holder.tvMatchesName.setText(datas.getHome_team_name() + " - " + datas.getAway_team_name());
            holder.tvMatchesDate.setText(datas.getMatch_date_view());
            // A new horizontal layout manager is set on every bind, since a recycled holder's
            // inner list may come from another match.
            LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.relMatches.setLayoutManager(layout);
            // The title shows the first market, or nothing without one. Its handicap is appended
            // only when isHandicap is "1".
            if (datas.getMarketTypeList().size() > 0) {
              if (datas.getMarketTypeList().get(0).getIsHandicap().equals("1")) {
                holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(0).getName() + " " + datas.getMarketTypeList().get(0).getHandicap());
              } else {
                holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(0).getName());
              }
            } else {
              holder.tvMatchesCardName.setText("");
            }
            // The arrows only appear when there are at least two markets to page through. The cards
            // start at the first page, so the arrows start with the first page's backgrounds.
            holder.imgMatchesLeft.setBackgroundResource(R.drawable.matches_right_bg_one);
            holder.imgMatchesRight.setBackgroundResource(R.drawable.matches_right_bg_two);
            if (datas.getMarketTypeList().size() < 2) {
              holder.imgMatchesLeft.setVisibility(View.GONE);
              holder.imgMatchesRight.setVisibility(View.GONE);
            } else {
              holder.imgMatchesLeft.setVisibility(View.VISIBLE);
              holder.imgMatchesRight.setVisibility(View.VISIBLE);
            }
            // Carries the enclosing competition and region. It goes both to the card adapter and
            // to SportsAllActivity together with the match itself.
            final FootballSupplementBean footballSupplementBean = new FootballSupplementBean();
            footballSupplementBean.setCompetitionId(list.get(j).getCompetition_id());
            footballSupplementBean.setCompetitionName(list.get(j).getCompetition_name());
            footballSupplementBean.setRegionId(list.get(j).getRegion_id());
            footballSupplementBean.setRegionName(list.get(j).getRegion_name());
            // With no market types, the row shows "+" followed by the markets value, as a link to
            // SportsAllActivity; otherwise that link is hidden. Example: markets 12 gives "+12".
            if (datas.getMarketTypeList().size() == 0) {
              holder.tvMatchesAll.setText("+" + datas.getMarkets());
              holder.tvMatchesAll.setVisibility(View.VISIBLE);
              holder.tvMatchesAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent intent = new Intent();
                  intent.putExtra("matchid", datas.getMatch_id());
                  intent.putExtra("dataBean", datas);
                  intent.putExtra("footballSupplementBean", footballSupplementBean);
                  intent.setClass(mContext, SportsAllActivity.class);
                  mContext.startActivity(intent);
                }
              });
            } else {
              holder.tvMatchesAll.setVisibility(View.GONE);
            }
            MatchesDataCardAdapter myLotteryAdapter;
            // The card adapter receives whichever host this adapter was built with, and the
            // fragment is checked first.
            if (sportsMatchesFragment != null) {
              myLotteryAdapter =
                  new MatchesDataCardAdapter(sportsMatchesFragment, datas, footballSupplementBean);
            } else {
              myLotteryAdapter =
                  new MatchesDataCardAdapter(sportsLeaguesActivity, datas, footballSupplementBean);
            }
            myLotteryAdapter.setList(datas.getMarketTypeList());
            holder.relMatches.setAdapter(myLotteryAdapter);

            // A new snap helper is made on every bind. findTargetSnapPosition is consulted when
            // the inner list is flung. The target page it returns also decides the title and arrow
            // backgrounds here.
            PagerSnapHelper snapHelper = new PagerSnapHelper() {
              @Override
              public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // no page to snap to, as with no markets: nothing changes
                if (targetSnapPosition == RecyclerView.NO_POSITION) {
                  return targetSnapPosition;
                }

                // With one market, the title always comes from that market and the first-page
                // backgrounds are used, whatever position came back.
                if (datas.getMarketTypeList().size() == 1) {
                  if (datas.getMarketTypeList().get(0).getIsHandicap().equals("1")) {
                    holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(0).getName() + " " + datas.getMarketTypeList().get(0).getHandicap());
                  } else {
                    holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(0).getName());
                  }
                  holder.imgMatchesLeft.setBackgroundResource(R.drawable.matches_right_bg_one);
                  holder.imgMatchesRight.setBackgroundResource(R.drawable.matches_right_bg_two);
                } else {
                  // With several markets, position 0 is the first page, so the left arrow gets
                  // bg_one and the right gets bg_two.
                  if (targetSnapPosition == 0) {
                    if (datas.getMarketTypeList().get(targetSnapPosition).getIsHandicap().equals("1")) {
                      holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(targetSnapPosition).getName() + " " + datas.getMarketTypeList().get(targetSnapPosition).getHandicap());
                    } else {
                      holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(targetSnapPosition).getName());
                    }
                    holder.imgMatchesLeft.setBackgroundResource(R.drawable.matches_right_bg_one);
                    holder.imgMatchesRight.setBackgroundResource(R.drawable.matches_right_bg_two);
                  } else {
                    // The last page, or one past it, shows the last market and swaps the
                    // backgrounds. Example: with 3 markets, a target of 2 or 3 shows market 2's
                    // title with left bg_two and right bg_one.
                    if (targetSnapPosition == datas.getMarketTypeList().size() - 1 || targetSnapPosition == datas.getMarketTypeList().size()) {
                      if (datas.getMarketTypeList().get(datas.getMarketTypeList().size() - 1).getIsHandicap().equals("1")) {
                        holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(datas.getMarketTypeList().size() - 1).getName() + " " + datas.getMarketTypeList().get(datas.getMarketTypeList().size() - 1).getHandicap());
                      } else {
                        holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(datas.getMarketTypeList().size() - 1).getName());
                      }
                      holder.imgMatchesLeft.setBackgroundResource(R.drawable.matches_right_bg_two);
                      holder.imgMatchesRight.setBackgroundResource(R.drawable.matches_right_bg_one);
                    } else {
                      // Any page between the first and the last shows its own market, with bg_two
                      // on both arrows.
                      if (datas.getMarketTypeList().get(targetSnapPosition).getIsHandicap().equals("1")) {
                        holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(targetSnapPosition).getName() + " " + datas.getMarketTypeList().get(targetSnapPosition).getHandicap());
                      } else {
                        holder.tvMatchesCardName.setText(datas.getMarketTypeList().get(targetSnapPosition).getName());
                      }
                      holder.imgMatchesLeft.setBackgroundResource(R.drawable.matches_right_bg_two);
                      holder.imgMatchesRight.setBackgroundResource(R.drawable.matches_right_bg_two);
                    }
                  }
                }
                // The position is returned unchanged. This override only updates the row's header
                // views.
                return targetSnapPosition;
              }

              @Nullable
              @Override
              public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                return snapView;
              }
            };
            // attachToRecyclerView throws when the RecyclerView already has an OnFlingListener. A
            // recycled holder still has one from its earlier helper, so clearing it first lets the
            // new helper attach.
            holder.relMatches.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(holder.relMatches);
          }
        }
      }
    }
  }

  @Override
  public int getItemCount() {

    // One header per competition plus one row per match. Example: competitions with 2 and 1
    // matches give 2 + 3 = 5.
    int size = list.size();
    for (int i = 0; i < list.size(); i++) {
      size = size + list.get(i).getMatchList().size();
    }
    return size;
  }

  @Override
  public int getItemViewType(int position) {
    // This is the same walk as in onBindViewHolder. The counter reaches a competition's header
    // before its matches.
    int count = -1;
    for (int i = 0; i < list.size(); i++) {
      count = count + 1;
      if (position == count) {
        return HEADER;
      }
      final List<MatchesDataBean.DataBean> data = list.get(i).getMatchList();
      for (int k = 0; k < data.size(); k++) {
        count = count + 1;
        if (position == count) {
          return MATCH;
        }
      }
    }
    // Reached only for positions that lie past every header and match. The superclass returns 0
    // here.
    return super.getItemViewType(position);
  }

  /**
   * Holder for a competition header row. Its one view is bound from R.id.tv_matches_name.
   */
  class MatchesHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_matches_name)
    TextView tvMatchesName;

    public MatchesHolderView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Tagging the item view with its holder lets code that has only the view get the holder
      // back.
      itemView.setTag(this);
    }
  }

  /**
   * Holder for a match row. relMatches is the inner list of market cards, and the two images are
   * its paging arrows.
   */
  class MatchesDataHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.img_matches_left)
    ImageView imgMatchesLeft;
    @BindView(R.id.img_matches_right)
    ImageView imgMatchesRight;
    @BindView(R.id.tv_matches_card_all)
    TextView tvMatchesAll;
    @BindView(R.id.tv_matches_name)
    TextView tvMatchesName;
    @BindView(R.id.tv_matches_date)
    TextView tvMatchesDate;
    @BindView(R.id.tv_matches_card_name)
    TextView tvMatchesCardName;
    @BindView(R.id.rel_matches)
    RecyclerView relMatches;

    public MatchesDataHolderView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setTag(this);
    }
  }

  /**
   * Formats a millisecond timestamp in the default time zone. The pattern puts the day first when
   * the stored language is "English" and the year first for any other value.
   */
  public String timeStamp2Date(long timestamp) {
    String date;
    String lan = SPUtils.look(mContext, "language");
    if (lan.equals("English")) {
      date = "dd-MM-yyyy HH:mm:ss";
    } else {
      date = "yyyy-MM-dd HH:mm:ss";
    }
    SimpleDateFormat s = new SimpleDateFormat(date);
    String mDateTime = s.format(new Date(timestamp));
    return mDateTime;
  }
}
