/*
 * Lists the selections of one football match in the multiples bet slip and lets the user delete
 * them. setList supplies the Selections rows together with the id of the match they belong to.
 * Each row shows the market name with the selection in green, plus the odds, colored by odds type.
 * Deleting a row first removes the selection from the bet slip saved as JSON under the
 * "footballBet" key, then from the adapter's list. After saving, showGameList asks the fragment to
 * redraw its game list and count from the updated data.
 */
package com.ixravia.sunmi.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.ixravia.sunmi.R;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.fragment.SportsMultiplesFragment;
import com.ixravia.sunmi.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SportMultiplesAdapter extends RecyclerView.Adapter<SportMultiplesAdapter.MatchesDataHolderView> {
private SportsMultiplesFragment sportsMultiplesFragment = null;
private LayoutInflater mInflater;
private List<FootBallSaveBean.Selections> list;
private Typeface tf;
/**
 * Id of the match on display, compared with each saved entry's matchid when a selection is
 * deleted; it stays empty until setList is called.
 */
private String matchid = "";

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

public SportMultiplesAdapter(SportsMultiplesFragment sportsMultiplesFragment) {
    this.sportsMultiplesFragment = sportsMultiplesFragment;
    mInflater = LayoutInflater.from(sportsMultiplesFragment.getContext());
}

/**
 * The list and the id are stored together. If a list from one match is paired with another match's
 * id, deletes are matched against the wrong saved entry.
 */
public void setList(List<FootBallSaveBean.Selections> list, String matchid) {
    this.list = list;
    this.matchid = matchid;
    notifyDataSetChanged();
}

public OnItemClickListener mOnItemClickListener;

public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
    mOnItemClickListener = mOnItemClickLitener;
}

@Override
public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.sports_multiples_item, parent, false);
    MatchesDataHolderView holder = new MatchesDataHolderView(view);
    return holder;
}

@Override
public void onBindViewHolder(final MatchesDataHolderView holder, final int position) {
    String bean = list.get(position).getOdds();

    tf = Typeface.createFromAsset(sportsMultiplesFragment.getActivity().getAssets(), "paytone.ttf");

    // Rows whose odds are null are left blank, with no delete handler.
    if (bean != null) {
        holder.tvSinglesItemPrice.setText(list.get(position).getOdds());

        // Odds type "1" shows red and any other value shows green. getOddsType must not be null
        // here, because equals is called on it.
        if(list.get(position).getOddsType().equals("1")){
            holder.tvSinglesItemPrice.setTextColor(Color.rgb(204,0,0));
        }else{
            // This green, rgb 22,187,80, is the #16BB50 used for the selection name below.
            holder.tvSinglesItemPrice.setTextColor(Color.rgb(22,187,80));
        }

        holder.tvSinglesItemName.setText(Html.fromHtml(list.get(position).getMarketTypeName()+ ": <font color=\"#16BB50\">" + list.get(position).getSelectionKind() + "</font>"));

        // The saved data is updated before the row leaves the list, because showGameList needs the
        // bean still at this position.
        holder.imgSinglesDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGameList(list.get(position));
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    } else {
        holder.tvSinglesItemPrice.setText("");
        holder.tvSinglesItemName.setText("");
        holder.imgSinglesDel.setOnClickListener(null);
    }
}

@Override
public int getItemCount() {
    return list.size();
}

class MatchesDataHolderView extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_singles_item_price)
    TextView tvSinglesItemPrice;
    @BindView(R.id.img_singles_del)
    ImageView imgSinglesDel;
    @BindView(R.id.tv_singles_item_name)
    TextView tvSinglesItemName;

    public MatchesDataHolderView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}

/**
 * Formats epoch milliseconds in the device's default time zone. The day comes first when the saved
 * language is "English", and the year comes first for any other value.
 */
public String timeStamp2Date(long time) {
    String format = "yyyy-MM-dd HH:mm:ss";
    String language = SPUtils.look(sportsMultiplesFragment.getActivity(), "language");

    if (language.equals("English")) {
        format = "dd-MM-yyyy HH:mm:ss";
    } else {
        format = "yyyy-MM-dd HH:mm:ss";
    }

    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(new Date(time));
}

/**
 * Reads the saved bet slip, where an empty string gives an empty list, and parses it with Gson as
 * a list of FootBallSaveBean.
 */
private void showGameList(FootBallSaveBean.Selections selections) {
    String data = SPUtils.look(sportsMultiplesFragment.getActivity(), "footballBet");
    List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
    Type listType = new TypeToken<List<FootBallSaveBean>>() {
    }.getType();

    if (!data.equals("")) {
        footBallSaveBeans = new Gson().fromJson(data, listType);
    }

    for (int i = 0; i < footBallSaveBeans.size(); i++) {
        if (footBallSaveBeans.get(i).getMatchid().equals(matchid)) {
            // An entry for this match that has a single selection is removed whole, without
            // comparing ids.
            if (footBallSaveBeans.get(i).getSelections().size() == 1) {
                footBallSaveBeans.remove(i);
            } else {
                // Otherwise a selection is removed only when both its selectionId and its betId
                // equal those of the deleted row.
                for (int n = 0; n < footBallSaveBeans.get(i).getSelections().size(); n++) {
                    if (footBallSaveBeans.get(i).getSelections().get(n).getSelectionId().equals(selections.getSelectionId())
                            && footBallSaveBeans.get(i).getSelections().get(n).getBetId().equals(selections.getBetId())) {
                        footBallSaveBeans.get(i).getSelections().remove(n);
                    }
                }
            }
        }
    }
    // The list is written back with fastjson under the same key. The fragment then rebuilds its
    // game list and receives the updated entries for its count.
    String json = JSONArray.toJSONString(footBallSaveBeans).toString();
    SPUtils.save(sportsMultiplesFragment.getActivity(), "footballBet", json);
    sportsMultiplesFragment.showGameList();
    sportsMultiplesFragment.showNum(footBallSaveBeans);
}

}
