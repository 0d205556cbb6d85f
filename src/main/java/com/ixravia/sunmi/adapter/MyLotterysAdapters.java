/*
 * Shows lottery games in a RecyclerView, one row per MyImmediateBean with its icon and name.
 * setList supplies the beans and refreshes the view. Rows are inflated from my_lotterys_items, and
 * the inner holder binds their views through ButterKnife. A tap on a row passes that row's
 * position to showIntent. showIntent looks up the bean's id and opens the sports screen for id 11,
 * first sending the user to the overlay-permission settings page if that permission is missing.
 */
package com.ixravia.sunmi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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
import com.ixravia.sunmi.activity.GameActivity;
import com.ixravia.sunmi.activity.SportsActivity;
import com.ixravia.sunmi.bean.MyImmediateBean;

import java.util.List;

public class MyLotterysAdapters extends RecyclerView.Adapter<MyLotterysAdapters.MyLotteryHolderView> {
private Context mContext = null;
private LayoutInflater mInflater;
private List<MyImmediateBean> list;
private GameActivity gameActivity;
private Typeface tf;
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

public MyLotterysAdapters(Context context, GameActivity gameActivity) {
    mContext = context; this.gameActivity = gameActivity;
    mInflater = LayoutInflater.from(context);
}

/**
 * Keeps the given list itself rather than a copy. It must be called before the RecyclerView asks
 * for a count, since getItemCount reads list directly.
 */
public void setList(List<MyImmediateBean> list) {
    this.list = list;
    notifyDataSetChanged();
}

public OnItemClickListener mOnItemClickListener;

public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
    mOnItemClickListener = mOnItemClickLitener;
}

@Override
public MyLotteryHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.my_lotterys_items, parent, false);
    MyLotteryHolderView holder = new MyLotteryHolderView(view);
    return holder;
}

@Override
public void onBindViewHolder(final MyLotteryHolderView holder, final int position) {
    tf = Typeface.createFromAsset(mContext.getAssets(), "paytone.ttf");

    holder.imgLotteryIcon.setImageResource(list.get(position).getIcon());

    // The listener captures the position passed to this bind, so a tap uses the index the row had
    // when it was last bound.
    holder.llyMyLotteryItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showIntent(position);
        }
    });

    holder.tvLotteryGmae.setText(list.get(position).getName());
}

@Override
public int getItemCount() {
    return list.size();
}

class MyLotteryHolderView extends RecyclerView.ViewHolder {
    @BindView(R.id.lly_my_lottery_item)
    LinearLayout llyMyLotteryItem;
    @BindView(R.id.img_lottery_icon)
    ImageView imgLotteryIcon;
    @BindView(R.id.tv_lottery_game)
    TextView tvLotteryGmae;

    public MyLotteryHolderView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}

/**
 * Only id 11 has a case, so taps on any other id, or with an empty list, do nothing.
 */
private void showIntent(int pos) {
    if(list.size()>=1) {
        switch (list.get(pos).getId()) {
            case 11:
                // The sports screen needs the overlay permission on Android M and later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(mContext)) {

                        // This path opens the system page for this app's overlay permission, and
                        // the sports screen is not started.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));

                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SportsActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SportsActivity.class);
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}

}
