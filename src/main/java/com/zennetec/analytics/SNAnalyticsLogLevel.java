package com.zennetec.analytics;

/** How much the analytics module logs: messages below the chosen level are dropped. */
public enum SNAnalyticsLogLevel {
  Verbose(0),
  Debug(1),
  Info(2),
  Warning(3),
  Critical(4);

  private final int value;

  SNAnalyticsLogLevel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
