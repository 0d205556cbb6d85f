/*
 * Binds SportsActivity's annotated views and click handlers to its inflated layout, and later
 * releases them. The constructor looks up each required view by id, casts it to the expected type
 * and assigns it to the target's field. Clicks on the back layout and on header_type_two go
 * through debouncing listeners to onViewClicked. unbind may run once; it nulls the target's fields
 * and removes both listeners.
 */
package com.ixravia.sunmi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private SportsActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View llyManualScannerBackView;

  private View headerTypeTwoView;

  @UiThread
  public SportsActivity_ViewBinding(SportsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with this description naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.lly_manual_scanner_back, "field 'llyManualScannerBack' and method 'onViewClicked'");
    target.llyManualScannerBack = Utils.castView(view, R.id.lly_manual_scanner_back, "field 'llyManualScannerBack'", LinearLayout.class);
    llyManualScannerBackView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTypeOneTitle = Utils.findRequiredViewAsType(source, R.id.header_type_one_title, "field 'headerTypeOneTitle'", TextView.class);
    target.tvVictoryOne = Utils.findRequiredViewAsType(source, R.id.tv_victory_one, "field 'tvVictoryOne'", TextView.class);
    target.tvVictoryTwo = Utils.findRequiredViewAsType(source, R.id.tv_victory_two, "field 'tvVictoryTwo'", TextView.class);
    // header_type_two has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.header_type_two, "method 'onViewClicked'");
    headerTypeTwoView = view;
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
    SportsActivity target = this.target;
    // A second unbind fails, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyManualScannerBack = null;
    target.headerTypeOneTitle = null;
    target.tvVictoryOne = null;
    target.tvVictoryTwo = null;

    // Removing the listeners drops the views' references to the target through the click
    // callbacks.
    llyManualScannerBackView.setOnClickListener(null);
    llyManualScannerBackView = null;
    headerTypeTwoView.setOnClickListener(null);
    headerTypeTwoView = null;
  }
}
