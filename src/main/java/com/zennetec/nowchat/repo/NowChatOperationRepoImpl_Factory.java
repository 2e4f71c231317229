/*
 * Builds NowChatOperationRepoImpl for Dagger from the NowChat object. The single provider is
 * stored by the constructor or create(), and get() resolves it on each call.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NowChatOperationRepoImpl_Factory implements Factory<NowChatOperationRepoImpl> {
  private final Provider<NowChat> nowChatProvider;

  @Override
  public NowChatOperationRepoImpl get() {
    // Builds a new repo on every call; whether the NowChat instance is shared depends on the
    // provider.
    return newInstance(nowChatProvider.get());
  }

  public NowChatOperationRepoImpl_Factory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  public static NowChatOperationRepoImpl_Factory create(Provider<NowChat> nowChatProvider) {
    return new NowChatOperationRepoImpl_Factory(nowChatProvider);
  }

  public static NowChatOperationRepoImpl newInstance(NowChat nowChat) {
    return new NowChatOperationRepoImpl(nowChat);
  }
}
