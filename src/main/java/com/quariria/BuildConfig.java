package com.quariria;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aosapp.chatradar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chatradar";
  public static final String TYPE = "chatradar";
  public static final int VERSION_CODE = 419;
  public static final String VERSION_NAME = "2.6.419";
  public static final Boolean ISFUEGO = false;
  public static final Boolean ISGTONGTONG = BuildConfig.ISFUEGO;
  public static final Boolean ISQUICK = BuildConfig.ISGTONGTONG;
  public static final Boolean ISTONGTONG = BuildConfig.ISQUICK;
  public static final Boolean ONESTORE = BuildConfig.ISTONGTONG;
}
