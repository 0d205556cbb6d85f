/*
 * Binds the matches fragment's two RecyclerView fields, the date strip and the match list, to
 * required views found by id, and sets both fields back to null on unbind.
 */
package com.ixravia.sunmi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsMatchesFragment_ViewBinding implements Unbinder {
  private SportsMatchesFragment target;

  @UiThread
  public SportsMatchesFragment_ViewBinding(SportsMatchesFragment target, View source) {
    this.target = target;

    target.relMatchesTop = Utils.findRequiredViewAsType(source, R.id.rel_matches_top, "field 'relMatchesTop'", RecyclerView.class);
    target.relMatchesData = Utils.findRequiredViewAsType(source, R.id.rel_matches_data, "field 'relMatchesData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsMatchesFragment target = this.target;
    // Target is cleared on the first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMatchesTop = null;
    target.relMatchesData = null;
  }
}
