/*
 * Supplies ReferenceListRepository objects to Dagger. Of its four providers, get() resolves only
 * the ApiVersion and SgvItemMapper ones. The UiRulesProcessor and ParameterReferenceSource
 * providers are passed on unresolved, so the repository gets a handle for obtaining those later
 * rather than an instance.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.ParameterReferenceSource;
import com.zennetec.sdk.rules.UiRulesProcessor;

import com.zennetec.mobilesky.utils.SgvItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageRepositoryFactory implements Factory<ReferenceListRepository> {
  private final Provider<UiRulesProcessor> uiRulesProcessorProvider;

  /**
   * Resolved on every get(), so each repository holds the ApiVersion value that was current when
   * it was built.
   */
  private final Provider<ApiVersion> apiVersionProvider;

  private final Provider<ParameterReferenceSource> parameterReferenceSourceProvider;

  private final Provider<SgvItemMapper> sgvItemMapperProvider;

  public MessageRepositoryFactory(Provider<UiRulesProcessor> uiRulesProcessorProvider,
      Provider<ApiVersion> apiVersionProvider,
      Provider<ParameterReferenceSource> parameterReferenceSourceProvider,
      Provider<SgvItemMapper> sgvItemMapperProvider) {
    this.uiRulesProcessorProvider = uiRulesProcessorProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.parameterReferenceSourceProvider = parameterReferenceSourceProvider;
    this.sgvItemMapperProvider = sgvItemMapperProvider;
  }

  /**
   * The order is fixed: rules-processor provider, resolved ApiVersion, reference-source provider,
   * resolved mapper. Swapping the two providers would not compile because their element types
   * differ.
   */
  @Override
  public ReferenceListRepository get() {
    return newInstance(uiRulesProcessorProvider, apiVersionProvider.get(), parameterReferenceSourceProvider, sgvItemMapperProvider.get());
  }

  public static MessageRepositoryFactory create(
      Provider<UiRulesProcessor> uiRulesProcessorProvider, Provider<ApiVersion> apiVersionProvider,
      Provider<ParameterReferenceSource> parameterReferenceSourceProvider,
      Provider<SgvItemMapper> sgvItemMapperProvider) {
    return new MessageRepositoryFactory(uiRulesProcessorProvider, apiVersionProvider, parameterReferenceSourceProvider, sgvItemMapperProvider);
  }

  /**
   * Builds the repository outside the factory; both provider parameters use the javax.inject type,
   * which the dagger.internal providers held above satisfy.
   */
  public static ReferenceListRepository newInstance(
      javax.inject.Provider<UiRulesProcessor> uiRulesProcessorProvider, ApiVersion apiVersion,
      javax.inject.Provider<ParameterReferenceSource> parameterReferenceSourceProvider,
      SgvItemMapper sgvItemMapper) {
    return new ReferenceListRepository(uiRulesProcessorProvider, apiVersion, parameterReferenceSourceProvider, sgvItemMapper);
  }
}
