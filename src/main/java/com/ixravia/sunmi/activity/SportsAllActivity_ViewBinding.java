/*
 * Binds SportsAllActivity's views for ButterKnife. The constructor looks up each view by id,
 * assigns it to the matching activity field and throws if a required view is absent. It also
 * routes clicks on the back view to onViewClicked. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.ixravia.sunmi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravia.sunmi.R;

public class SportsAllActivity_ViewBinding implements Unbinder {
  private SportsAllActivity target;

  private View llySportBackView;

  @UiThread
  public SportsAllActivity_ViewBinding(SportsAllActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsAllActivity_ViewBinding(final SportsAllActivity target, View source) {
    this.target = target;

    View view;
    target.relSportTop = Utils.findRequiredViewAsType(source, R.id.rel_sport_top, "field 'relSportTop'", RecyclerView.class);
    target.relSport = Utils.findRequiredViewAsType(source, R.id.rel_sport, "field 'relSport'", RecyclerView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.header_type_one_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllLeague = Utils.findRequiredViewAsType(source, R.id.tv_all_league, "field 'tvAllLeague'", TextView.class);
    target.tvAllTeam = Utils.findRequiredViewAsType(source, R.id.tv_all_team, "field 'tvAllTeam'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_sport_back, "method 'onViewClicked'");
    llySportBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAllActivity target = this.target;
    // Nulling target on the first unbind makes any later call fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relSportTop = null;
    target.relSport = null;
    target.tvAllTitle = null;
    target.tvAllLeague = null;
    target.tvAllTeam = null;
    target.tvAllTime = null;

    llySportBackView.setOnClickListener(null);
    llySportBackView = null;
  }
}
