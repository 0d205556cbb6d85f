/*
 * Connects a LeaguesDataLowerAdapter competition row holder to its four views and later detaches
 * them. The constructor looks up each view by id and stores it in the holder. unbind clears the
 * same four fields.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class LeaguesDataLowerAdapter$MatchesDateHolderView_ViewBinding implements Unbinder {
  private LeaguesDataLowerAdapter.MatchesDateHolderView target;

  @UiThread
  public LeaguesDataLowerAdapter$MatchesDateHolderView_ViewBinding(
      LeaguesDataLowerAdapter.MatchesDateHolderView target, View source) {
    this.target = target;
    
    target.relLeagues = Utils.findRequiredViewAsType(source, R.id.rel_leagues, "field 'relLeagues'", RelativeLayout.class);
    target.imgLeaguesRight = Utils.findRequiredViewAsType(source, R.id.img_leagues_right, "field 'imgLeaguesRight'", ImageView.class);
    // The name and count fields are filled from ids containing "lower", which differ from the
    // field names.
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_lower_name, "field 'tvLeaguesName'", TextView.class);
    target.tvLeaguesNum = Utils.findRequiredViewAsType(source, R.id.tv_leagues_lower_num, "field 'tvLeaguesNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaguesDataLowerAdapter.MatchesDateHolderView target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.relLeagues = null;
    target.imgLeaguesRight = null;
    target.tvLeaguesName = null;
    target.tvLeaguesNum = null;
  }
}
