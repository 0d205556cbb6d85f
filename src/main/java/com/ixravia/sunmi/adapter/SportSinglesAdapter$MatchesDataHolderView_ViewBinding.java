/*
 * Binds the five views of one singles row, including the stake EditText, to a
 * SportSinglesAdapter.MatchesDataHolderView, and clears them in unbind; ButterKnife uses it when
 * the holder's constructor calls ButterKnife.bind.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportSinglesAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  private SportSinglesAdapter.MatchesDataHolderView target;

  @UiThread
  public SportSinglesAdapter$MatchesDataHolderView_ViewBinding(SportSinglesAdapter.MatchesDataHolderView target,
      View source) {
    this.target = target;

    target.imgSinglesDel = Utils.findRequiredViewAsType(source, R.id.img_singles_del, "field 'imgSinglesDel'", ImageView.class);
    target.tvSinglesItem = Utils.findRequiredViewAsType(source, R.id.tv_singles_item, "field 'tvSinglesItem'", TextView.class);
    target.tvSinglesItemName = Utils.findRequiredViewAsType(source, R.id.tv_singles_item_name, "field 'tvSinglesItemName'", TextView.class);
    target.tvSinglesItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_singles_item_price, "field 'tvSinglesItemPrice'", TextView.class);
    // The stake field is looked up as an EditText. The adapter attaches its TextWatcher to this
    // view and keeps that watcher in the view's tag, separate from the row view's tag.
    target.tvSinglesItemTipContent = Utils.findRequiredViewAsType(source, R.id.tv_singles_item_tip_content, "field 'tvSinglesItemTipContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportSinglesAdapter.MatchesDataHolderView target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSinglesDel = null;
    target.tvSinglesItem = null;
    target.tvSinglesItemName = null;
    target.tvSinglesItemPrice = null;
    target.tvSinglesItemTipContent = null;
  }
}
