/*
 * Supplies LanviToSearchService instances through Dagger's Factory interface. The constructor and
 * create only store nine Providers. Each get() pulls one value from every Provider and passes them
 * to newInstance, which calls the LanviToSearchService constructor. newInstance can also be called
 * directly when the dependencies are already resolved. The factory keeps no state besides the
 * Providers.
 */
package com.zennetec.sdk.lanvito;

import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback;

import amb.AmbService;

import lanvito.feedback.LanviToAnalyticsService;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Assembles a LanviToSearchService from nine dependencies and creates a new service on every
 * get().
 */
public final class LanviToChatFactory implements Factory<LanviToSearchService> {
  /**
   * Supplies the AmbService that becomes the service's first argument, session.
   */
  private final Provider<AmbService> sessionProvider;
  
  /**
   * Supplies the ResponseParser argument.
   */
  private final Provider<ResponseParser> clientProvider;
  
  private final Provider<LanviToResultMapper> searchProvider;
  
  private final Provider<AisChannelProvider> serviceProvider;
  
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  
  private final Provider<ContentExpandedCallback> callbackProvider;
  
  /**
   * Boxed id source; get() unboxes it with longValue(), so a null from this Provider throws
   * NullPointerException.
   */
  private final Provider<Long> idProvider;
  
  private final Provider<StreamingMessageRepo> repoProvider;
  
  /**
   * Supplies the LanviToAnalyticsService, the last constructor argument.
   */
  private final Provider<LanviToAnalyticsService> streamProvider;
  
  public LanviToChatFactory(Provider<AmbService> sessionProvider, Provider<ResponseParser> clientProvider, Provider<LanviToResultMapper> searchProvider, Provider<AisChannelProvider> serviceProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ContentExpandedCallback> callbackProvider, Provider<Long> idProvider, Provider<StreamingMessageRepo> repoProvider, Provider<LanviToAnalyticsService> streamProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.searchProvider = searchProvider;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.callbackProvider = callbackProvider;
    this.idProvider = idProvider;
    this.repoProvider = repoProvider;
    this.streamProvider = streamProvider;
  }
  
  public static LanviToChatFactory create(Provider<AmbService> sessionProvider, Provider<ResponseParser> clientProvider, Provider<LanviToResultMapper> searchProvider, Provider<AisChannelProvider> serviceProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ContentExpandedCallback> callbackProvider, Provider<Long> idProvider, Provider<StreamingMessageRepo> repoProvider, Provider<LanviToAnalyticsService> streamProvider) {
    return new LanviToChatFactory(sessionProvider, clientProvider, searchProvider, serviceProvider, dispatcherProvider, callbackProvider, idProvider, repoProvider, streamProvider);
  }
  
  /**
   * Takes id as a primitive long, so callers that bypass the Providers pass it already unboxed;
   * the argument order mirrors the LanviToSearchService constructor.
   */
  public static LanviToSearchService newInstance(AmbService session, ResponseParser responseParser, LanviToResultMapper resultMapper, AisChannelProvider channelProvider, CoroutineDispatcher dispatcher, ContentExpandedCallback contentExpandedCallback, long id, StreamingMessageRepo streamingMessageRepo, LanviToAnalyticsService analyticsService) {
    return new LanviToSearchService(session, responseParser, resultMapper, channelProvider, dispatcher, contentExpandedCallback, id, streamingMessageRepo, analyticsService);
  }
  
  @Override
  public LanviToSearchService get() {
    // Java evaluates the arguments left to right, so each Provider is queried once per get() in
    // constructor order; whether two services share a dependency depends only on what each
    // Provider returns.
    return newInstance(this.sessionProvider.get(), this.clientProvider.get(), this.searchProvider.get(), this.serviceProvider.get(), this.dispatcherProvider.get(), this.callbackProvider.get(), this.idProvider.get().longValue(), this.repoProvider.get(), this.streamProvider.get());
  }
}
