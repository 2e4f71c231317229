/*
 * Creates ParamsViewModel3 instances from six providers, one of which supplies an
 * ImageParamHolder. The constructor and create only store the providers. get() resolves them all
 * and passes the results to newInstance in constructor order.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.offline.OutboxViewModel;
import talronor.PerformanceTraceReporter;

public final class ParamsViewModelFactory implements dagger.internal.Factory<ParamsViewModel3> {
  private final dagger.internal.Provider<FormRepository> formRepositoryProvider;

  /**
   * Resolved once per get(). Unless this provider is scoped, each view model receives its own
   * holder, so its listener and image value are not shared between instances.
   */
  private final dagger.internal.Provider<ImageParamHolder> imageParamHolderProvider;

  private final dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider;

  private final dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider;

  private final dagger.internal.Provider<DocumentRepository> documentRepositoryProvider;

  private final dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider;

  public ParamsViewModelFactory(
      dagger.internal.Provider<FormRepository> formRepositoryProvider,
      dagger.internal.Provider<ImageParamHolder> imageParamHolderProvider,
      dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider,
      dagger.internal.Provider<DocumentRepository> documentRepositoryProvider,
      dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.imageParamHolderProvider = imageParamHolderProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
  }

  @Override
  public ParamsViewModel3 get() {
    // Every call builds a new ParamsViewModel3 and calls get() on all six providers in argument
    // order; no instance is cached here.
    return newInstance(formRepositoryProvider.get(), imageParamHolderProvider.get(), performanceTraceReporterProvider.get(), outboxViewModelProvider.get(), documentRepositoryProvider.get(), pendingWbaRegistryProvider.get());
  }

  /**
   * Does the same as the constructor, with no extra work.
   */
  public static ParamsViewModelFactory create(
      dagger.internal.Provider<FormRepository> formRepositoryProvider,
      dagger.internal.Provider<ImageParamHolder> imageParamHolderProvider,
      dagger.internal.Provider<PerformanceTraceReporter> performanceTraceReporterProvider,
      dagger.internal.Provider<OutboxViewModel> outboxViewModelProvider,
      dagger.internal.Provider<DocumentRepository> documentRepositoryProvider,
      dagger.internal.Provider<PendingWbaRegistry> pendingWbaRegistryProvider) {
    return new ParamsViewModelFactory(formRepositoryProvider, imageParamHolderProvider, performanceTraceReporterProvider, outboxViewModelProvider, documentRepositoryProvider, pendingWbaRegistryProvider);
  }

  /**
   * Builds a view model straight from already-resolved dependencies, passing them positionally to
   * the ParamsViewModel3 constructor.
   */
  public static ParamsViewModel3 newInstance(FormRepository formRepository,
      ImageParamHolder imageParamHolder, PerformanceTraceReporter performanceTraceReporter,
      OutboxViewModel outboxViewModel, DocumentRepository documentRepository,
      PendingWbaRegistry pendingWbaRegistry) {
    return new ParamsViewModel3(formRepository, imageParamHolder, performanceTraceReporter, outboxViewModel, documentRepository, pendingWbaRegistry);
  }
}
