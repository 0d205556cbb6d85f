/*
 * Connects the delete icon, selection name and price views of one multiples row to a
 * SportMultiplesAdapter.MatchesDataHolderView, and nulls them again in unbind.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportMultiplesAdapter$MatchesDataHolderView_ViewBinding implements Unbinder {
  private SportMultiplesAdapter.MatchesDataHolderView target;

  @UiThread
  public SportMultiplesAdapter$MatchesDataHolderView_ViewBinding(SportMultiplesAdapter.MatchesDataHolderView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or holds a different
    // view type, naming the quoted field.
    target.imgSinglesDel = Utils.findRequiredViewAsType(source, R.id.img_singles_del, "field 'imgSinglesDel'", ImageView.class);
    target.tvSinglesItemName = Utils.findRequiredViewAsType(source, R.id.tv_singles_item_name, "field 'tvSinglesItemName'", TextView.class);
    target.tvSinglesItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_singles_item_price, "field 'tvSinglesItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMultiplesAdapter.MatchesDataHolderView target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSinglesDel = null;
    target.tvSinglesItemName = null;
    target.tvSinglesItemPrice = null;
  }
}
