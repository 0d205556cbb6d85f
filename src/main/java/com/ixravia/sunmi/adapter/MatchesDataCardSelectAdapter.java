/*
 * Shows a match market's selections as toggle cells, each with the selection name above its price,
 * and lets the user pick or drop them. The adapter is built for one host screen, either a fragment
 * or one of two activities, together with the match, market and supplement data, and setList
 * supplies the selections. A tap flips the selection's type flag, redraws that cell, and passes
 * the match, market, selection and new state to the host's showBetNum. A shared float-ball counter
 * caps new selections, and timeStamp2Date formats times according to the stored language.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.base.application.LotteryApplication;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.fragment.SportsMatchesFragment;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.util.ToastUtils;
import com.ixravia.sunmi.view.FloatBallView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchesDataCardSelectAdapter extends RecyclerView.Adapter<MatchesDataCardSelectAdapter.MatchesDataHolderView> {
    /**
     * Selections shown one per cell; null until setList is called, and both binding and
     * getItemCount read it directly, so it must be set before the adapter is attached.
     */
    private List<MatchesDataBean.SelectionsBean> list;
    private Typeface tf;
    public OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    /**
     * Market and match data passed unchanged to showBetNum on every toggle; each constructor
     * replaces these defaults with its arguments.
     */
    private MatchesDataBean.MarketTypeBean marketTypeBean = new MatchesDataBean.MarketTypeBean();
    private MatchesDataBean.DataBean dataBean = new MatchesDataBean.DataBean();
    private FootballSupplementBean footballSupplementBean = null;
    private Context mContext = null;
    /**
     * Each constructor sets only one of these three host fields and the other two stay null, so
     * the click handler notifies just the host that was passed in.
     */
    private SportsMatchesFragment sportsMatchesFragment = null;
    private SportsLeaguesActivity sportsLeaguesActivity = null;
    private SportsAllActivity sportsAllActivity = null;

    public MatchesDataCardSelectAdapter(Context context, SportsAllActivity sportsAllActivity, MatchesDataBean.MarketTypeBean marketTypeBean, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        mContext = context;
        this.sportsAllActivity = sportsAllActivity;
        this.marketTypeBean = marketTypeBean;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
        mInflater = LayoutInflater.from(context);
    }

    public MatchesDataCardSelectAdapter(Context context, SportsLeaguesActivity sportsLeaguesActivity, MatchesDataBean.MarketTypeBean marketTypeBean, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        mContext = context;
        this.sportsLeaguesActivity = sportsLeaguesActivity;
        this.marketTypeBean = marketTypeBean;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
        mInflater = LayoutInflater.from(context);
    }

    public MatchesDataCardSelectAdapter(Context context, SportsMatchesFragment sportsMatchesFragment, MatchesDataBean.MarketTypeBean marketTypeBean, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        mContext = context;
        this.sportsMatchesFragment = sportsMatchesFragment;
        this.marketTypeBean = marketTypeBean;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so flag changes made on tap show up in the caller's
     * selections; it does not notify the RecyclerView, so callers must refresh it after replacing
     * the list.
     */
    public void setList(List<MatchesDataBean.SelectionsBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can add the view itself.
        View view = mInflater.inflate(R.layout.matches_data_card_select_item,
                parent, false);
        MatchesDataHolderView holder = new MatchesDataHolderView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchesDataHolderView holder, final int position) {
        // A selection with a null name gets an empty, plain cell with no click handler.
        String bean = list.get(position).getName();
        tf = Typeface.createFromAsset(mContext.getAssets(), "paytone.ttf");
        if (bean != null) {
            // The type flag marks a selected cell: selected cells get the second background and a
            // white name, others the first background and a grey name, and the price follows on a
            // new line.
            if (list.get(position).isType()) {
                holder.tvMatchesOne.setBackgroundResource(R.drawable.matches_right_bg_two);
                holder.tvMatchesOne.setText(Html.fromHtml("<font color=\"#ffffff\">" + list.get(position).getName() + "</font><br>" + list.get(position).getPrice()));
            } else {
                holder.tvMatchesOne.setBackgroundResource(R.drawable.matches_right_bg_one);
                holder.tvMatchesOne.setText(Html.fromHtml("<font color=\"#A4A4A4\">" + list.get(position).getName() + "</font><br>" + list.get(position).getPrice()));
            }

            holder.tvMatchesOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting is always allowed; selecting is capped at 50 options
                    if (list.get(position).isType() || FloatBallView.getInstance(LotteryApplication.getInstance()).getText() < 50){
                        // The flag is flipped first so that the rebind from notifyItemChanged and
                        // the host call both see the new state.
                        list.get(position).setType(!list.get(position).isType());
                        notifyItemChanged(position);
                        if (sportsMatchesFragment != null) {
                            sportsMatchesFragment.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                        if (sportsLeaguesActivity != null) {
                            sportsLeaguesActivity.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                        if (sportsAllActivity != null) {
                            sportsAllActivity.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                    } else {
                        ToastUtils.showShort("Up to 50 options");
                    }
                }
            });
        } else {
            // Background, text and listener are all reset because holders are reused and may still
            // show an earlier selection.
            holder.tvMatchesOne.setBackgroundResource(R.drawable.matches_right_bg_one);
            holder.tvMatchesOne.setText("");
            holder.tvMatchesOne.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the single TextView of a cell; ButterKnife fills it in the constructor, and the holder
     * is stored as the item view's tag.
     */
    class MatchesDataHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_matches_select)
        TextView tvMatchesOne;

        public MatchesDataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 时间戳转换成字符串
     */
    public String timeStamp2Date(long time) {
        // The saved language setting picks the date order: English gets day-month-year, and any
        // other value gets year-month-day, both with 24-hour time.
        String languageStr = SPUtils.look(mContext, "language");   //中英文区分
        String format;
        if (languageStr.equals("English")) {
            format = "dd-MM-yyyy HH:mm:ss";
        } else {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // The pattern uses the device's default locale and time zone, and time is read as
        // milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }
}
