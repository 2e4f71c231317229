/*
 * Turns a Resources provider into AlertBodyFormatter objects for dependency injection.
 */
package app.di;

import android.content.res.Resources;

import app.alerts.AlertBodyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AlertBodyFormatter built from Resources through the shared ResourcesModule.INSTANCE
 * instance.
 */
public final class AlertBodyFormatterFactory implements Factory<AlertBodyFormatter> {
  private final Provider<Resources> resourcesProvider;

  public AlertBodyFormatterFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AlertBodyFormatter get() {
    // Resources is pulled from its provider on every get call, then passed to the static method
    // below.
    return provideAlertBodyFormatter(resourcesProvider.get());
  }

  public static AlertBodyFormatter provideAlertBodyFormatter(Resources resources) {
    // checkNotNullFromProvides throws a NullPointerException if provideResourceHelper returns
    // null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideResourceHelper(resources));
  }
}
