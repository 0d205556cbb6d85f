/*
 * Binds a MatchesDataHolderView to the seven views of one match row and later releases them. The
 * constructor looks up each view by id inside the given source view and stores it in the holder
 * field of the same name. Utils.findRequiredViewAsType stops the binding with an exception when a
 * view is absent or has another type. unbind sets all seven fields back to null.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class MatchesDatasAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it, so a non-null value
   * means the bindings are still live.
   */
  private MatchesDatasAdapter.MatchesDataHolderView target;

  @UiThread
  public MatchesDatasAdapter$MatchesDataHolderView_ViewBinding(MatchesDatasAdapter.MatchesDataHolderView target,
      View source) {
    this.target = target;

    // Each lookup is searched from source, so the ids must belong to the layout inflated for this
    // holder.
    target.imgMatchesLeft = Utils.findRequiredViewAsType(source, R.id.img_matches_left, "field 'imgMatchesLeft'", ImageView.class);
    target.imgMatchesRight = Utils.findRequiredViewAsType(source, R.id.img_matches_right, "field 'imgMatchesRight'", ImageView.class);
    target.tvMatchesAll = Utils.findRequiredViewAsType(source, R.id.tv_matches_card_all, "field 'tvMatchesAll'", TextView.class);
    target.tvMatchesName = Utils.findRequiredViewAsType(source, R.id.tv_matches_name, "field 'tvMatchesName'", TextView.class);
    target.tvMatchesDate = Utils.findRequiredViewAsType(source, R.id.tv_matches_date, "field 'tvMatchesDate'", TextView.class);
    target.tvMatchesCardName = Utils.findRequiredViewAsType(source, R.id.tv_matches_card_name, "field 'tvMatchesCardName'", TextView.class);
    target.relMatches = Utils.findRequiredViewAsType(source, R.id.rel_matches, "field 'relMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesDatasAdapter.MatchesDataHolderView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields, so nothing else can reach the holder through
    // this binding.
    this.target = null;

    target.imgMatchesLeft = null;
    target.imgMatchesRight = null;
    target.tvMatchesAll = null;
    target.tvMatchesName = null;
    target.tvMatchesDate = null;
    target.tvMatchesCardName = null;
    target.relMatches = null;
  }
}
