package com.zennovia.eyeexercises;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zennovia.eyeexercises";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.97";
  public static final int VERSION_CODE = 31;
}
