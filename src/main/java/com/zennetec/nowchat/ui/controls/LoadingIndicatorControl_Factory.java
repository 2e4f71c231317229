/*
 * Supplies LoadingIndicatorControl instances by holding a provider for ProgressViewBuilderFactory
 * and one for Resources; each get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.zennetec.nowchat.ui.controls;

import android.content.res.Resources;

import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadingIndicatorControl_Factory implements Factory<LoadingIndicatorControl> {
  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LoadingIndicatorControl_Factory(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingIndicatorControl get() {
    // Resolves both providers once per call, progress view factory first, so each get() yields a
    // new control.
    return newInstance(progressViewFactoryProvider.get(), resourcesProvider.get());
  }

  public static LoadingIndicatorControl_Factory create(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new LoadingIndicatorControl_Factory(progressViewFactoryProvider, resourcesProvider);
  }

  public static LoadingIndicatorControl newInstance(ProgressViewBuilderFactory progressViewFactory,
      Resources resources) {
    return new LoadingIndicatorControl(progressViewFactory, resources);
  }
}
