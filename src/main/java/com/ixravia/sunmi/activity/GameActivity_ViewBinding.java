/*
 * Binds llyMyLottery to the lly_my_lottery LinearLayout, searched in the window's decor view
 * unless a source is passed, and nulls it on unbind; unbinding twice throws.
 */
package com.ixravia.sunmi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or not a LinearLayout; the quoted text names the
    // field.
    target.llyMyLottery = Utils.findRequiredViewAsType(source, R.id.lly_my_lottery, "field 'llyMyLottery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyMyLottery = null;
  }
}
