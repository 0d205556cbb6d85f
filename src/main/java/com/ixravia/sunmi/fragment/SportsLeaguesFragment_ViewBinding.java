/*
 * Binds the leagues fragment's single RecyclerView field to the view with its id when constructed,
 * and sets that field back to null on unbind.
 */
package com.ixravia.sunmi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsLeaguesFragment_ViewBinding implements Unbinder {
  private SportsLeaguesFragment target;

  @UiThread
  public SportsLeaguesFragment_ViewBinding(SportsLeaguesFragment target, View source) {
    this.target = target;

    target.relLeaguesData = Utils.findRequiredViewAsType(source, R.id.rel_leagues_data, "field 'relLeaguesData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsLeaguesFragment target = this.target;
    // Unbind works once: target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLeaguesData = null;
  }
}
