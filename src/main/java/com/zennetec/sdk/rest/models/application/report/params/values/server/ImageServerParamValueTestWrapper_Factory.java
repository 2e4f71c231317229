/*
 * Supplies ImageServerParamValueTestWrapper instances to Dagger: get delegates to newInstance,
 * which builds a new wrapper on every call, while create hands back one shared factory held in a
 * lazily initialized nested holder class.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import dagger.internal.Factory;

public final class ImageServerParamValueTestWrapper_Factory implements Factory<ImageServerParamValueTestWrapper> {
  @Override
  public ImageServerParamValueTestWrapper get() {
    return newInstance();
  }

  public static ImageServerParamValueTestWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageServerParamValueTestWrapper newInstance() {
    return new ImageServerParamValueTestWrapper();
  }

  private static final class InstanceHolder {
    static final ImageServerParamValueTestWrapper_Factory INSTANCE = new ImageServerParamValueTestWrapper_Factory();
  }
}
