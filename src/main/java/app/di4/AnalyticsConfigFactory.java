/*
 * Supplies an AnalyticsSource binding by delegating to the module's provideAnalyticsSource. get()
 * goes through the static method, so both paths share one null check.
 */
package app.di4;

import com.zennetec.sdk.analytics.source.AnalyticsSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsConfigFactory implements Factory<AnalyticsSource> {
  private final SdkProvidersModule module;

  public AnalyticsConfigFactory(SdkProvidersModule module) {
    this.module = module;
  }

  public static AnalyticsConfigFactory create(SdkProvidersModule module) {
    return new AnalyticsConfigFactory(module);
  }

  /**
   * A null from provideAnalyticsSource makes checkNotNullFromProvides throw NullPointerException
   * instead of returning it.
   */
  public static AnalyticsSource provideAnalyticsConfig(SdkProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSource());
  }

  @Override
  public AnalyticsSource get() {
    return provideAnalyticsConfig(module);
  }
}
