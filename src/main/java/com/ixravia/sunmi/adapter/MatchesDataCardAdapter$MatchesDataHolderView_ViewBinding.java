/*
 * Fills the card holder's relSelect with the rel_select RecyclerView of the item view and nulls it
 * on unbind. Only the constructor taking a source view exists, and ButterKnife.bind(this,
 * itemView) in the holder is what reaches it.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class MatchesDataCardAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  private MatchesDataCardAdapter.MatchesDataHolderView target;

  @UiThread
  public MatchesDataCardAdapter$MatchesDataHolderView_ViewBinding(MatchesDataCardAdapter.MatchesDataHolderView target,
      View source) {
    this.target = target;

    target.relSelect = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'relSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDataCardAdapter.MatchesDataHolderView target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relSelect = null;
  }
}
