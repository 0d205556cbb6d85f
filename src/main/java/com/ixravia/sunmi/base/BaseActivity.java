package com.ixravia.sunmi.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Screens set their layout, then ButterKnife binds it and the screen builds its views, listeners and
 * data in that order. getPreIntent runs first, so the intent's extras are read before any view.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void getPreIntent() {
    }

    public void initListener() {
    }

    public void initData() {
    }
}
