package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.StringUtils;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a defined span of time for which the application
 * is performing some operation that has been marked for tracing.
 * Measuring the duration of this trace is the same as measuring
 * the amount of time between creation of the trace and when it
 * is ended by invoking {@link PerformanceTrace#end()}
 *
 */
public final class DefaultPerformanceTrace implements PerformanceTrace {

  /**
   * The maximum number of properties allowed on a trace.
   */
  public static final int MAX_PROPERTY_COUNT = 20;

  /**
   * The maximum length of a property name.
   */
  public static final int MAX_NAME_LENGTH = 255;

  /**
   * The maximum length of a property value.
   */
  public static final int MAX_PROPERTY_LENGTH = 255;

  /**
   * The tag to be used for logs related to trace.
   */
  public static final String TRACE_TAG = "Trace";

  /**
   * Maximum duration for traces.
   */
  private static final long MAX_DURATION_MS = 4 /* hours */ * 60 * 60 * 1000;

  /**
   * Maximum length of Trace ID.
   */
  private static final int MAX_ID_LENGTH = 100;

  private static EventBus primaryBroadcaster;
  private static EventBus secondaryBroadcaster;

  /**
   * Clamps the duration to {@link #MAX_DURATION_MS}, and logs a message when it does.
   */
  public static long clampDuration(final long durationMillis) {
    if (MAX_DURATION_MS < durationMillis) {
      Logger.log(TRACE_TAG, String.format(JsonUtils.decode(""), MAX_DURATION_MS, MAX_DURATION_MS));
      return MAX_DURATION_MS;
    }
    return durationMillis;
  }

  /**
   * Sets the second broadcaster notified when a trace ends.
   */
  public static void setSecondaryBroadcaster(EventBus broadcaster) {
    DefaultPerformanceTrace.secondaryBroadcaster = broadcaster;
  }

  /**
   * Sets the first broadcaster notified when a trace ends.
   */
  public static void setPrimaryBroadcaster(EventBus broadcaster) {
    DefaultPerformanceTrace.primaryBroadcaster = broadcaster;
  }

  /**
   * Returns {@code str}, truncated to a maximum length of {@code maxLength} and
   * logs a message when it does.
   */
  private String truncate(final String str, final int maxLength) {
    if (str.length() > maxLength) {
      final String truncatedString = str.substring(0, maxLength);
      Logger.log(TRACE_TAG, JsonUtils.decode(""), str, str.length(), truncatedString);
      return truncatedString;
    }
    return str;
  }

  /**
   * The trace's name.
   */
  public final String name;

  /**
   * The trace's ID.
   */
  public final String id;

  /**
   * {@link System#currentTimeMillis()} when the trace was started.
   */
  public final long startTime;

  public final Map<String, String> properties;

  /**
   * Duration of the trace in milliseconds, or -1 while the trace is running.
   */
  private long duration = -1;

  /**
   * Creates an ongoing trace with the given name and ID, started now.
   *
   * @param name the name of the trace
   * @param id   the ID of the trace
   */
  public DefaultPerformanceTrace(final String name, final String id) {
    this.name = truncate(name, MAX_NAME_LENGTH);
    this.id = truncate(id, MAX_ID_LENGTH);
    this.startTime = System.currentTimeMillis();
    this.properties = new HashMap<>();
  }

  /**
   * Creates an already-ended trace by information inflated from a storage-friendly format.
   *
   * @param name           the name of the trace
   * @param durationMillis the duration of the trace
   */
  public DefaultPerformanceTrace(
          final String name,
          final String id,
          final long startTime,
          final long durationMillis,
          final Map<String, String> properties) {
    this.name = truncate(name, MAX_NAME_LENGTH);
    this.id = truncate(id, MAX_ID_LENGTH);
    this.startTime = startTime;
    this.properties = new HashMap<>();
    this.setProperties(properties);

    this.duration = durationMillis;
  }

  /**
   * Returns a new {@link JSONObject} representing the specified {@link DefaultPerformanceTrace} object.
   *
   * @param trace The trace to get a new {@link JSONObject} representation of.
   * @return A new {@link JSONObject} representing the specified trace.
   * @throws JSONException if an error occurs when constructing the {@link JSONObject}.
   */
  public static JSONObject toPayloadJson(DefaultPerformanceTrace trace) throws JSONException {
    JSONObject data = new JSONObject();
    data.put(EventBus.unscramble(""), trace.getDuration());
    data.put(JsonUtils.decode(""), trace.id);

    JSONObject jo = new JSONObject();
    jo.put(EventBus.unscramble(""), trace.name);
    jo.put(JsonUtils.decode(""), trace.startTime);
    jo.put(EventBus.unscramble(""), data);
    jo.put(JsonUtils.decode(""), 3);

    return jo;
  }

  public static JSONObject toJson(DefaultPerformanceTrace trace) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put(EventBus.unscramble(""), trace.name);
    jsonObject.put(JsonUtils.decode(""), trace.id);
    jsonObject.put(EventBus.unscramble(""), trace.startTime);
    jsonObject.put(JsonUtils.decode(""), trace.getDuration());

    if (trace.properties != null && !trace.properties.isEmpty()) {
      JSONObject properties = new JSONObject();

      for (Map.Entry<String, String> property : trace.properties.entrySet()) {
        properties.put(property.getKey(), property.getValue());
      }

      jsonObject.put(EventBus.unscramble(""), properties);
    }

    return jsonObject;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void end() {
    if (duration != -1) {
      Logger.log(TRACE_TAG, EventBus.unscramble(""));
      return;
    }
    this.duration = clampDuration(System.currentTimeMillis() - startTime);

    if (primaryBroadcaster != null) {
      primaryBroadcaster.dispatchNow(new PerformanceBroadcast(this));
    }

    if (secondaryBroadcaster != null) {
      secondaryBroadcaster.dispatchNow(new PerformanceBroadcast(this));
    }
  }

  public long getDuration() {
    return duration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeProperty(final String name) {
    final String validatedName = truncate(name, MAX_NAME_LENGTH);
    if (StringUtils.isBlank(validatedName)) {
      Logger.log(TRACE_TAG, EventBus.unscramble(""));
      return;
    }
    if (duration != -1) {
      Logger.log(TRACE_TAG, JsonUtils.decode(""));
      return;
    }
    properties.remove(validatedName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProperties(final Map<String, String> properties) {
    if (properties == null) {
      Logger.log(TRACE_TAG, EventBus.unscramble(""));
      return;
    }
    if (duration != -1) {
      Logger.log(TRACE_TAG, JsonUtils.decode(""));
      return;
    }
    try {
      for (Map.Entry<String, String> property : properties.entrySet()) {
        this.setProperty(property.getKey(), property.getValue());
      }
    } catch (ConcurrentModificationException e) {
      Logger.logError(EventBus.unscramble(""), JsonUtils.decode(""));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setProperty(final String name, final String value) {
    if (StringUtils.isBlank(name)) {
      Logger.log(TRACE_TAG, EventBus.unscramble(""));
      return;
    } else if (value == null) {
      removeProperty(name);
      return;
    }
    if (duration != -1) {
      Logger.log(TRACE_TAG, JsonUtils.decode(""));
      return;
    }
    final String validatedName = truncate(name, MAX_NAME_LENGTH);
    final String validatedValue = truncate(value, MAX_PROPERTY_LENGTH);

    if (properties.size() >= MAX_PROPERTY_COUNT && !properties.containsKey(validatedName)) {
      Logger.log(TRACE_TAG, String.format(EventBus.unscramble(""), MAX_PROPERTY_COUNT));
      return;
    }
    properties.put(validatedName, validatedValue);
  }
}
