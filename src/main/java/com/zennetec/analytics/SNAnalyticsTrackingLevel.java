package com.zennetec.analytics;

/** The tracking the user consented to; Disabled (stored as 0) tracks nothing. */
public enum SNAnalyticsTrackingLevel {
  Disabled,
  EssentialTracking,
  Basic
}
