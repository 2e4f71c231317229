/*
 * Dagger members injector that sets the view model's filterManager field from a provider after
 * construction; injectMembers fetches one value per call, and the static method can also set the
 * field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import talronor.PerformanceTraceReporter;

public final class MapTemplateViewModelMembersInjector implements dagger.MembersInjector<MapTemplateViewModel> {
  private final javax.inject.Provider<PerformanceTraceReporter> filterManagerProvider;

  public MapTemplateViewModelMembersInjector(javax.inject.Provider<PerformanceTraceReporter> filterManagerProvider) {
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public void injectMembers(MapTemplateViewModel instance) {
    injectFilterManager(instance, filterManagerProvider.get());
  }

  public static void injectFilterManager(MapTemplateViewModel instance,
      PerformanceTraceReporter filterManager) {
    instance.filterManager = filterManager;
  }
}
