/*
 * Finds the match card's title text and nested selection list in the inflated row by id and stores
 * them on the holder. unbind clears both fields again. The constructor runs on the UI thread
 * before the holder's fields are read.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsAllCardAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  private SportsAllCardAdapter.MatchesDataHolderView target;

  @UiThread
  public SportsAllCardAdapter$MatchesDataHolderView_ViewBinding(
      SportsAllCardAdapter.MatchesDataHolderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without either view fails at bind time rather than at first use.
    target.relMatchesSelect = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'relMatchesSelect'", RecyclerView.class);
    target.tvSportsAllName = Utils.findRequiredViewAsType(source, R.id.tv_sports_all_name, "field 'tvSportsAllName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAllCardAdapter.MatchesDataHolderView target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMatchesSelect = null;
    target.tvSportsAllName = null;
  }
}
