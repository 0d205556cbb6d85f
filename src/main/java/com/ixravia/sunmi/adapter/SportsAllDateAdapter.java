/*
 * Lists dates as selectable tabs, showing each name and an underline only on the entry whose type
 * flag is true. A tap sets that flag on the tapped entry alone, reports the position to the
 * activity through getType, and redraws every row. The selection lives in the beans of the list
 * passed to setList. Those beans are modified in place, so the caller's list sees the change.
 * setList must run before layout, because list is read without a null check.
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
import com.ixravia.sunmi.activity.SportsAllActivity;
import com.ixravia.sunmi.bean.MatchesDateBean;
import com.ixravia.sunmi.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SportsAllDateAdapter extends RecyclerView.Adapter<SportsAllDateAdapter.MatchesDateHolderView> {

    /**
     * The context is used for inflating rows and reading saved settings. The activity is kept
     * separately to receive tap positions.
     */
    private Context mContext = null;
    private List<MatchesDateBean> list;
    private LayoutInflater mInflater;
    public OnItemClickListener mOnItemClickListener;
    private Typeface tf;

    private SportsAllActivity sportsAllActivity = null;

    public SportsAllDateAdapter(Context context, SportsAllActivity sportsAllActivity) {
        this.mContext = context;
        this.sportsAllActivity = sportsAllActivity;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MatchesDateBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MatchesDateHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_date_item, parent, false);
        MatchesDateHolderView holder = new MatchesDateHolderView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchesDateHolderView holder, final int position) {
        String bean = list.get(position).getName();
        // A null name skips both the text and the underline update, so the row keeps whatever a
        // recycled holder last showed. The click handler is still attached.
        if (bean != null) {
            holder.tvMatchesName.setText(list.get(position).getName());
            if (list.get(position).isType()) {
                holder.imgMatchesLine.setVisibility(View.VISIBLE);
            } else {
                holder.imgMatchesLine.setVisibility(View.INVISIBLE);
            }
        }
        // The listener captures the position it was bound with. Each tap ends in
        // notifyDataSetChanged, which rebinds every row with fresh listeners.
        holder.llyMatches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mark only the tapped date as selected
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setType(true);
                    } else {
                        list.get(i).setType(false);
                    }
                }
                // The activity gets the index before the rows redraw, so anything it changes in
                // the same call is shown by the rebind that follows.
                sportsAllActivity.getType(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MatchesDateHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.lly_matches)
        LinearLayout llyMatches;

        @BindView(R.id.img_matches_line)
        ImageView imgMatchesLine;

        @BindView(R.id.tv_matches_name)
        TextView tvMatchesName;

        public MatchesDateHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Uses the same rule as the card adapter's method. The "language" setting picks dd-MM-yyyy
     * only for "English", and yyyy-MM-dd otherwise, in the default time zone.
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
