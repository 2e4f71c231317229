/*
 * Dagger factory for CameraAttachmentSource, which needs no dependencies. A single factory
 * instance is shared, and every get or create call builds a new source.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class NoArgsFactory implements Factory<CameraAttachmentSource> {
  private static final class SingletonHolder {
    /**
     * The holder class creates the shared factory lazily, on the first getInstance call.
     */
    private static final NoArgsFactory INSTANCE = new NoArgsFactory();
  }

  public static NoArgsFactory getInstance() {
    return NoArgsFactory.SingletonHolder.INSTANCE;
  }

  public static CameraAttachmentSource create() {
    return new CameraAttachmentSource();
  }

  @Override
  public CameraAttachmentSource get() {
    return create();
  }
}
