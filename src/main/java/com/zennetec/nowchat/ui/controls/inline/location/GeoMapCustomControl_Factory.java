package com.zennetec.nowchat.ui.controls.inline.location;

import dagger.internal.Factory;

/**
 * Factory for a control with no dependencies; every get() returns a fresh GeoMapCustomControl.
 */
public final class GeoMapCustomControl_Factory implements Factory<GeoMapCustomControl> {
  @Override
  public GeoMapCustomControl get() {
    return newInstance();
  }

  public static GeoMapCustomControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoMapCustomControl newInstance() {
    return new GeoMapCustomControl();
  }

  /**
   * The holder class delays creating the shared factory until create() is first called, and class
   * loading makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final GeoMapCustomControl_Factory INSTANCE = new GeoMapCustomControl_Factory();
  }
}
