/*
 * Dagger members injector for FiltersListViewModel: injectMembers takes one value from each of its
 * two providers and writes them into the view model's sdkManager and documentRepository fields.
 * fetchFilters in the view model needs both, so injection must happen before it runs; the fields
 * are written directly and must stay visible from this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.ApiVersion;

import dagger.MembersInjector;

public final class FiltersListViewModelInjector
    implements MembersInjector<FiltersListViewModel> {
  private final javax.inject.Provider<ApiVersion> sdkManagerProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

  public FiltersListViewModelInjector(javax.inject.Provider<ApiVersion> sdkManagerProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public void injectMembers(FiltersListViewModel instance) {
    injectSdkManager(instance, sdkManagerProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
  }

  public static void injectSdkManager(
        FiltersListViewModel instance, ApiVersion ApiVersion) {
    instance.sdkManager = ApiVersion;
  }

  public static void injectDocumentRepository(
      FiltersListViewModel instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }
}
