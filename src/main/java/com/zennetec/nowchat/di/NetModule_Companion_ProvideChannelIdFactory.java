/*
 * Dagger factory for the chat's channel id: each get() asks its provider for the current
 * StartSessionInformation and hands it to NetModule.Companion.provideChannelId. Nothing is cached,
 * so every call reads the session information again.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetModule_Companion_ProvideChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideChannelIdFactory(Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    return provideChannelId(startSessionInformationProvider.get());
  }

  public static NetModule_Companion_ProvideChannelIdFactory create(Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideChannelIdFactory(startSessionInformationProvider);
  }

  /**
   * The module's result is returned without a null check, unlike the sibling factories, so
   * whatever the module gives reaches the caller as it is.
   */
  public static String provideChannelId(StartSessionInformation startSessionInformation) {
    return NetModule.Companion.provideChannelId(startSessionInformation);
  }
}
