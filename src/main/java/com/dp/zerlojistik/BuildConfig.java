package com.dp.zerlojistik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dp.zerlojistik";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.4";
  public static final int VERSION_CODE = 24;
}
