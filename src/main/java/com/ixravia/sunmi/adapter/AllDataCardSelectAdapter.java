/*
 * Shows the selections of one market as cards in a RecyclerView and lets the user select or
 * unselect them. The adapter is built for one owner screen, a SportsMatchesFragment,
 * SportsLeaguesActivity or SportsAllActivity, and keeps the match, market and supplement beans the
 * selections come from. Binding draws each card from the selection's type flag. A tap flips that
 * flag in the shared list, redraws the card and reports the change to the owner's showBetNum.
 * setList has to be called before the RecyclerView reads the item count.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class AllDataCardSelectAdapter extends RecyclerView.Adapter<AllDataCardSelectAdapter.MatchesDataHolderView> {
    private LayoutInflater mInflater;

    private Typeface tf;
    private List<MatchesDataBean.SelectionsBean> list;

    private Context mContext = null;

    /**
     * At most one of these is non-null: the one the chosen constructor stored. The click handler
     * calls showBetNum on whichever is set.
     */
    private SportsMatchesFragment sportsMatchesFragment = null;
    private SportsLeaguesActivity sportsLeaguesActivity = null;
    private SportsAllActivity sportsAllActivity = null;

    private FootballSupplementBean footballSupplementBean = null;

    /**
     * Each constructor overwrites these starting beans with the caller's values, which are only
     * passed back to showBetNum.
     */
    private MatchesDataBean.MarketTypeBean marketTypeBean = new MatchesDataBean.MarketTypeBean();
    private MatchesDataBean.DataBean dataBean = new MatchesDataBean.DataBean();

    /**
     * Replaces the list without any notify call, so rows already on screen change only when
     * something else rebinds them.
     */
    public void setList(List<MatchesDataBean.SelectionsBean> list) {
        this.list = list;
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
     * The three constructors differ only in which owner they store. The match, market and
     * supplement beans are kept so they can be handed back with each tapped selection.
     */
    public AllDataCardSelectAdapter(Context context, SportsMatchesFragment fragment, MatchesDataBean.MarketTypeBean bean, MatchesDataBean.DataBean data, FootballSupplementBean football) {
        mContext = context;
        sportsMatchesFragment = fragment;
        marketTypeBean = bean;
        dataBean = data;
        footballSupplementBean = football;
        mInflater = LayoutInflater.from(context);
    }

    public AllDataCardSelectAdapter(Context context, SportsLeaguesActivity activity, MatchesDataBean.MarketTypeBean bean, MatchesDataBean.DataBean data, FootballSupplementBean football) {
        mContext = context;
        sportsLeaguesActivity = activity;
        marketTypeBean = bean;
        dataBean = data;
        footballSupplementBean = football;
        mInflater = LayoutInflater.from(context);
    }

    public AllDataCardSelectAdapter(Context context, SportsAllActivity activity, MatchesDataBean.MarketTypeBean bean, MatchesDataBean.DataBean data, FootballSupplementBean football) {
        mContext = context;
        sportsAllActivity = activity;
        marketTypeBean = bean;
        dataBean = data;
        footballSupplementBean = football;
        mInflater = LayoutInflater.from(context);
    }

    //这个是核心，创建RecyclerView中管理的ViewHolder
    @Override
    public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过inflater找到view
        View view = mInflater.inflate(R.layout.all_data_card_select_item, parent, false);
        //初始化ViewHolder
        MatchesDataHolderView holder = new MatchesDataHolderView(view);
        return holder;
    }

    //数据和View绑定
    @Override
    public void onBindViewHolder(final MatchesDataHolderView holder, final int position) {
        //通过holder修改里绑定的View (textview,imageview,view)
        String bean = list.get(position).getName();
        tf = Typeface.createFromAsset(mContext.getAssets(), "paytone.ttf");
        // A selection with a null name shows an empty, plain row with no click listener, so a
        // recycled holder keeps nothing of the row it last showed.
        if (bean != null) {
            // A type of true marks a selected card, which gets the second background and one name
            // color. An unselected card gets the first background and another color. The price is
            // parsed as HTML either way.
            if (list.get(position).isType() == true) {
                holder.llySelect.setBackgroundResource(R.drawable.matches_right_bg_two);
                holder.tvMatchesName.setText(Html.fromHtml("<font color=\"#ffffff\">" + list.get(position).getName() + "</font>"));
                holder.tvMatchesValue.setText(Html.fromHtml(list.get(position).getPrice()));
            } else {
                holder.llySelect.setBackgroundResource(R.drawable.matches_right_bg_one);
                holder.tvMatchesName.setText(Html.fromHtml("<font color=\"#A4A4A4\">" + list.get(position).getName() + "</font>"));
                holder.tvMatchesValue.setText(Html.fromHtml(list.get(position).getPrice()));
            }
            // A new listener replaces the old one on every bind, so a recycled holder reacts for
            // the position it was last bound to.
            holder.llySelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only selecting is capped, against the number FloatBallView's getText
                    // returns. For example, at 50 a tap on an unselected card only shows the
                    // toast, while a tap on a selected card still goes on to unselect it.
                    if ((!list.get(position).isType()) && FloatBallView.getInstance(LotteryApplication.getInstance()).getText() >= 50) {
                        ToastUtils.showShort("Up to 50 options");
                    } else {
                        // Flipping the flag first lets notifyItemChanged redraw the card in its
                        // new state and gives showBetNum the updated value.
                        list.get(position).setType(!list.get(position).isType());
                        notifyItemChanged(position);
                        // Each accepted tap reaches at most one owner, the one stored by the
                        // constructor. It receives the selection and whether that selection is now
                        // selected.
                        if (sportsMatchesFragment != null) {
                            sportsMatchesFragment.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                        if (sportsLeaguesActivity != null) {
                            sportsLeaguesActivity.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                        if (sportsAllActivity != null) {
                            sportsAllActivity.showBetNum(dataBean, marketTypeBean, list.get(position), footballSupplementBean, list.get(position).isType());
                        }
                    }
                }
            });
        } else {
            holder.llySelect.setBackgroundResource(R.drawable.matches_right_bg_one);
            holder.tvMatchesName.setText("");
            holder.tvMatchesValue.setText("");
            holder.llySelect.setOnClickListener(null);
        }
    }

    @Override
    //决定元素的数量，这里是数据的长度
    public int getItemCount() {
        // Counts every selection, including ones with a null name, which bind as blank rows. The
        // list must have been set first.
        return list.size();
    }

    //自定义ViewHolder，减少findViewById的次数
    class MatchesDataHolderView extends RecyclerView.ViewHolder {

        /**
         * The bound fields are not private, so the binding class in this package can assign and
         * clear them.
         */
        @BindView(R.id.lly_select)
        LinearLayout llySelect;
        @BindView(R.id.tv_matches_select_name)
        TextView tvMatchesName;
        @BindView(R.id.tv_matches_select_value)
        TextView tvMatchesValue;

        //在这个构造方法里findviewbyId
        public MatchesDataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is stored as the row view's tag, so code that has only the view can get
            // back to its holder.
            itemView.setTag(this);
        }
    }

    /**
     * 时间戳转日期的方法
     */
    public String timeStamp2Date(long timeStamp) {
        // Formats a millisecond timestamp in the device's default time zone. The day comes first
        // when the stored language is "English", and the year comes first otherwise.
        String date = null;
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
