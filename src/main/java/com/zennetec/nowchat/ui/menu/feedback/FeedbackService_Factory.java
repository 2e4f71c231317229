package com.zennetec.nowchat.ui.menu.feedback;

import com.zennetec.nowchat.network.PlatformService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates a FeedbackService bound to the platform service and a CoroutineDispatcher. Both are fetched
 * from their providers on every get(), so no instance is cached here.
 */
public final class FeedbackService_Factory implements Factory<FeedbackService> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackService_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedbackService get() {
    return newInstance(platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static FeedbackService_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackService_Factory(platformServiceProvider, dispatcherProvider);
  }

  /**
   * Construction path for callers that already hold both dependencies.
   */
  public static FeedbackService newInstance(PlatformService platformService,
      CoroutineDispatcher dispatcher) {
    return new FeedbackService(platformService, dispatcher);
  }
}
