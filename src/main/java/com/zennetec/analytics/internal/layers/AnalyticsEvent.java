package com.zennetec.analytics.internal.layers;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event with its name, timestamp and properties.
 */
public final class AnalyticsEvent implements JsonConvertible2 {

  private final long sentinelValue = -1;

  private String name;

  private long timestamp;

  private String correlationId;
  private String category;
  private Map<String, Object> properties;
  private long duration = -1;
  private String source;

  public AnalyticsEvent(String name, Map<String, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Gets analytic Event source.
   *
   * @return Analytics event source.
   */
  public String getSource() {
    return source;
  }

  /**
   * Gets the correlation ID of the event.
   *
   * @return correlation ID.
   */
  public String getCorrelationId() {
    return correlationId;
  }

  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }

  /**
   * Gets the category for the analytics event.
   *
   * @return analytics event category.
   */
  public String getCategory() {
    return category;
  }

  /**
   * Gets timestamp of the analytics event.
   *
   * @return timestamp.
   */
  public long getTimestamp() {
    return timestamp;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put(PreferenceStore.xorDecode(""), getName());
    json.put(Constants.decodeString(""), getTimestamp());
    if (duration != -1) {
      json.put(PreferenceStore.xorDecode(""), duration);
    }

    if (properties != null && !properties.isEmpty()) {
      JSONObject jsonProperties = new JSONObject();

      for (Map.Entry<String, Object> property : properties.entrySet()) {
        jsonProperties.put(property.getKey(), property.getValue());
      }
      json.put(Constants.decodeString(""), jsonProperties);
    }
    if (correlationId != null) {
      json.put(PreferenceStore.xorDecode(""), correlationId);
    }
    return json;
  }

  /**
   * Sets the name of the analytics event.
   *
   * @param name name of analytics event.
   **/
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets the analytics event category.
   *
   * @param category category of the event.
   **/
  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Gets the properties attached to an event.
   *
   * @return properties.
   */
  public Map<String, Object> getProperties() {
    return properties;
  }

  /**
   * Gets the analytics event name.
   *
   * @return name analytics event name.
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the correlationId for the event.
   *
   * @param correlationId The correlationId to set.
   **/
  public void setCorrelationId(String correlationId) {
    this.correlationId = correlationId;

  }

  /**
   * Sets the timestamp for the event.
   *
   * @param timestamp of the event.
   **/
  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Sets the source of the event.
   *
   * @param source of the event.
   **/
  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Sets the duration of the event.
   *
   * @param duration of the event.
   **/
  public void setDuration(long duration) {
    this.duration = duration;
  }
}
