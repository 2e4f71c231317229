/*
 * Supplies the consumer account id string, which the ChatServiceModule object derives from the
 * session start information.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideConsumerAccountIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideConsumerAccountIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider itself is passed on, not its value. The StartSessionInformation is therefore
    // read only when, and as often as, the module method calls get on it.
    return provideConsumerAccountId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideConsumerAccountIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
  }

  public static String provideConsumerAccountId(javax.inject.Provider<StartSessionInformation> startSessionResponse) {
    // The dagger Provider is accepted here as a javax.inject.Provider, which it must extend for
    // this to compile. The String is returned with no null check.
    return ChatServiceModule.INSTANCE.provideConsumerAccountId(startSessionResponse);
  }
}
