package com.ixravia.sunmi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixravia.sunmi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "twoApk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LanguageTag = "en-US";
  public static final String host = "http://lottery-api.example:8888";
  public static final String download = host;
  public static final boolean isDebug = false;
  public static final String rechargePreCode = "260";
  public static final boolean needPrint = true;
  public static final int myint = 1;
  
}
