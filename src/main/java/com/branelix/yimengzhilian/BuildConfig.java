package com.branelix.yimengzhilian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.branelix.yimengzhilian";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 132;
  public static final String VERSION_NAME = "2.3.2";
  public static final String BASE_URL = "http://api-test.example/";
  public static final String BASE_WEB_URL = "http://web.example/";
}
