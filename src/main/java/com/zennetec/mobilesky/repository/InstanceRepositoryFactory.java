/*
 * Builds ParameterDocumentManager objects for Dagger from five providers. get() resolves the
 * document repository, REST client, page builder and attachment cache at once. It passes the
 * UiRulesProcessor provider itself, so the manager decides when, and how often, to obtain a rules
 * processor. newInstance then calls the constructor with the arguments in that same order.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rules.UiRulesProcessor;

import app.referencelist.ParameterPageBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstanceRepositoryFactory implements Factory<ParameterDocumentManager> {
  private final Provider<DocumentRepository2> documentRepository2Provider;

  /**
   * Never resolved in this factory; it is handed through as a provider.
   */
  private final Provider<UiRulesProcessor> uiRulesProcessorProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<ParameterPageBuilder> pageBuilderProvider;

  private final Provider<InputActionAttachmentCache> attachmentCacheProvider;

  public InstanceRepositoryFactory(Provider<DocumentRepository2> documentRepository2Provider,
      Provider<UiRulesProcessor> uiRulesProcessorProvider,
      Provider<RestClient> restClientProvider, Provider<ParameterPageBuilder> pageBuilderProvider,
      Provider<InputActionAttachmentCache> attachmentCacheProvider) {
    this.documentRepository2Provider = documentRepository2Provider;
    this.uiRulesProcessorProvider = uiRulesProcessorProvider;
    this.restClientProvider = restClientProvider;
    this.pageBuilderProvider = pageBuilderProvider;
    this.attachmentCacheProvider = attachmentCacheProvider;
  }

  /**
   * Each call resolves four providers and builds a new manager. The rules-processor provider goes
   * in unresolved where newInstance expects a javax.inject.Provider, which the dagger.internal
   * provider satisfies.
   */
  @Override
  public ParameterDocumentManager get() {
    return newInstance(documentRepository2Provider.get(), uiRulesProcessorProvider, restClientProvider.get(), pageBuilderProvider.get(), attachmentCacheProvider.get());
  }

  public static InstanceRepositoryFactory create(
      Provider<DocumentRepository2> documentRepository2Provider,
      Provider<UiRulesProcessor> uiRulesProcessorProvider,
      Provider<RestClient> restClientProvider, Provider<ParameterPageBuilder> pageBuilderProvider,
      Provider<InputActionAttachmentCache> attachmentCacheProvider) {
    return new InstanceRepositoryFactory(documentRepository2Provider, uiRulesProcessorProvider, restClientProvider, pageBuilderProvider, attachmentCacheProvider);
  }

  /**
   * The second parameter is a javax.inject.Provider, so a caller outside Dagger can pass any
   * standard provider rather than a resolved UiRulesProcessor; the argument order here is the
   * constructor's.
   */
  public static ParameterDocumentManager newInstance(DocumentRepository2 documentRepository2,
      javax.inject.Provider<UiRulesProcessor> uiRulesProcessorProvider, RestClient session,
      ParameterPageBuilder pageBuilder, InputActionAttachmentCache attachmentCache) {
    return new ParameterDocumentManager(documentRepository2, uiRulesProcessorProvider, session, pageBuilder, attachmentCache);
  }
}
