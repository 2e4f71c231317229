/*
 * Supplies ChartReportRepository objects to Dagger. On each get() it resolves a RestClient, the
 * Android Resources and a PerformanceTraceReporter, and passes them in that order through
 * newInstance to the constructor.
 */
package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import com.zennetec.sdk.RestClient;

import talronor.PerformanceTraceReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceRepositoryFactory implements Factory<ChartReportRepository> {
  private final Provider<RestClient> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The PerformanceTraceReporter it yields reaches the repository as the utils argument.
   */
  private final Provider<PerformanceTraceReporter> utilsProvider;

  public ResourceRepositoryFactory(Provider<RestClient> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<PerformanceTraceReporter> utilsProvider) {
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Every call builds a new repository with the Resources instance its provider returns at that
   * moment; the repository keeps that instance.
   */
  @Override
  public ChartReportRepository get() {
    return newInstance(sessionProvider.get(), resourcesProvider.get(), utilsProvider.get());
  }

  public static ResourceRepositoryFactory create(Provider<RestClient> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<PerformanceTraceReporter> utilsProvider) {
    return new ResourceRepositoryFactory(sessionProvider, resourcesProvider, utilsProvider);
  }

  public static ChartReportRepository newInstance(RestClient session, Resources resources,
      PerformanceTraceReporter utils) {
    return new ChartReportRepository(session, resources, utils);
  }
}
