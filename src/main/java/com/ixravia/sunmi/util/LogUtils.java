/*
 * Logs messages at error level under one shared tag.
 */
package com.ixravia.sunmi.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "sunmi";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
