/*
 * Binds a SportsSinglesFragment's view fields to views looked up by id in a source view, and sends
 * clicks on three of those views to the fragment's onViewClicked, using ButterKnife's helpers. The
 * constructor runs on the UI thread and must finish before the fragment reads the fields. unbind
 * undoes the work by clearing the fields and the click listeners, and it can be called only once.
 * The three View fields keep the clickable views so that unbind can detach their listeners.
 */
package com.ixravia.sunmi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsSinglesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null; a null value therefore means the
   * bindings are already cleared.
   */
  private SportsSinglesFragment target;

  /**
   * Keeps the clickable view itself, because unbind nulls the fragment's field before it removes
   * this view's listener.
   */
  private View tvVictoryOkView;
  private View tvSportSelectTipView;
  private View relSportSelectView;

  @UiThread
  public SportsSinglesFragment_ViewBinding(final SportsSinglesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.relSingles = Utils.findRequiredViewAsType(source, R.id.rel_singles, "field 'relSingles'", RecyclerView.class);
    target.tvSinglesBonus = Utils.findRequiredViewAsType(source, R.id.tv_singles_bonus, "field 'tvSinglesBonus'", TextView.class);
    target.tvSinglesTax = Utils.findRequiredViewAsType(source, R.id.tv_singles_tax, "field 'tvSinglesTax'", TextView.class);
    target.tvSinglesOdds = Utils.findRequiredViewAsType(source, R.id.tv_singles_odds, "field 'tvSinglesOdds'", TextView.class);
    target.tvSinglesStakeNum = Utils.findRequiredViewAsType(source, R.id.tv_singles_stake_num, "field 'tvSinglesStakeNum'", TextView.class);
    target.tvSinglesPotentialNum = Utils.findRequiredViewAsType(source, R.id.tv_singles_potential_num, "field 'tvSinglesPotentialNum'", TextView.class);
    // The view is first found as a plain View so the same instance can be cast into the field,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_victory_ok, "field 'tvVictoryOk' and method 'onViewClicked'");
    target.tvVictoryOk = Utils.castView(view, R.id.tv_victory_ok, "field 'tvVictoryOk'", TextView.class);
    tvVictoryOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.imgSportSelect = Utils.findRequiredViewAsType(source, R.id.img_sport_select, "field 'imgSportSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_select_tip, "field 'tvSportSelectTip' and method 'onViewClicked'");
    target.tvSportSelectTip = Utils.castView(view, R.id.tv_sport_select_tip, "field 'tvSportSelectTip'", TextView.class);
    tvSportSelectTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sport_select, "field 'relSportSelect' and method 'onViewClicked'");
    target.relSportSelect = Utils.castView(view, R.id.rel_sport_select, "field 'relSportSelect'", RelativeLayout.class);
    relSportSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsSinglesFragment target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relSingles = null;
    target.tvSinglesBonus = null;
    target.tvSinglesTax = null;
    target.tvSinglesOdds = null;
    target.tvSinglesStakeNum = null;
    target.tvSinglesPotentialNum = null;
    target.tvVictoryOk = null;
    target.imgSportSelect = null;
    target.tvSportSelectTip = null;
    target.relSportSelect = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    tvVictoryOkView.setOnClickListener(null);
    tvVictoryOkView = null;
    tvSportSelectTipView.setOnClickListener(null);
    tvSportSelectTipView = null;
    relSportSelectView.setOnClickListener(null);
    relSportSelectView = null;
  }
}
