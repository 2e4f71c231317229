/*
 * Holds two process-wide static references: an application context that is read back as the
 * Application, and a component host whose current activity is fetched on each call. The fields are
 * plain statics with no synchronization, and the two getters treat a missing value differently.
 */
package com.zennetec.analytics.internal.utils;

import android.app.Application;
import android.content.Context;

import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;

/**
 * 应用程序上下文持有者类，用于保存和提供应用程序的全局上下文信息。
 * 提供了设置和获取应用程序上下文、组件主机源等功能。
 */
public final class AppContextHolder {

  private static Context appContext;
  private static ComponentHost contextSource;

  /**
   * 设置应用程序上下文。
   *
   * @param context 应用程序上下文
   */
  public static void setAppContext(Context context) {
    appContext = context;
  }

  static final String NO_CONTEXT_MESSAGE = "SN_ANALYTICS_NO_CONTEXT";

  /**
   * 获取应用程序实例。
   *
   * @return 应用程序实例
   */
  public static Application getApplication() {
    if (appContext == null) {
      // Fails fast with this fixed message when setAppContext was never called, instead of
      // returning null.
      throw new NullPointerException(NO_CONTEXT_MESSAGE);
    }

    // The cast assumes the application context is an Application instance; any other type throws
    // ClassCastException.
    return (Application) appContext.getApplicationContext();
  }

  /**
   * 设置组件主机源。
   *
   * @param source 组件主机源
   */
  public static void setContextSource(ComponentHost source) {
    contextSource = source;
  }

  /**
   * 获取当前上下文。
   *
   * @return 当前上下文
   */
  public static Context getContext() {
    // Unlike getApplication, a missing host gives null here rather than an exception, so callers
    // must check the result.
    return contextSource == null ? null : contextSource.getHostActivity();
  }
}
