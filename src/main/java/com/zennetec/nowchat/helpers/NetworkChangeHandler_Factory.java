/*
 * Dagger factory for NetworkChangeHandler: get() resolves the notifier, the session-context DAO
 * and the chat service, and wraps them in a new handler. Each handler keeps its own last known
 * state, which starts at null. Its first report therefore always writes the state to the DAO and
 * never counts as a reconnect, because the sync needs a previous NOT_CONNECTED. Unregistering must
 * go through the same instance that registered, since that instance's notifier holds the callback.
 */
package com.zennetec.nowchat.helpers;

import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkChangeHandler_Factory implements Factory<NetworkChangeHandler> {
  private final Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  public NetworkChangeHandler_Factory(Provider<NetworkChangeNotifier> networkChangeNotifierProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatService> chatServiceProvider) {
    this.networkChangeNotifierProvider = networkChangeNotifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkChangeHandler get() {
    return newInstance(networkChangeNotifierProvider.get(), sessionContextDaoProvider.get(), chatServiceProvider.get());
  }

  public static NetworkChangeHandler_Factory create(Provider<NetworkChangeNotifier> networkChangeNotifierProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatService> chatServiceProvider) {
    return new NetworkChangeHandler_Factory(networkChangeNotifierProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  public static NetworkChangeHandler newInstance(NetworkChangeNotifier networkChangeNotifier, SessionContextDao sessionContextDao, ChatService chatService) {
    return new NetworkChangeHandler(networkChangeNotifier, sessionContextDao, chatService);
  }
}
