/*
 * Supplies ContentExpandedManager objects with no dependencies. Each get() makes a new manager, so
 * controls share one only if the binding scopes it. create() returns a single factory kept in a
 * holder class.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized;

import dagger.internal.Factory;

public final class ContentExpandedManager_Factory implements Factory<ContentExpandedManager> {
  @Override
  public ContentExpandedManager get() {
    return newInstance();
  }

  public static ContentExpandedManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentExpandedManager newInstance() {
    return new ContentExpandedManager();
  }

  private static final class InstanceHolder {
    static final ContentExpandedManager_Factory INSTANCE = new ContentExpandedManager_Factory();
  }
}
