/*
 * Binds the single name TextView of a MatchesHolderView header row by id from its item view, and
 * clears that field again on unbind.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class MatchesDatasAdapter$MatchesHolderView_ViewBinding implements Unbinder {
  private MatchesDatasAdapter.MatchesHolderView target;

  @UiThread
  public MatchesDatasAdapter$MatchesHolderView_ViewBinding(MatchesDatasAdapter.MatchesHolderView target, View source) {
    this.target = target;

    target.tvMatchesName = Utils.findRequiredViewAsType(source, R.id.tv_matches_name, "field 'tvMatchesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDatasAdapter.MatchesHolderView target = this.target;
    // A repeat call throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchesName = null;
  }
}
