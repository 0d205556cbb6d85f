/*
 * Shows the competitions of one region as rows with a name and a match count. LeaguesDataAdapter
 * creates one per bound region, passes that region's competition list to setList and attaches it
 * to the nested RecyclerView. Tapping a row starts SportsLeaguesActivity from the stored context,
 * putting the competition's id in the intent under the extra key "league".
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.bean.SportsLeaguesBean;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaguesDataLowerAdapter extends RecyclerView.Adapter<LeaguesDataLowerAdapter.MatchesDateHolderView> {
    private LayoutInflater mInflater;

    private Typeface tf;
    private List<SportsLeaguesBean.CompetitionBean> list;

    private Context mContext = null;

    /**
     * Replaces the competitions and redraws every row. LeaguesDataAdapter calls this right after
     * creating the adapter.
     */
    public void setList(List<SportsLeaguesBean.CompetitionBean> list) {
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

    /**
     * Only the context is needed. It inflates the rows and is the starting point for opening the
     * league screen.
     */
    public LeaguesDataLowerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    //这个是核心，创建RecyclerView中管理的ViewHolder
    @Override
    public MatchesDateHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过inflater找到view
        View view = mInflater.inflate(R.layout.leagues_data_lower_item, parent, false);
        //初始化ViewHolder
        MatchesDateHolderView holder = new MatchesDateHolderView(view);
        return holder;
    }

    //数据和View绑定
    @Override
    public void onBindViewHolder(final MatchesDateHolderView holder, final int position) {
        //通过holder修改里绑定的View (textview,imageview,view)
        String bean = list.get(position).getCompetition_name();
        // A null competition name leaves the row blank. The tap still opens the league.
        if (bean != null) {
            holder.tvLeaguesName.setText(list.get(position).getCompetition_name());
            holder.tvLeaguesNum.setText(list.get(position).getMatchCount());
        } else {
            holder.tvLeaguesName.setText("");
            holder.tvLeaguesNum.setText("");
        }
        // The listener finds the competition through the position captured at bind time, and it is
        // replaced on every rebind.
        holder.relLeagues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The target class is named explicitly with the stored context, so no intent
                // filter is involved in choosing the screen.
                intent.setClass(mContext, SportsLeaguesActivity.class);
                intent.putExtra("league", list.get(position).getCompetition_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    //决定元素的数量，这里是数据的长度
    public int getItemCount() {
        // Counts every competition, including those with a null name, which show as blank rows.
        // The list must have been set first.
        return list.size();
    }

    //自定义ViewHolder，减少findViewById的次数
    class MatchesDateHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leagues_lower_name)
        TextView tvLeaguesName;
        @BindView(R.id.tv_leagues_lower_num)
        TextView tvLeaguesNum;
        @BindView(R.id.img_leagues_right)
        ImageView imgLeaguesRight;
        /**
         * These fields are left non-private so the binding class in the same package can fill and
         * clear them.
         */
        @BindView(R.id.rel_leagues)
        RelativeLayout relLeagues;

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
        // The timestamp is in milliseconds since the epoch, and the result uses the default time
        // zone and locale. Only the exact value "English" selects day-first order.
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
