package com.ixravia.sunmi.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog of a request. A new one replaces the one still open.
 */
public class ProgressUtil {

    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
