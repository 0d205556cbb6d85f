/*
 * Binds the three views of a MatchesDateHolderView tab by id from its item view: the clickable
 * container, the underline image and the name text. unbind sets all three fields back to null, so
 * the holder no longer refers to those views.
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

public class MatchesDateAdapter$MatchesDateHolderView_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live. unbind uses it to detect a second call.
   */
  private MatchesDateAdapter.MatchesDateHolderView target;

  @UiThread
  public MatchesDateAdapter$MatchesDateHolderView_ViewBinding(MatchesDateAdapter.MatchesDateHolderView target,
      View source) {
    this.target = target;

    target.llyMatches = Utils.findRequiredViewAsType(source, R.id.lly_matches, "field 'llyMatches'", LinearLayout.class);
    target.imgMatchesLine = Utils.findRequiredViewAsType(source, R.id.img_matches_line, "field 'imgMatchesLine'", ImageView.class);
    target.tvMatchesName = Utils.findRequiredViewAsType(source, R.id.tv_matches_name, "field 'tvMatchesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDateAdapter.MatchesDateHolderView target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyMatches = null;
    target.imgMatchesLine = null;
    target.tvMatchesName = null;
  }
}
