/*
 * Finds a date tab's clickable container, underline image and name text in the inflated row by id
 * and stores them on the holder. unbind clears all three fields. The constructor runs on the UI
 * thread before any of the fields is used.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsAllDateAdapter$MatchesDateHolderView_ViewBinding implements Unbinder {
  private SportsAllDateAdapter.MatchesDateHolderView target;

  @UiThread
  public SportsAllDateAdapter$MatchesDateHolderView_ViewBinding(
      SportsAllDateAdapter.MatchesDateHolderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type. A layout change
    // that drops or retypes one of these views therefore fails when the row is created.
    target.llyMatches = Utils.findRequiredViewAsType(source, R.id.lly_matches, "field 'llyMatches'", LinearLayout.class);
    target.imgMatchesLine = Utils.findRequiredViewAsType(source, R.id.img_matches_line, "field 'imgMatchesLine'", ImageView.class);
    target.tvMatchesName = Utils.findRequiredViewAsType(source, R.id.tv_matches_name, "field 'tvMatchesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAllDateAdapter.MatchesDateHolderView target = this.target;
    // Bindings are cleared only once. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyMatches = null;
    target.imgMatchesLine = null;
    target.tvMatchesName = null;
  }
}
