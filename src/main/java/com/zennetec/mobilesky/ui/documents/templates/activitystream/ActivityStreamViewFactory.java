/*
 * Supplies ActivityStreamProvider objects for injection: get and provide each build a new one,
 * while getInstance returns one shared factory created lazily by the holder class.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.internal.Factory;

public final class ActivityStreamViewFactory implements Factory<ActivityStreamProvider> {
  @Override
  public ActivityStreamProvider get() {
    return provide();
  }

  public static ActivityStreamViewFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityStreamProvider provide() {
    return new ActivityStreamProvider();
  }

  private static final class InstanceHolder {
    static final ActivityStreamViewFactory INSTANCE = new ActivityStreamViewFactory();
  }
}
