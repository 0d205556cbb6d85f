/*
 * Connects a LeaguesDataAdapter region row holder to the five views of its layout: the nested
 * competition list, the divider line, the tappable header, the arrow image and the region name.
 * unbind sets all five fields to null and can run only once per binding.
 */
package com.ixravia.sunmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class LeaguesDataAdapter$MatchesDateHolderView_ViewBinding implements Unbinder {
  private LeaguesDataAdapter.MatchesDateHolderView target;

  @UiThread
  public LeaguesDataAdapter$MatchesDateHolderView_ViewBinding(
      LeaguesDataAdapter.MatchesDateHolderView target, View source) {
    this.target = target;
    
    // Typed lookups throw, naming the field, when the id is missing or the view found is of
    // another class.
    target.recLeagues = Utils.findRequiredViewAsType(source, R.id.rec_leagues, "field 'recLeagues'", RecyclerView.class);
    // The divider is looked up without a type check because its field is declared as a plain View.
    target.viewLeaguesLine = Utils.findRequiredView(source, R.id.view_leagues_line, "field 'viewLeaguesLine'");
    target.relLeagues = Utils.findRequiredViewAsType(source, R.id.rel_leagues, "field 'relLeagues'", RelativeLayout.class);
    target.imgLeaguesRight = Utils.findRequiredViewAsType(source, R.id.img_leagues_right, "field 'imgLeaguesRight'", ImageView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaguesDataAdapter.MatchesDateHolderView target = this.target;
    // The target is cleared before the fields, so a repeated call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.recLeagues = null;
    target.viewLeaguesLine = null;
    target.relLeagues = null;
    target.imgLeaguesRight = null;
    target.tvLeaguesName = null;
  }
}
