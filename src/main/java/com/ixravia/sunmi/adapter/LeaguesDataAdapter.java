/*
 * Lists regions as collapsible groups, each with a nested RecyclerView of that region's
 * competitions drawn by LeaguesDataLowerAdapter. A region's type flag is its expanded state.
 * Tapping a header flips that flag in the shared list and refreshes the whole list. setList swaps
 * in new data and refreshes at once, and it has to be called before the RecyclerView reads the
 * item count.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.bean.SportsLeaguesBean;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaguesDataAdapter extends RecyclerView.Adapter<LeaguesDataAdapter.MatchesDateHolderView> {
    private LayoutInflater mInflater;

    private Typeface tf;
    private List<SportsLeaguesBean> list;

    private Context mContext = null;

    /**
     * Unlike the selection adapter, this one refreshes every row right after swapping the list.
     */
    public void setList(List<SportsLeaguesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    //声明方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    public LeaguesDataAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    //这个是核心，创建RecyclerView中管理的ViewHolder
    @Override
    public MatchesDateHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过inflater找到view
        View view = mInflater.inflate(R.layout.leagues_data_item, parent, false);
        //初始化ViewHolder
        MatchesDateHolderView holder = new MatchesDateHolderView(view);
        return holder;
    }

    //数据和View绑定
    @Override
    public void onBindViewHolder(final MatchesDateHolderView holder, final int position) {
        //通过holder修改里绑定的View (textview,imageview,view)
        String bean = list.get(position).getRegion_name();
        // The name, nested list and expanded state are written only for a region whose name is
        // non-null.
        if (bean != null) {
            holder.tvLeaguesName.setText(list.get(position).getRegion_name());
            // Each bind builds a new layout manager and a new LeaguesDataLowerAdapter, so the
            // nested list holds the competitions of the region now at this position.
            holder.recLeagues.setLayoutManager(new LinearLayoutManager(mContext));
            LeaguesDataLowerAdapter myLotteryAdapter = new LeaguesDataLowerAdapter(mContext);
            myLotteryAdapter.setList(list.get(position).getCompetitionList());
            holder.recLeagues.setAdapter(myLotteryAdapter);
            // type is the expanded flag. True shows the divider and the nested list. False removes
            // both from layout with GONE, so the row collapses to its header.
            if (list.get(position).isType() == true) {
                holder.viewLeaguesLine.setVisibility(View.VISIBLE);
                holder.recLeagues.setVisibility(View.VISIBLE);
            } else {
                holder.viewLeaguesLine.setVisibility(View.GONE);
                holder.recLeagues.setVisibility(View.GONE);
            }
        }
        // The header listener is attached even when the region name is null.
        holder.relLeagues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped entry flips. For example, tapping row 2 of five toggles
                // list.get(2) and leaves the others as they were, so several regions can be open
                // together.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setType(!list.get(i).isType());
                    }
                }
                // Refreshing all rows rebinds every region, which also recreates each nested
                // adapter.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    //决定元素的数量，这里是数据的长度
    public int getItemCount() {
        return list.size();
    }

    //自定义ViewHolder，减少findViewById的次数
    class MatchesDateHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leagues_name)
        TextView tvLeaguesName;
        @BindView(R.id.img_leagues_right)
        ImageView imgLeaguesRight;
        @BindView(R.id.rel_leagues)
        RelativeLayout relLeagues;
        @BindView(R.id.rec_leagues)
        RecyclerView recLeagues;
        @BindView(R.id.view_leagues_line)
        View viewLeaguesLine;

        //在这个构造方法里findviewbyId
        public MatchesDateHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * 时间戳转日期的方法
     */
    public String timeStamp2Date(long timeStamp) {
        String date = null;
        // The timestamp is read as milliseconds since the epoch and shown in the default time
        // zone. Only the exact stored value "English" selects the day-first pattern.
        String str = SPUtils.look(mContext, "language");
        if (str.equals("English")) {
            date = "dd-MM-yyyy HH:mm:ss";
        } else {
            date = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        return sdf.format(new Date(timeStamp));
    }

}
