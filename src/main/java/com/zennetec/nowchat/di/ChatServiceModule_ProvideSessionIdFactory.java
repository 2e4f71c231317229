/*
 * Supplies the session id string, which the ChatServiceModule object derives from a provider of
 * the session start information.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideSessionIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider is handed over unresolved, so the session information is read only when the
    // module method asks for it.
    return provideSessionId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideSessionIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideSessionIdFactory(startSessionResponseProvider);
  }

  public static String provideSessionId(javax.inject.Provider<StartSessionInformation> startSessionResponse) {
    // The string is returned with no null check, so the module's result passes through unchanged.
    return ChatServiceModule.INSTANCE.provideSessionId(startSessionResponse);
  }
}
