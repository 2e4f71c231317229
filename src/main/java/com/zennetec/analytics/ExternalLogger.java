package com.zennetec.analytics;

/** Receives the analytics module's log lines in place of the platform log. */
public interface ExternalLogger {
  void log(int level, String tag, String message);
}
