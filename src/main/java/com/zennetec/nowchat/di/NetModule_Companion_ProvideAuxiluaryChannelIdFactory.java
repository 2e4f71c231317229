/*
 * Supplies the auxiliary AMB channel id by reading auxiliaryChannelId from the session start
 * information through the NetModule companion.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetModule_Companion_ProvideAuxiluaryChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideAuxiluaryChannelIdFactory(Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // The session information may be null before a session starts. The companion then returns
    // null, as it also does when the session carries no auxiliary channel.
    return provideAuxiluaryChannelId(startSessionInformationProvider.get());
  }

  public static NetModule_Companion_ProvideAuxiluaryChannelIdFactory create(Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideAuxiluaryChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideAuxiluaryChannelId(StartSessionInformation startSessionInformation) {
    // The result is not null-checked, so a missing channel reaches the consumer as null.
    return NetModule.Companion.provideAuxiluaryChannelId(startSessionInformation);
  }
}
