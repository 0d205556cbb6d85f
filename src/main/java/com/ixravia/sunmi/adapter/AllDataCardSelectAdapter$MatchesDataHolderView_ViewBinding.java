/*
 * Connects an AllDataCardSelectAdapter row holder to the three views of its layout and later
 * detaches them. The constructor looks up each view by id in the row and stores it in the holder's
 * field. unbind clears the same fields.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class AllDataCardSelectAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  private AllDataCardSelectAdapter.MatchesDataHolderView target;

  @UiThread
  public AllDataCardSelectAdapter$MatchesDataHolderView_ViewBinding(
      AllDataCardSelectAdapter.MatchesDataHolderView target, View source) {
    this.target = target;
    
    // Each lookup throws, naming the field in its message, if the id is missing from the row or
    // the view found is of another type.
    target.llySelect = Utils.findRequiredViewAsType(source, R.id.lly_select, "field 'llySelect'", LinearLayout.class);
    target.tvMatchesName = Utils.findRequiredViewAsType(source, R.id.tv_matches_select_name, "field 'tvMatchesName'", TextView.class);
    target.tvMatchesValue = Utils.findRequiredViewAsType(source, R.id.tv_matches_select_value, "field 'tvMatchesValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDataCardSelectAdapter.MatchesDataHolderView target = this.target;
    // A second unbind throws here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.llySelect = null;
    target.tvMatchesName = null;
    target.tvMatchesValue = null;
  }
}
