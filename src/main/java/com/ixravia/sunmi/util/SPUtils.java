/*
 * Reads and writes strings in one private preferences file of the app. look falls back to the
 * given default, and save uses commit, which writes to storage on the calling thread before
 * returning.
 */
package com.ixravia.sunmi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string preferences. An absent key reads as "" unless another default is given.
 */
public class SPUtils {

    private static final String NAME = "sunmi";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String look(Context context, String key) {
        return look(context, key, "");
    }

    public static String look(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
