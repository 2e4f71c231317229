/*
 * Dagger factory for AttachmentFactory. create returns one lazily built shared factory through the
 * holder class, while get and newInstance build a new AttachmentFactory on every call.
 */
package com.zennetec.sdk.rest.models.general;

import dagger.internal.Factory;

public final class AttachmentFactory_Factory implements Factory<AttachmentFactory> {
  @Override
  public AttachmentFactory get() {
    return newInstance();
  }

  public static AttachmentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentFactory newInstance() {
    return new AttachmentFactory();
  }

  private static final class InstanceHolder {
    static final AttachmentFactory_Factory INSTANCE = new AttachmentFactory_Factory();
  }
}
