package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.zennetec.analytics.Dimension;

/**
 * The module's clock and device facts: the time events are stamped with, the display (rotation,
 * sizes, density, kept in a DisplayMetricsCache) and the device and app the data comes from.
 */
public final class Clock {

  /** The kind of network the device is on. */
  public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    OTHER
  }

  /** Display density as a scale factor and in dots per inch; set by DensityUpdater. */
  public static volatile float density;
  public static volatile int densityDpi;

  private static volatile DisplayMetricsCache instance;

  private Clock() {
  }

  /** Wall-clock time in milliseconds. */
  public static long now() {
    return System.currentTimeMillis();
  }

  public static DisplayMetricsCache getInstance() {
    DisplayMetricsCache result = instance;
    if (result == null) {
      synchronized (Clock.class) {
        if (instance == null) {
          instance = new DisplayMetricsCache();
        }
        result = instance;
      }
    }
    return result;
  }

  /** Dots per inch of the display, to turn pixels into inches. */
  public static float getDensity() {
    if (densityDpi == 0) {
      new DensityUpdater().execute();
    }
    return densityDpi;
  }

  /** Turns a distance in pixels into density-independent pixels. */
  public static float scaleDelta(int pixels) {
    if (density == 0) {
      new DensityUpdater().execute();
    }
    return density == 0 ? pixels : pixels / density;
  }

  @SuppressWarnings("deprecation")
  public static Display getDefaultDisplay() {
    WindowManager windowManager = (WindowManager) AppContextHolder.getApplication().getSystemService(Context.WINDOW_SERVICE);
    return windowManager.getDefaultDisplay();
  }

  public static DisplayInfo getDisplayInfo(Display display) {
    if (display == null) {
      return DisplayInfo.UNKNOWN;
    }
    switch (display.getRotation()) {
      case Surface.ROTATION_0:
        return DisplayInfo.ROTATION_0;
      case Surface.ROTATION_90:
        return DisplayInfo.ROTATION_90;
      case Surface.ROTATION_180:
        return DisplayInfo.ROTATION_180;
      case Surface.ROTATION_270:
        return DisplayInfo.ROTATION_270;
      default:
        return DisplayInfo.UNKNOWN;
    }
  }

  @SuppressWarnings("deprecation")
  public static DisplayInfo getDisplayInfo(Activity activity) {
    return getDisplayInfo(activity.getWindowManager().getDefaultDisplay());
  }

  public static boolean isLandscape(DisplayInfo info) {
    return info == DisplayInfo.ROTATION_90 || info == DisplayInfo.ROTATION_270;
  }

  /** Whether the system bars sit on the start side of the screen, as when it is turned to 270 degrees. */
  public static boolean isInsetFlipped() {
    return getInstance().getDisplayInfo() == DisplayInfo.ROTATION_270;
  }

  /** Sets the dimension to the full size of the display, its longer side across when landscape. */
  @SuppressWarnings("deprecation")
  public static void updateSize(Dimension dimension, Display display, boolean landscape) {
    android.graphics.Point point = new android.graphics.Point();
    display.getRealSize(point);
    int longer = Math.max(point.x, point.y);
    int shorter = Math.min(point.x, point.y);
    dimension.set(landscape ? longer : shorter, landscape ? shorter : longer);
  }

  /** Sets the first dimension to the size apps may draw in and the second to the full display. */
  @SuppressWarnings("deprecation")
  public static void updateDimensions(Dimension[] dimensions, Display display, DisplayInfo info) {
    android.graphics.Point point = new android.graphics.Point();
    display.getSize(point);
    dimensions[0].set(point.x, point.y);
    updateSize(dimensions[1], display, isLandscape(info));
  }

  /** Whether the platform predates per-activity lifecycle callbacks (API 29). */
  public static boolean isLegacy() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
  }

  /** Whether the display metrics are known, so display changes can be measured. */
  public static boolean isEnabled() {
    return density > 0;
  }

  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public static String getDeviceModel() {
    return Build.MODEL;
  }

  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  /** The app's version name; throws when the package manager does not know the app. */
  public static String getAppVersion() throws PackageManager.NameNotFoundException {
    Context context = AppContextHolder.getApplication();
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    return info.versionName;
  }

  public static NetworkType getNetworkType() {
    try {
      ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
      if (capabilities == null) {
        return NetworkType.NONE;
      }
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        return NetworkType.WIFI;
      }
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        return NetworkType.CELLULAR;
      }
      return NetworkType.OTHER;
    } catch (Exception e) {
      return NetworkType.NONE;
    }
  }
}
