package com.zennetec.analytics;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.layers.store.SessionDataStore;

/**
 * A log record. It captures log level, log record timestamp, log message.
 */

public final class LogRecord {

  /**
   * Represents the message contained in a log record.
   */
  private String message;

  /**
   * Time offset of the record; when negative, it is derived from the timestamp and the session start.
   */
  private long duration;

  /**
   * Represents the level of this log record.
   */
  private SNAnalyticsLogLevel level;

  /**
   * Represents the timestamp of when this log record was created.
   */
  private long timestamp;

  /**
   * Creates a log record.
   *
   * @param message   The message of the log record.
   * @param duration  The duration of  log record.
   * @param logLevel  The level of the log record.
   * @param timestamp The timestamp of when the log record was created.
   */
  public LogRecord(String message, SNAnalyticsLogLevel logLevel, long duration, long timestamp) {

    this.message = message;
    this.level = logLevel;
    this.duration = duration;
    this.timestamp = timestamp;
  }

  /**
   * Returns a {@link String} that represents this log record.
   *
   * @param withSource Whether or not the string should include source information.
   * @return This log record's {@link String} representation.
   */
  public String toLogString(boolean withSource) {
    long start;
    if (duration >= 0) {
      start = duration;
    } else {
      start = timestamp - SessionDataStore.getInstance().getStartTime();
    }
    String source = withSource ? Constants.decodeString("") : "";

    return String.format(Constants.decodeString(""), source, start, level.getValue(), message
            .replace(Constants.decodeString(""), Constants.decodeString(""))
            .replace(Constants.decodeString(""), Constants.decodeString("")));
  }
}
