/*
 * Holds fixed build switches and one duration as static final constants. The icon expiry is
 * fourteen days in milliseconds: 1000 × 3600 × 24 × 14 = 1,209,600,000.
 */
package com.ixravia.sunmi.base.application;

/**
 * 业务常量
 */
public class LotterySettings {
    public static final boolean USE_DEBUG_SERVER = false;
    /**
     * 开启DumpCatcher测试
     */
    public static final boolean DUMPCATCHER_TEST = false;

    /**
     * 开启DumpCatcher
     */
    public static final boolean USE_DUMPCATCHER = true;

    public static final boolean DEBUG = false;

    public static final boolean LOCATION_DEBUG = false;

    // 分类图标过期时间
    public static final long CATEGORY_ICON_EXPIRATION = 1000L * 3600 * 24 * 14;
}
