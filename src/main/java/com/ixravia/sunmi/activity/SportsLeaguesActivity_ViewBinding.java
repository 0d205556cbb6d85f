/*
 * Binds relMatchesData to the rel_matches_data RecyclerView and sends clicks on
 * lly_manual_scanner_back to onViewClicked; unbind reverses both, and unbinding twice throws.
 */
package com.ixravia.sunmi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsLeaguesActivity_ViewBinding implements Unbinder {
  private SportsLeaguesActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View llyManualScannerBackView;

  @UiThread
  public SportsLeaguesActivity_ViewBinding(SportsLeaguesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsLeaguesActivity_ViewBinding(final SportsLeaguesActivity target, View source) {
    this.target = target;

    View view;
    target.relMatchesData = Utils.findRequiredViewAsType(source, R.id.rel_matches_data, "field 'relMatchesData'", RecyclerView.class);
    // Required view: binding throws if lly_manual_scanner_back is missing.
    view = Utils.findRequiredView(source, R.id.lly_manual_scanner_back, "method 'onViewClicked'");
    llyManualScannerBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one double tap runs
    // onViewClicked once.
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
    SportsLeaguesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMatchesData = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    llyManualScannerBackView.setOnClickListener(null);
    llyManualScannerBackView = null;
  }
}
