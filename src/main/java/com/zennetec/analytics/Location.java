package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a geographic location.
 */
public final class Location implements JsonConvertible2 {

  /**
   * The location's latitude.
   */
  private double latitude;
  /**
   * The location's longitude.
   */
  private double longitude;
  /**
   * The location's accuracy.
   */
  private float accuracy;
  /**
   * The location's altitude.
   */
  private float altitude;

  /**
   * Creates a new location with the given latitude, longitude, accuracy and
   * altitude.
   *
   * @param latitude  the location's latitude
   * @param longitude the location's longitude
   * @param accuracy  the location's accuracy
   * @param altitude  the location's altitude
   */
  public Location(final double latitude, final double longitude, final float accuracy, final float altitude) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.altitude = altitude;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject data = new JSONObject();
    data.put(CollectionUtils.decodeXor(""), latitude);
    data.put(JsonUtils.decode(""), longitude);
    data.put(CollectionUtils.decodeXor(""), accuracy);
    data.put(JsonUtils.decode(""), altitude);
    return data;
  }
}
