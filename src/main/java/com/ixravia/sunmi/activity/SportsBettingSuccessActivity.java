/*
 * Shows a confirmation screen after a bet has been printed, setting the success text once the
 * views have been looked up. Each of the three clickable views dispatches through one onClick
 * switch on the view id. "My lottery" simply closes this screen. "Continue" brings SportsActivity
 * forward and then closes this screen.
 */
package com.ixravia.sunmi.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.base.BaseActivity;

public class SportsBettingSuccessActivity extends BaseActivity implements View.OnClickListener {
  private TextView tV_successtouzhu;
  private LinearLayout ll_successfenxiang;//分享
  private TextView ll_successmylottery, ll_successjixulottery;

  @Override
  public int getLayoutId() {
    // Android requires requestWindowFeature before content is added, so this call must run before
    // the returned layout is applied.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    return R.layout.betting_success;
  }

  @Override
  public void getPreIntent() {

  }

  @Override
  public void initView() {
    tV_successtouzhu = (TextView) findViewById(R.id.tV_successtouzhu);
    ll_successfenxiang = (LinearLayout) findViewById(R.id.ll_successfenxiang);
    ll_successmylottery = (TextView) findViewById(R.id.ll_successmylottery);
    ll_successjixulottery = (TextView) findViewById(R.id.ll_successjixulottery);
    ensureUi();
  }

  @Override
  public void initListener() {
    ll_successfenxiang.setOnClickListener(this);
    ll_successmylottery.setOnClickListener(this);
    ll_successjixulottery.setOnClickListener(this);
  }

  public void ensureUi() {
    tV_successtouzhu.setText(R.string.print_scuess);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_successfenxiang:
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        break;
      case R.id.ll_successmylottery:
        finish();
        break;
      case R.id.ll_successjixulottery:
        Intent lt = new Intent(this, SportsActivity.class);
        // With CLEAR_TOP, an existing SportsActivity in the task is brought forward and the
        // activities above it are removed, instead of another copy being stacked.
        lt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(lt);
        finish();
        break;
    }
  }
}
