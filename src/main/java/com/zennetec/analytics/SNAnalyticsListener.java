package com.zennetec.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Callbacks of the analytics session and screen detection. The app implements those it needs.
 */
public interface SNAnalyticsListener {

  /**
   * A screen was detected; returns the name to record it under, or null to keep the detected one.
   */
  String onSNAnalyticsScreenDetected(String screenName, WeakReference<Activity> activity,
      WeakReference<Fragment> fragment);

  void onSNAnalyticsSessionStarted(String sessionId);

  void onSNAnalyticsSessionEnded(String sessionId);

  /** Whether the session may start; true by default. */
  default Boolean onSNAnalyticsSessionStarting() {
    return true;
  }

  /** Whether the session may end; true by default. */
  default Boolean onSNAnalyticsSessionEnding(String sessionId) {
    return true;
  }
}
