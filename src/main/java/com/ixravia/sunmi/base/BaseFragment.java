/*
 * Inflates getLayoutId's layout without attaching it, lets ButterKnife fill the bound fields, then
 * runs initView, initListener and initData in that order before returning the view; only
 * getLayoutId and initView must be supplied.
 */
package com.ixravia.sunmi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the fragment's layout, binds it with ButterKnife, then builds views, listeners and data.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first so bound fields are set when initView runs.
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    public void initListener() {
    }

    public void initData() {
    }
}
