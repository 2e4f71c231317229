package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.ApiVersion;

import dagger.MembersInjector;

public final class FiltersListViewModelInjector
    implements MembersInjector<FiltersListViewModel> {
  public static void injectSdkManager(
        FiltersListViewModel instance, ApiVersion ApiVersion) {
    instance.sdkManager = ApiVersion;
  }

  public static void injectDocumentRepository(
      FiltersListViewModel instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }
}
