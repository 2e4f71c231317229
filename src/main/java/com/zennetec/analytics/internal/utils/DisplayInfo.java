package com.zennetec.analytics.internal.utils;

/** The rotation of the display; DEFAULT before it was read, UNKNOWN when it could not be. */
public enum DisplayInfo {
  DEFAULT,
  UNKNOWN,
  ROTATION_0,
  ROTATION_90,
  ROTATION_180,
  ROTATION_270
}
