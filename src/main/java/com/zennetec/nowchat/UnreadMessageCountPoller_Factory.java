/*
 * Builds an UnreadMessageCountPoller from a repository and a Handler. The factory caches nothing:
 * each get() reads both providers and constructs a new poller.
 */
package com.zennetec.nowchat;

import android.os.Handler;

import com.zennetec.nowchat.repo.UnreadMessageCountRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnreadMessageCountPoller_Factory implements Factory<UnreadMessageCountPoller> {
  private final Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

  private final Provider<Handler> handlerProvider;

  public UnreadMessageCountPoller_Factory(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> handlerProvider) {
    this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UnreadMessageCountPoller get() {
    return newInstance(unreadMessageCountRepoProvider.get(), handlerProvider.get());
  }

  public static UnreadMessageCountPoller_Factory create(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> handlerProvider) {
    return new UnreadMessageCountPoller_Factory(unreadMessageCountRepoProvider, handlerProvider);
  }

  /**
   * Takes already-resolved objects, bypassing the providers, and calls the poller's constructor
   * directly.
   */
  public static UnreadMessageCountPoller newInstance(UnreadMessageCountRepo unreadMessageCountRepo,
      Handler handler) {
    return new UnreadMessageCountPoller(unreadMessageCountRepo, handler);
  }
}
