/*
 * Lists singles bets in a RecyclerView owned by a SportsSinglesFragment, one SaveSinglesBean per
 * row, showing teams, market and selection, odds and an editable stake. Each bind attaches a new
 * TextWatcher to the stake field. The watcher writes the stake back into the bean and asks the
 * fragment to recompute its total. It is kept in the field's tag, so the next bind of a recycled
 * row can detach it. Deleting a row removes the matching selection from the bet slip saved under
 * "footballBet", then from the adapter's list.
 */
package com.ixravia.sunmi.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.ixravia.sunmi.R;
import com.ixravia.sunmi.bean.FootBallSaveBean;
import com.ixravia.sunmi.bean.sport.SaveSinglesBean;
import com.ixravia.sunmi.fragment.SportsSinglesFragment;
import com.ixravia.sunmi.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SportSinglesAdapter extends RecyclerView.Adapter<SportSinglesAdapter.MatchesDataHolderView> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private SportsSinglesFragment sportsSinglesFragment = null;
    private LayoutInflater mInflater;
    /**
     * The stake watcher edits these beans in place, so the stakes the user types are held in these
     * objects.
     */
    private List<SaveSinglesBean> list;

    public SportSinglesAdapter(SportsSinglesFragment sportsSinglesFragment) {
        this.sportsSinglesFragment = sportsSinglesFragment;
        mInflater = LayoutInflater.from(sportsSinglesFragment.getContext());
    }

    public void setList(List<SaveSinglesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sports_singles_item, parent, false);
        MatchesDataHolderView holder = new MatchesDataHolderView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MatchesDataHolderView holder, final int position) {
         String bean = list.get(position).getOdds();

        // The watcher of the holder's last bind, kept in the field's tag, goes first, so a recycled
        // row has one watcher. Rows whose odds are null are left blank, with no delete handler.
        holder.tvSinglesItemTipContent.removeTextChangedListener((TextWatcher) holder.tvSinglesItemTipContent.getTag());
        if (bean != null) {

            // Stake entered for this selection, capped at 1000000
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or blank input stores a stake of "0". Text other than an optional sign
                    // and digits makes the parse throw. A number above the cap is read as 1000001,
                    // so no length overflows.
                    int money = 0;
                    if (!s.toString().trim().equals("")) {
                        // For example, "2500000" becomes 1000001 through min, is clamped to
                        // 1000000 and written back to the field. That setText runs this method
                        // again with "1000000", which is within the cap, so no further rewrite
                        // happens.
                        money = new BigInteger(s.toString().trim()).min(BigInteger.valueOf(1000001)).intValue();
                        if (money > 1000000) {
                            money = 1000000;
                            holder.tvSinglesItemTipContent.setText(money+"");
                        }
                    }
                    // The index is read through getAdapterPosition when the text changes, not
                    // taken from the position captured at bind time.
                    list.get(holder.getAdapterPosition()).setMoney(money+"");
                    sportsSinglesFragment.totalMoney();
                }
            };
            // The watcher is attached before the stored stake is set, so the setText below passes
            // through afterTextChanged. Each bind therefore writes the stake back to the bean and
            // runs totalMoney.
            holder.tvSinglesItemTipContent.addTextChangedListener(watcher);
            holder.tvSinglesItemTipContent.setTag(watcher);

            holder.tvSinglesItemTipContent.setText(list.get(position).getMoney());
            holder.tvSinglesItem.setText(list.get(position).getHome_team_name() + " - " + list.get(position).getAway_team_name());

            holder.tvSinglesItemName.setText(Html.fromHtml(list.get(position).getMarketTypeName() + ": <font color=\"#16BB50\">" + list.get(position).getSelectionKind() + "</font>"));

            holder.tvSinglesItemPrice.setText(list.get(position).getOdds());
            holder.imgSinglesDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showGameList reads the bean at this position, so it runs before the row is
                    // removed from the list.
                    showGameList(list.get(position));
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Clearing the stake here fires no watcher, because the previous one was removed above
            // and this path adds none.
            holder.tvSinglesItemTipContent.setText("");
            holder.tvSinglesItem.setText("");
            holder.tvSinglesItemName.setText("");
            holder.tvSinglesItemPrice.setText("");
            holder.imgSinglesDel.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MatchesDataHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.img_singles_del)
        ImageView imgSinglesDel;
        @BindView(R.id.tv_singles_item)
        TextView tvSinglesItem;
        @BindView(R.id.tv_singles_item_name)
        TextView tvSinglesItemName;
        @BindView(R.id.tv_singles_item_price)
        TextView tvSinglesItemPrice;
        @BindView(R.id.tv_singles_item_tip_content)
        EditText tvSinglesItemTipContent;

        public MatchesDataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);


        }
    }

    /**
     * Formats epoch milliseconds in the default time zone, with the day first for the saved
     * language "English" and the year first for any other value.
     */
    public String timeStamp2Date(long time) {
        String format = "yyyy-MM-dd HH:mm:ss";
        String language = SPUtils.look(sportsSinglesFragment.getContext(), "language");

        if (language.equals("English")) {
            format = "dd-MM-yyyy HH:mm:ss";
        } else {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    /**
     * The match id comes from the deleted bean itself rather than from an adapter field, and after
     * saving, the fragment is not asked to redraw.
     */
    private void showGameList(SaveSinglesBean saveSinglesBean) {

        //footballBet
        String data = SPUtils.look(sportsSinglesFragment.getContext(), "footballBet");
        List<FootBallSaveBean> footBallSaveBeans = new ArrayList<>();
        Type listType = new TypeToken<List<FootBallSaveBean>>() {
        }.getType();

        if (!data.equals("")) {
            footBallSaveBeans = new Gson().fromJson(data, listType);
        }

        for (int i = 0; i < footBallSaveBeans.size(); i++) {
            if (footBallSaveBeans.get(i).getMatchid().equals(saveSinglesBean.getMatchid())) {
                // An entry for that match with a single selection is removed whole, without
                // comparing ids.
                if (footBallSaveBeans.get(i).getSelections().size() == 1) {
                    footBallSaveBeans.remove(i);
                } else {
                    // Otherwise a selection is removed only when both selectionId and betId equal
                    // those of the deleted bean.
                    for (int n = 0; n < footBallSaveBeans.get(i).getSelections().size(); n++) {
                        if (footBallSaveBeans.get(i).getSelections().get(n).getSelectionId().equals(saveSinglesBean.getSelectionId())
                                && footBallSaveBeans.get(i).getSelections().get(n).getBetId().equals(saveSinglesBean.getBetId())) {
                            footBallSaveBeans.get(i).getSelections().remove(n);
                        }
                    }
                }
            }
        }
        // The list is parsed with Gson but serialized with fastjson, and the result replaces the
        // whole saved value.
        String json = JSONArray.toJSONString(footBallSaveBeans).toString();
        SPUtils.save(sportsSinglesFragment.getContext(), "footballBet", json);
    }
}
