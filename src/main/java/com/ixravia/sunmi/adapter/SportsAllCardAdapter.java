/*
 * Shows one card per market type, each with a title and a nested grid of that market's selections.
 * setList swaps the rows and redraws them. onBindViewHolder builds a new child adapter for each
 * bound row and hands it the activity, that row's market type, and the match and supplement beans
 * given to the constructor. setList must run before the list is laid out, since getItemCount and
 * binding read list without a null check.
 */
package com.ixravia.sunmi.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SportsAllCardAdapter extends RecyclerView.Adapter<SportsAllCardAdapter.MatchesDataHolderView> {

    /**
     * The activity is used as the Context for inflating and loading assets, and it is also passed
     * twice to each child adapter.
     */
    private SportsAllActivity mContext = null;
    private LayoutInflater mInflater;
    public OnItemClickListener mOnItemClickListener;
    private List<MatchesDataBean.MarketTypeBean> list;
    private Typeface tf;

    /**
     * Both beans are fixed for the adapter's life and shared by every row's child adapter.
     */
    private MatchesDataBean.DataBean dataBean = null;
    private FootballSupplementBean footballSupplementBean = null;

    public SportsAllCardAdapter(SportsAllActivity context, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        this.mContext = context;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MatchesDataBean.MarketTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sports_all_card_item, parent, false);
        MatchesDataHolderView holder = new MatchesDataHolderView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchesDataHolderView holder, final int position) {
        // Rows whose group name is null are left empty, so a recycled holder shows nothing it last
        // held.
        String bean = list.get(position).getGroup_name();
        tf = Typeface.createFromAsset(mContext.getAssets(), "paytone.ttf");
        if (bean != null) {
            // The grid gets one column per selection, capped at three. Two selections give 2
            // columns, five give 3 columns over two rows, and an empty list also falls through to
            // 3.
            int span;

            // one column per selection, at most three
            if (list.get(position).getSelectionsList().size() < 3 && list.get(position).getSelectionsList().size() > 0) {
                span = list.get(position).getSelectionsList().size();
            } else {
                span = 3;
            }
            // The layout manager and adapter are replaced on every bind, so a recycled holder
            // never keeps the previous row's column count or selections.
            holder.relMatchesSelect.setLayoutManager(new GridLayoutManager(mContext, span));
            // The cast assumes the nested list still has the default SimpleItemAnimator. With
            // change animations off, an item change redraws in place without a cross-fade.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) holder.relMatchesSelect.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            AllDataCardSelectAdapter myLotteryAdapter = new AllDataCardSelectAdapter(mContext, mContext, list.get(position), dataBean, footballSupplementBean);
            myLotteryAdapter.setList(list.get(position).getSelectionsList());
            holder.relMatchesSelect.setAdapter(myLotteryAdapter);
            // isHandicap is matched as the string "1". For example, name "Total" with handicap
            // "2.5" shows "Total 2.5". A null isHandicap throws here.
            if (list.get(position).getIsHandicap().equals("1")) {
                holder.tvSportsAllName.setText(list.get(position).getName() + " " + list.get(position).getHandicap());
            } else {
                holder.tvSportsAllName.setText(list.get(position).getName());
            }
        } else {
            holder.tvSportsAllName.setText("");
            holder.relMatchesSelect.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills both annotated fields from itemView. setTag lets code that holds only
     * the row view get back to its holder.
     */
    class MatchesDataHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sports_all_name)
        TextView tvSportsAllName;
        @BindView(R.id.rel_select)
        RecyclerView relMatchesSelect;

        public MatchesDataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. Day-first order is used only
     * when the saved "language" value equals "English". For 0 in UTC that gives 01-01-1970
     * 00:00:00, otherwise 1970-01-01 00:00:00. If the saved value is null, equals throws.
     */
    public String timeStamp2Date(long time) {
        String language = SPUtils.look(mContext, "language");
        SimpleDateFormat sdf;
        if (language.equals("English")) {
            sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        return sdf.format(new Date(time));
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

}
