package com.zennetec.mobilesky.ui.params;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.offline.OutboxViewModel;
import talronor.PerformanceTraceReporter;

/**
 * Builds ParamsViewModel3 by pulling each dependency from its provider on every get call, so each
 * call creates a new view model.
 */
public final class ParamsViewModelFactory implements lw.e_2<ParamsViewModel3> {
  private final lw.k<FormRepository> formRepositoryProvider;

  private final lw.k<ImageParamHolder> imageParamHolderProvider;

  private final lw.k<PerformanceTraceReporter> performanceTraceReporterProvider;

  private final lw.k<OutboxViewModel> outboxViewModelProvider;

  private final lw.k<DocumentRepository> documentRepositoryProvider;

  private final lw.k<PendingWbaRegistry> pendingWbaRegistryProvider;

  public ParamsViewModelFactory(
      lw.k<FormRepository> formRepositoryProvider,
      lw.k<ImageParamHolder> imageParamHolderProvider,
      lw.k<PerformanceTraceReporter> performanceTraceReporterProvider,
      lw.k<OutboxViewModel> outboxViewModelProvider,
      lw.k<DocumentRepository> documentRepositoryProvider,
      lw.k<PendingWbaRegistry> pendingWbaRegistryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.imageParamHolderProvider = imageParamHolderProvider;
    this.performanceTraceReporterProvider = performanceTraceReporterProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.pendingWbaRegistryProvider = pendingWbaRegistryProvider;
  }

  /**
   * Dependencies are fetched fresh on each call, so scoping is decided by the providers, not here.
   */
  @Override
  public ParamsViewModel3 get() {
    return newInstance(formRepositoryProvider.get(), imageParamHolderProvider.get(), performanceTraceReporterProvider.get(), outboxViewModelProvider.get(), documentRepositoryProvider.get(), pendingWbaRegistryProvider.get());
  }

  public static ParamsViewModelFactory create(
      lw.k<FormRepository> formRepositoryProvider,
      lw.k<ImageParamHolder> imageParamHolderProvider,
      lw.k<PerformanceTraceReporter> performanceTraceReporterProvider,
      lw.k<OutboxViewModel> outboxViewModelProvider,
      lw.k<DocumentRepository> documentRepositoryProvider,
      lw.k<PendingWbaRegistry> pendingWbaRegistryProvider) {
    return new ParamsViewModelFactory(formRepositoryProvider, imageParamHolderProvider, performanceTraceReporterProvider, outboxViewModelProvider, documentRepositoryProvider, pendingWbaRegistryProvider);
  }

  /**
   * Lets callers build the view model directly from already-resolved dependencies without going
   * through providers.
   */
  public static ParamsViewModel3 newInstance(FormRepository formRepository,
      ImageParamHolder imageParamHolder, PerformanceTraceReporter performanceTraceReporter,
      OutboxViewModel outboxViewModel, DocumentRepository documentRepository,
      PendingWbaRegistry pendingWbaRegistry) {
    return new ParamsViewModel3(formRepository, imageParamHolder, performanceTraceReporter, outboxViewModel, documentRepository, pendingWbaRegistry);
  }
}
