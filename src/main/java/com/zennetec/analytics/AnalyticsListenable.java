package com.zennetec.analytics;

/**
 * A component to which {@link SNAnalyticsListener} listeners can be added
 * using {@link #addListener(SNAnalyticsListener)}
 */
public interface AnalyticsListenable {

  /**
   * Adds analytics listener to {@link AnalyticsListenable} interface
   * @param listener listener to add
   */
  void addListener(SNAnalyticsListener listener);
}
