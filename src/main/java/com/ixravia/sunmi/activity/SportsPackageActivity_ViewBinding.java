/*
 * Wires SportsPackageActivity's bound fields and its click handler by looking up each id under a
 * root view, checking each view's type, and routing clicks on four views to onViewClicked through
 * ButterKnife's debouncing listener. It keeps the clicked views so unbind can detach their
 * listeners, and unbind also nulls the activity's fields and can succeed only once.
 */
package com.ixravia.sunmi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws because of that.
   */
  private SportsPackageActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View llyManualScannerBackView;
  private View imgOrderContentDelView;
  private View relMyBetOrderView;
  private View llyManualScannerRightView;

  @UiThread
  public SportsPackageActivity_ViewBinding(SportsPackageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsPackageActivity_ViewBinding(final SportsPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.lly_manual_scanner_back, "field 'llyManualScannerBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and fails with the field name if it is
    // not.
    target.llyManualScannerBack = Utils.castView(view, R.id.lly_manual_scanner_back, "field 'llyManualScannerBack'", LinearLayout.class);
    llyManualScannerBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTypeOneTitle = Utils.findRequiredViewAsType(source, R.id.header_type_one_title, "field 'headerTypeOneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_order_content_del, "field 'imgOrderContentDel' and method 'onViewClicked'");
    target.imgOrderContentDel = Utils.castView(view, R.id.img_order_content_del, "field 'imgOrderContentDel'", ImageView.class);
    imgOrderContentDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderContentNum = Utils.findRequiredViewAsType(source, R.id.tv_order_content_num, "field 'tvOrderContentNum'", TextView.class);
    // Banner clicks reach onViewClicked, whose switch has no case for this id, so they end in the
    // default branch.
    view = Utils.findRequiredView(source, R.id.rel_my_bet_order, "field 'relMyBetOrder' and method 'onViewClicked'");
    target.relMyBetOrder = Utils.castView(view, R.id.rel_my_bet_order, "field 'relMyBetOrder'", RelativeLayout.class);
    relMyBetOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVictoryOne = Utils.findRequiredViewAsType(source, R.id.tv_victory_one, "field 'tvVictoryOne'", TextView.class);
    target.tvVictoryTwo = Utils.findRequiredViewAsType(source, R.id.tv_victory_two, "field 'tvVictoryTwo'", TextView.class);
    // No field is bound for this view; it only gets the click route.
    view = Utils.findRequiredView(source, R.id.lly_manual_scanner_right, "method 'onViewClicked'");
    llyManualScannerRightView = view;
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
    SportsPackageActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.llyManualScannerBack = null;
    target.headerTypeOneTitle = null;
    target.imgOrderContentDel = null;
    target.tvOrderContentNum = null;
    target.relMyBetOrder = null;
    target.tvVictoryOne = null;
    target.tvVictoryTwo = null;

    // Detaches each listener before dropping the view, so the views no longer call back into the
    // activity.
    llyManualScannerBackView.setOnClickListener(null);
    llyManualScannerBackView = null;
    imgOrderContentDelView.setOnClickListener(null);
    imgOrderContentDelView = null;
    relMyBetOrderView.setOnClickListener(null);
    relMyBetOrderView = null;
    llyManualScannerRightView.setOnClickListener(null);
    llyManualScannerRightView = null;
  }
}
