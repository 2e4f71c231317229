/*
 * Supplies the guest session id string by handing the ChatServiceModule object a provider of the
 * session start information.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideGuestSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideGuestSessionIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider is forwarded unresolved. This leaves it to the module method to decide when, or
    // whether, the session information is fetched.
    return provideGuestSessionId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideGuestSessionIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideGuestSessionIdFactory(startSessionResponseProvider);
  }

  public static String provideGuestSessionId(javax.inject.Provider<StartSessionInformation> startSessionResponse) {
    // No null check is applied, so whatever string the module yields is returned unchanged.
    return ChatServiceModule.INSTANCE.provideGuestSessionId(startSessionResponse);
  }
}
