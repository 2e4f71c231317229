/*
 * Supplies ChartMessages that the module's createChartMessages builds from Resources. get resolves
 * the Resources provider each time and delegates to the static provideResourceProxy.
 */
package app.di;

import android.content.res.Resources;

import app.chart.ChartMessages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceProxyFactory implements Factory<ChartMessages> {
  private final AppModule module;

  // Source of the Resources object, read on every get.
  private final Provider<Resources> resourcesProvider;

  public ResourceProxyFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChartMessages get() {
    return provideResourceProxy(module, resourcesProvider.get());
  }

  public static ResourceProxyFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourceProxyFactory(module, resourcesProvider);
  }

  public static ChartMessages provideResourceProxy(AppModule instance, Resources resources) {
    // checkNotNullFromProvides turns a null ChartMessages into a NullPointerException, so the
    // ChartMessages injected from here are never null.
    return Preconditions.checkNotNullFromProvides(instance.createChartMessages(resources));
  }
}
