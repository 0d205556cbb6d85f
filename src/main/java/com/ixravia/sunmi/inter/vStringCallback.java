package com.ixravia.sunmi.inter;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The screens' request callback: a reply body goes to vOnSuccess and a failed request to vOnError,
 * both on the main thread.
 */
public abstract class vStringCallback extends StringCallback {

    protected Context context;

    public vStringCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Response<String> response) {
        vOnSuccess(response);
    }

    @Override
    public void onError(Response<String> response) {
        vOnError(response);
    }

    protected abstract void vOnSuccess(Response<String> response);

    protected abstract void vOnError(Response<String> response);
}
