package com.zennetec.analytics.internal.utils;

import android.view.Display;

import com.zennetec.analytics.Dimension;

/**
 * 显示指标缓存类，用于缓存和管理显示相关的信息。
 */
public final class DisplayMetricsCache {


  private static final int CACHE_TIMEOUT_MS = 500;
  private Dimension[] dimensions;
  private DisplayInfo cachedDisplayInfo;
  private long lastDimensionsTime;
  private long lastInfoTime;
  private long lastSizeTime;

  /**
   * 构造函数，初始化显示指标缓存。
   */
  DisplayMetricsCache() {
    dimensions = new Dimension[2];
    dimensions[0] = new Dimension();
    dimensions[1] = new Dimension();
  }

  private void refreshLargeDimension() {
    Display display = Clock.getDefaultDisplay();
    cachedDisplayInfo = Clock.getDisplayInfo(display);

    Clock.updateSize(dimensions[1], display, Clock.isLandscape(cachedDisplayInfo));
    lastInfoTime = lastSizeTime = Clock.now();

  }

  /**
   * 刷新所有缓存数据。
   */
  public void refreshAll() {
    Display display = Clock.getDefaultDisplay();
    cachedDisplayInfo = Clock.getDisplayInfo(display);
    Clock.updateDimensions(dimensions, display, cachedDisplayInfo);
    lastInfoTime = lastSizeTime = lastDimensionsTime = Clock.now();
  }

  /**
   * 获取显示信息。
   *
   * @return 显示信息对象
   */
  public DisplayInfo getDisplayInfo() {
    return getDisplayInfo(false);
  }

  /**
   * 获取所有维度数组。
   *
   * @param forceRefresh 是否强制刷新缓存
   * @return 维度数组
   */
  public Dimension[] getDimensions(boolean forceRefresh) {
    if (forceRefresh || Clock.now() - lastDimensionsTime > CACHE_TIMEOUT_MS) {
      refreshAll();
    }
    return dimensions;
  }

  /**
   * 获取尺寸维度。
   *
   * @return 尺寸维度对象
   */
  public Dimension getSizeDimension() {
    return getSizeDimension(false);
  }

  void refreshDisplayInfo() {
    Display display = Clock.getDefaultDisplay();
    cachedDisplayInfo = Clock.getDisplayInfo(display);
    lastInfoTime = Clock.now();
  }

  boolean isLandscape(boolean cache) {
    return Clock.isLandscape(getDisplayInfo(cache));
  }

  /**
   * 获取所有维度数组。
   *
   * @return 维度数组
   */
  public Dimension[] getDimensions() {
    return getDimensions(false);
  }

  /**
   * 获取显示信息。
   *
   * @param forceRefresh 是否强制刷新缓存
   * @return 显示信息对象
   */
  public DisplayInfo getDisplayInfo(boolean forceRefresh) {
    if (forceRefresh ||
        (Clock.now() - lastInfoTime > CACHE_TIMEOUT_MS)) {
      refreshDisplayInfo();
    }
    return cachedDisplayInfo;
  }

  /**
   * 获取尺寸维度。
   *
   * @param forceRefresh 是否强制刷新缓存
   * @return 尺寸维度对象
   */
  public Dimension getSizeDimension(boolean forceRefresh) {
    if (forceRefresh || (Clock.now() - lastSizeTime > CACHE_TIMEOUT_MS)) {
      refreshLargeDimension();
    }
    return dimensions[1];
  }

  /** Refreshes every cached value. */
  public void update() {
    refreshAll();
  }

  /** The rotation of the display. */
  public DisplayInfo getOrientation() {
    return getDisplayInfo();
  }

  /** The size apps may draw in and the full size of the display. */
  public Dimension[] getWindowDimensions() {
    return getDimensions();
  }

  public Dimension[] getDisplayDimensions(boolean forceRefresh) {
    return getDimensions(forceRefresh);
  }

  /** The size apps may draw in. */
  public Dimension getScreenSize(boolean forceRefresh) {
    return getDimensions(forceRefresh)[0];
  }

  /** The full size of the display. */
  public Dimension getRealSize() {
    return getSizeDimension();
  }
}
