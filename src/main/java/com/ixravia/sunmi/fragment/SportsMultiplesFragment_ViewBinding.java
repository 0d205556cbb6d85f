/*
 * Binds thirteen view fields of the multiples fragment by id and routes clicks on three of them,
 * tvMultiplesOk, imgTip and relSportSelect, to the fragment's onViewClicked. Those three views are
 * also kept in fields of their own, so unbind can remove their listeners after the fragment's
 * fields are nulled. Construction is marked for the UI thread, and unbind may run only once.
 */
package com.ixravia.sunmi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsMultiplesFragment_ViewBinding implements Unbinder {
  private SportsMultiplesFragment target;

  /**
   * Kept apart from the fragment's fields because those are nulled first in unbind, yet the
   * listeners still have to be removed.
   */
  private View tvMultiplesOkView;
  private View imgTipView;
  private View relSportSelectView;

  @UiThread
  public SportsMultiplesFragment_ViewBinding(final SportsMultiplesFragment target, View source) {
    this.target = target;

    target.relSport = Utils.findRequiredViewAsType(source, R.id.rel_sport, "field 'relSport'", RelativeLayout.class);
    target.llyMultiplesDate = Utils.findRequiredViewAsType(source, R.id.lly_multiples_date, "field 'llyMultiplesDate'", LinearLayout.class);
    target.tvMultiplesOdds = Utils.findRequiredViewAsType(source, R.id.tv_multiples_odds, "field 'tvMultiplesOdds'", TextView.class);
    target.tvMultiplesBets = Utils.findRequiredViewAsType(source, R.id.tv_multiples_bets, "field 'tvMultiplesBets'", TextView.class);
    target.tvMultiplesStakeNum = Utils.findRequiredViewAsType(source, R.id.tv_multiples_stake_num, "field 'tvMultiplesStakeNum'", TextView.class);
    target.tvMultiplesPotentialNum = Utils.findRequiredViewAsType(source, R.id.tv_multiples_potential_num, "field 'tvMultiplesPotentialNum'", TextView.class);
    // Field tvMultiplesPotentialBonus binds to id tv_multiples_bonus.
    target.tvMultiplesPotentialBonus = Utils.findRequiredViewAsType(source, R.id.tv_multiples_bonus, "field 'tvMultiplesPotentialBonus'", TextView.class);
    // A plain lookup followed by castView is used here instead of one typed lookup, because the
    // raw View is needed to attach the listener and to keep for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_multiples_ok, "field 'tvMultiplesOk' and method 'onViewClicked'");
    target.tvMultiplesOk = Utils.castView(view, R.id.tv_multiples_ok, "field 'tvMultiplesOk'", TextView.class);
    tvMultiplesOkView = view;
    // Clicks too soon after another are dropped by DebouncingOnClickListener, so rapid taps reach
    // onViewClicked once. All three views share that one method, which receives the clicked view
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMultiplesTipContent = Utils.findRequiredViewAsType(source, R.id.et_multiples_tip_content, "field 'etMultiplesTipContent'", EditText.class);
    target.imgSportSelect = Utils.findRequiredViewAsType(source, R.id.img_sport_select, "field 'imgSportSelect'", ImageView.class);
    // The local view is reused for each clickable lookup. Each value is copied into its own field
    // before the next assignment.
    view = Utils.findRequiredView(source, R.id.img_tip, "field 'imgTip' and method 'onViewClicked'");
    target.imgTip = Utils.castView(view, R.id.img_tip, "field 'imgTip'", ImageView.class);
    imgTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSportSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_sport_select_tip, "field 'tvSportSelectTip'", TextView.class);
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
    SportsMultiplesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relSport = null;
    target.llyMultiplesDate = null;
    target.tvMultiplesOdds = null;
    target.tvMultiplesBets = null;
    target.tvMultiplesStakeNum = null;
    target.tvMultiplesPotentialNum = null;
    target.tvMultiplesPotentialBonus = null;
    target.tvMultiplesOk = null;
    target.etMultiplesTipContent = null;
    target.imgSportSelect = null;
    target.imgTip = null;
    target.tvSportSelectTip = null;
    target.relSportSelect = null;

    // Listeners are removed through the kept references, after the fragment's fields are nulled. A
    // second unbind never reaches this point because of the check above.
    tvMultiplesOkView.setOnClickListener(null);
    tvMultiplesOkView = null;
    imgTipView.setOnClickListener(null);
    imgTipView = null;
    relSportSelectView.setOnClickListener(null);
    relSportSelectView = null;
  }
}
