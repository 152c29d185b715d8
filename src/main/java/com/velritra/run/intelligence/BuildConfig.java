package com.velritra.run.intelligence;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
