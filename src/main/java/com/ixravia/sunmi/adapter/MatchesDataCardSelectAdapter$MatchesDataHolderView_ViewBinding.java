/*
 * Binds the holder's selection TextView from the item view and clears that reference again on
 * unbind.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class MatchesDataCardSelectAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound view; unbind sets this to null to mark the bindings as cleared.
   */
  private MatchesDataCardSelectAdapter.MatchesDataHolderView target;

  @UiThread
  public MatchesDataCardSelectAdapter$MatchesDataHolderView_ViewBinding(
      MatchesDataCardSelectAdapter.MatchesDataHolderView target, View source) {
    this.target = target;

    // Looks up the tv_matches_select view in the item view and casts it to TextView.
    target.tvMatchesOne = Utils.findRequiredViewAsType(source, R.id.tv_matches_select, "field 'tvMatchesOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDataCardSelectAdapter.MatchesDataHolderView target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchesOne = null;
  }
}
