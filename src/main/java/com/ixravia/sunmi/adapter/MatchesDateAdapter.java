/*
 * Shows one selectable tab per MatchesDateBean, and the bean's type flag marks its tab with a
 * visible underline. Tapping a tab sets that flag on the tapped bean only. It then asks
 * SportsMatchesFragment to show data for that position and rebinds every tab. setList replaces the
 * list and refreshes the view, and it must run before the RecyclerView counts items.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.bean.MatchesDateBean;
import com.ixravia.sunmi.fragment.SportsMatchesFragment;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchesDateAdapter extends RecyclerView.Adapter<MatchesDateAdapter.MatchesDateHolderView> {
  private List<MatchesDateBean> list;
  private Context mContext = null;
  private LayoutInflater mInflater;
  private SportsMatchesFragment sportsMatchesFragment = null;
  private Typeface tf;

  public MatchesDateAdapter(Context context, SportsMatchesFragment sportsMatchesFragment) {
    mContext = context;
    this.sportsMatchesFragment = sportsMatchesFragment;
    mInflater = LayoutInflater.from(mContext);
  }

  public void setList(List<MatchesDateBean> list) {
    this.list = list;
    // Rebinds all tabs so that the names and underlines follow the new list.
    notifyDataSetChanged();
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
  public MatchesDateHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = mInflater.inflate(R.layout.matches_date_item, viewGroup, false);
    MatchesDateHolderView holder = new MatchesDateHolderView(view);
    return holder;
  }

  /**
   * 设置显示控件中的内容
   */
  @Override
  public void onBindViewHolder(final MatchesDateHolderView holder, final int position) {
    // When the name is null, the tab is blank and unmarked.
    String offer = list.get(position).getName();
    if (offer != null) {
      holder.tvMatchesName.setText(list.get(position).getName());
      // INVISIBLE rather than GONE keeps the underline's space, so the tab does not change size
      // when the selection moves.
      if (list.get(position).isType()) {
        holder.imgMatchesLine.setVisibility(View.VISIBLE);
      } else {
        holder.imgMatchesLine.setVisibility(View.INVISIBLE);
      }
    } else {
      holder.tvMatchesName.setText("");
      holder.imgMatchesLine.setVisibility(View.INVISIBLE);
    }


    // position is fixed at bind time. Every click ends in notifyDataSetChanged, which rebinds all
    // tabs, so the captured value is refreshed.
    holder.llyMatches.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Exactly one bean ends up selected: the tapped one is set true and every other one false.
        for (int i = 0; i < list.size(); i++) {
          if (i == position) {
            list.get(i).setType(true);
          } else {
            list.get(i).setType(false);
          }
        }
        // The fragment is told first, then every tab rebinds to move the underline. This needs the
        // fragment given to the constructor to be non-null.
        sportsMatchesFragment.showData(position);
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public int getItemCount() {
    // Reads list directly, so setList must have run before the first layout.
    return list.size();
  }

  class MatchesDateHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.img_matches_line)
    ImageView imgMatchesLine;
    @BindView(R.id.tv_matches_name)
    TextView tvMatchesName;
    @BindView(R.id.lly_matches)
    LinearLayout llyMatches;

    public MatchesDateHolderView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Stores the holder on its view, so code that has only the view can reach the holder.
      itemView.setTag(this);
    }
  }

  /**
   * Uses the same rule as MatchesDatasAdapter: day first for "English", year first otherwise.
   * Formatting follows the default time zone.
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
