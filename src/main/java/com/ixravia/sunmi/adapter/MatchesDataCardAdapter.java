/*
 * Gives each market its own card and fills the card's nested list with a
 * MatchesDataCardSelectAdapter over that market's selections. Built for either a
 * SportsMatchesFragment or a SportsLeaguesActivity; whichever was given decides the context and
 * host of every nested adapter. setList must run before the list is drawn, since getItemCount
 * reads the list directly.
 */
package com.ixravia.sunmi.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.activity.SportsLeaguesActivity;
import com.ixravia.sunmi.bean.FootballSupplementBean;
import com.ixravia.sunmi.bean.MatchesDataBean;
import com.ixravia.sunmi.fragment.SportsMatchesFragment;

import java.util.List;

/**
 * The market cards of one match row, paged sideways: each card is a grid of the market's
 * selections, full row width so the row's PagerSnapHelper shows one card at a time.
 */
public class MatchesDataCardAdapter extends RecyclerView.Adapter<MatchesDataCardAdapter.MatchesDataHolderView> {
    /**
     * Null until setList, so getItemCount throws before it is called.
     */
    private List<MatchesDataBean.MarketTypeBean> list;
    /**
     * Each constructor sets one host and leaves the other null; onBindViewHolder tests the
     * fragment.
     */
    private SportsMatchesFragment sportsMatchesFragment = null;
    private SportsLeaguesActivity sportsLeaguesActivity = null;
    private MatchesDataBean.DataBean dataBean;
    /**
     * Handed unchanged to every nested adapter along with dataBean, so one match's data is shared
     * by all its cards.
     */
    private FootballSupplementBean footballSupplementBean;

    public MatchesDataCardAdapter(SportsMatchesFragment sportsMatchesFragment, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        this.sportsMatchesFragment = sportsMatchesFragment;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
    }

    public MatchesDataCardAdapter(SportsLeaguesActivity sportsLeaguesActivity, MatchesDataBean.DataBean dataBean, FootballSupplementBean footballSupplementBean) {
        this.sportsLeaguesActivity = sportsLeaguesActivity;
        this.dataBean = dataBean;
        this.footballSupplementBean = footballSupplementBean;
    }

    public void setList(List<MatchesDataBean.MarketTypeBean> list) {
        this.list = list;
        // The list is kept by reference, not copied.
        notifyDataSetChanged();
    }

    @Override
    public MatchesDataHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matches_data_card_item, parent, false);
        return new MatchesDataHolderView(view);
    }

    @Override
    public void onBindViewHolder(MatchesDataHolderView holder, int position) {
        MatchesDataBean.MarketTypeBean marketTypeBean = list.get(position);
        // one column per selection, at most three, as on the all-markets screen
        int size = marketTypeBean.getSelectionsList().size();
        // GridLayoutManager needs at least one span, so an empty market falls back to 3; e.g. 2
        // selections give 2 columns, 5 give 3 columns over two rows.
        holder.relSelect.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), size > 0 && size < 3 ? size : 3));
        MatchesDataCardSelectAdapter selectAdapter;
        if (sportsMatchesFragment != null) {
            // The fragment gives its activity as context and itself as host.
            selectAdapter = new MatchesDataCardSelectAdapter(sportsMatchesFragment.getActivity(), sportsMatchesFragment, marketTypeBean, dataBean, footballSupplementBean);
        } else {
            selectAdapter = new MatchesDataCardSelectAdapter(sportsLeaguesActivity, sportsLeaguesActivity, marketTypeBean, dataBean, footballSupplementBean);
        }
        // A fresh nested adapter is made on every bind, so a recycled card keeps nothing from its
        // last market.
        selectAdapter.setList(marketTypeBean.getSelectionsList());
        holder.relSelect.setAdapter(selectAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MatchesDataHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_select)
        RecyclerView relSelect;

        public MatchesDataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The view's tag points back to its holder.
            itemView.setTag(this);
        }
    }
}
