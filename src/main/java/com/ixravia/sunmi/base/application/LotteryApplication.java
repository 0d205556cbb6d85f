/*
 * onCreate stores the Application in a static field for code with no Context; getInstance returns
 * null before then.
 */
package com.ixravia.sunmi.base.application;

import android.app.Application;

public class LotteryApplication extends Application {

    private static LotteryApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static LotteryApplication getInstance() {
        return instance;
    }
}
