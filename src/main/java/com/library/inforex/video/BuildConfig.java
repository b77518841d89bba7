package com.library.inforex.video;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.library.inforex.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demosvc";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "13.0";
  // Field from product flavor: demosvc
  public static final String SERVICE_NAME = "demosvc";
}
