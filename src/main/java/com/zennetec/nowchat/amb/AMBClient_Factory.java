/*
 * Builds AMBClient instances for the dependency injection graph. Each get pulls a
 * BayeuxClientProvider and a SessionContextDao from their providers and hands NowChat over as a
 * lazy wrapper. create stores the three providers, and newInstance is the plain constructor call
 * that get delegates to.
 */
package com.zennetec.nowchat.amb;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AMBClient_Factory implements Factory<AMBClient> {
  private final Provider<BayeuxClientProvider> clientProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  @Override
  public AMBClient get() {
    // DoubleCheck.lazy defers obtaining NowChat until the client first asks for it, then reuses
    // that one value.
    return newInstance(clientProvider.get(), DoubleCheck.lazy(nowChatProvider), sessionContextDaoProvider.get());
  }

  public AMBClient_Factory(Provider<BayeuxClientProvider> clientProvider,
      Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    this.clientProvider = clientProvider;
    this.nowChatProvider = nowChatProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  public static AMBClient_Factory create(Provider<BayeuxClientProvider> clientProvider,
      Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    return new AMBClient_Factory(clientProvider, nowChatProvider, sessionContextDaoProvider);
  }

  public static AMBClient newInstance(BayeuxClientProvider client, dagger.Lazy<NowChat> nowChatLazy,
      SessionContextDao sessionContextDao) {
    return new AMBClient(client, nowChatLazy, sessionContextDao);
  }
}
