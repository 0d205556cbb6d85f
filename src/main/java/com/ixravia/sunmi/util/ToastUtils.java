/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.ixravia.sunmi.util;

import android.widget.Toast;

import com.ixravia.sunmi.base.application.LotteryApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(LotteryApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
