/*
 * Builds WaitingForAgentControl objects from a single injected Resources provider, resolving it on
 * each get call and passing the value to the control's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaitingForAgentControl_Factory implements Factory<WaitingForAgentControl> {
  private final Provider<Resources> resourcesProvider;

  public WaitingForAgentControl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The Resources value is fetched anew for every control built.
   */
  @Override
  public WaitingForAgentControl get() {
    return newInstance(resourcesProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory.
   */
  public static WaitingForAgentControl_Factory create(Provider<Resources> resourcesProvider) {
    return new WaitingForAgentControl_Factory(resourcesProvider);
  }

  public static WaitingForAgentControl newInstance(Resources resources) {
    return new WaitingForAgentControl(resources);
  }
}
