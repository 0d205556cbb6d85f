/*
 * Wires the three views of one lottery row to the fields of a MyLotteryHolderView and clears them
 * again later; ButterKnife uses it when the holder's constructor calls ButterKnife.bind.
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

public class MyLotterysAdapters$MyLotteryHolderView_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyLotterysAdapters.MyLotteryHolderView target;

  @UiThread
  public MyLotterysAdapters$MyLotteryHolderView_ViewBinding(MyLotterysAdapters.MyLotteryHolderView target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks the id or holds another view type fails
    // here, reporting the quoted field name.
    target.llyMyLotteryItem = Utils.findRequiredViewAsType(source, R.id.lly_my_lottery_item, "field 'llyMyLotteryItem'", LinearLayout.class);
    target.imgLotteryIcon = Utils.findRequiredViewAsType(source, R.id.img_lottery_icon, "field 'imgLotteryIcon'", ImageView.class);
    target.tvLotteryGmae = Utils.findRequiredViewAsType(source, R.id.tv_lottery_game, "field 'tvLotteryGmae'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLotterysAdapters.MyLotteryHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyMyLotteryItem = null;
    target.imgLotteryIcon = null;
    target.tvLotteryGmae = null;
  }
}
