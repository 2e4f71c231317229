package com.zennetec.nowchat;

import android.os.Handler;

import com.zennetec.nowchat.repo.UnreadMessageCountRepo;

import lw.e_2;
import lw.k;

public final class UnreadMessageCountPoller_Factory implements e_2<UnreadMessageCountPoller> {
  private final k<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

  private final k<Handler> handlerProvider;

  public UnreadMessageCountPoller_Factory(
      k<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      k<Handler> handlerProvider) {
    this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UnreadMessageCountPoller get() {
    return newInstance(unreadMessageCountRepoProvider.get(), handlerProvider.get());
  }

  public static UnreadMessageCountPoller_Factory create(
      k<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      k<Handler> handlerProvider) {
    return new UnreadMessageCountPoller_Factory(unreadMessageCountRepoProvider, handlerProvider);
  }

  public static UnreadMessageCountPoller newInstance(UnreadMessageCountRepo unreadMessageCountRepo,
      Handler handler) {
    return new UnreadMessageCountPoller(unreadMessageCountRepo, handler);
  }
}
