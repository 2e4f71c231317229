package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.analytics.AppScopeResolver;

/**
 * Sets the one injected field of DocumentRepository, which is filled after construction.
 */
public final class DocumentRepositoryMembersInjector {
  private DocumentRepositoryMembersInjector() {
  }

  public static void injectEvents(DocumentRepository instance,
      javax.inject.Provider<AppScopeResolver> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
