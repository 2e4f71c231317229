package com.zennetec.nowchat.amb;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.SessionContextDao;

import cv.a;

import pt.d;
import pt.e;

/**
 * Factory that builds AMBClient from three providers; each get() returns a new client.
 */
public final class AMBClient_Factory implements e<AMBClient> {
  private final a<BayeuxClientProvider> clientProvider;

  private final a<NowChat> nowChatProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  @Override
  public AMBClient get() {
    // NowChat is passed wrapped as a lazy handle via d.a, so it is only resolved when AMBClient
    // first asks for it, unlike the other two, which are fetched now.
    return newInstance(clientProvider.get(), d.a(nowChatProvider), sessionContextDaoProvider.get());
  }

  public AMBClient_Factory(a<BayeuxClientProvider> clientProvider,
      a<NowChat> nowChatProvider, a<SessionContextDao> sessionContextDaoProvider) {
    this.clientProvider = clientProvider;
    this.nowChatProvider = nowChatProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  public static AMBClient_Factory create(a<BayeuxClientProvider> clientProvider,
      a<NowChat> nowChatProvider, a<SessionContextDao> sessionContextDaoProvider) {
    return new AMBClient_Factory(clientProvider, nowChatProvider, sessionContextDaoProvider);
  }

  public static AMBClient newInstance(BayeuxClientProvider client, nt.a<NowChat> nowChatLazy,
      SessionContextDao sessionContextDao) {
    return new AMBClient(client, nowChatLazy, sessionContextDao);
  }
}
