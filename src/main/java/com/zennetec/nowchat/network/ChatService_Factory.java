/*
 * Builds a ChatService for dependency injection from fourteen inputs, each passed in one of four
 * forms. PlatformRepo and AMBClient go in as dagger.Lazy. The channel id, auxiliary channel id and
 * nassEnabled flag go in as providers. The branding switch is a plain boolean, and the rest are
 * instances resolved during get(). create() and the constructor only store the providers, so no
 * dependency is touched before get().
 */
package com.zennetec.nowchat.network;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<PlatformRepo> platformRepoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

  /**
   * Supplies a SessionInformationDao, and the next field supplies a BrandingSettingsDao;
   * ChatService receives them as sessionInformation and brandingSettings.
   */
  private final Provider<SessionInformationDao> sessionInformationProvider;

  private final Provider<BrandingSettingsDao> brandingSettingsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> channelIdProviderProvider;

  private final Provider<String> auxiliaryChannelIdProviderProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  /**
   * The Boolean is unboxed during get(), so the ChatService keeps the value the provider gave at
   * construction. A null from the provider would throw NullPointerException at that point.
   */
  private final Provider<Boolean> disableBrandingSettingsProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<MessageSyncService> messageSyncServiceProvider;

  /**
   * This provider is passed on unresolved, so ChatService can read the flag each time it calls
   * get() instead of fixing it at construction.
   */
  private final Provider<Boolean> nassEnabledProviderProvider;

  private final Provider<NowChatFeatureState> nowChatFeatureStateProvider;

  public ChatService_Factory(Provider<PlatformRepo> platformRepoProvider, Provider<AMBClient> ambClientProvider, Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider, Provider<SessionInformationDao> sessionInformationProvider, Provider<BrandingSettingsDao> brandingSettingsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProviderProvider, Provider<String> auxiliaryChannelIdProviderProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider, Provider<MessageSyncService> messageSyncServiceProvider, Provider<Boolean> nassEnabledProviderProvider, Provider<NowChatFeatureState> nowChatFeatureStateProvider) {
    this.platformRepoProvider = platformRepoProvider;
    this.ambClientProvider = ambClientProvider;
    this.incomingMessageDispatcherProvider = incomingMessageDispatcherProvider;
    this.sessionInformationProvider = sessionInformationProvider;
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.channelIdProviderProvider = channelIdProviderProvider;
    this.auxiliaryChannelIdProviderProvider = auxiliaryChannelIdProviderProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.disableBrandingSettingsProvider = disableBrandingSettingsProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.messageSyncServiceProvider = messageSyncServiceProvider;
    this.nassEnabledProviderProvider = nassEnabledProviderProvider;
    this.nowChatFeatureStateProvider = nowChatFeatureStateProvider;
  }

  @Override
  public ChatService get() {
    // DoubleCheck.lazy wraps the PlatformRepo and AMBClient providers, so neither is obtained
    // while ChatService is built. The first Lazy.get() resolves each one, and later calls return
    // the same object. The two channel id providers and the nassEnabled provider pass through
    // unresolved, and every other input is fetched now. Each get() therefore builds a new
    // ChatService, with fresh instances wherever those bindings hand out new objects.
    return newInstance(DoubleCheck.lazy(platformRepoProvider), DoubleCheck.lazy(ambClientProvider), incomingMessageDispatcherProvider.get(), sessionInformationProvider.get(), brandingSettingsProvider.get(), sessionContextDaoProvider.get(), channelIdProviderProvider, auxiliaryChannelIdProviderProvider, contactSupportManagerProvider.get(), disableBrandingSettingsProvider.get(), chatRepoProvider.get(), messageSyncServiceProvider.get(), nassEnabledProviderProvider, nowChatFeatureStateProvider.get());
  }

  public static ChatService_Factory create(Provider<PlatformRepo> platformRepoProvider, Provider<AMBClient> ambClientProvider, Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider, Provider<SessionInformationDao> sessionInformationProvider, Provider<BrandingSettingsDao> brandingSettingsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProviderProvider, Provider<String> auxiliaryChannelIdProviderProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider, Provider<MessageSyncService> messageSyncServiceProvider, Provider<Boolean> nassEnabledProviderProvider, Provider<NowChatFeatureState> nowChatFeatureStateProvider) {
    return new ChatService_Factory(platformRepoProvider, ambClientProvider, incomingMessageDispatcherProvider, sessionInformationProvider, brandingSettingsProvider, sessionContextDaoProvider, channelIdProviderProvider, auxiliaryChannelIdProviderProvider, contactSupportManagerProvider, disableBrandingSettingsProvider, chatRepoProvider, messageSyncServiceProvider, nassEnabledProviderProvider, nowChatFeatureStateProvider);
  }

  /**
   * Parameters are positional and several share a type, including two
   * javax.inject.Provider<String>. Swapping channelIdProvider and auxiliaryChannelIdProvider here
   * or in the constructor would still compile but give each channel the other's id.
   */
  public static ChatService newInstance(dagger.Lazy<PlatformRepo> platformRepo, dagger.Lazy<AMBClient> ambClient, IncomingMessageDispatcher incomingMessageDispatcher, SessionInformationDao sessionInformation, BrandingSettingsDao brandingSettings, SessionContextDao sessionContextDao, javax.inject.Provider<String> channelIdProvider, javax.inject.Provider<String> auxiliaryChannelIdProvider, ContactSupportManager contactSupportManager, boolean disableBrandingSettings, ChatRepo chatRepo, MessageSyncService messageSyncService, javax.inject.Provider<Boolean> nassEnabledProvider, NowChatFeatureState nowChatFeatureState) {
    return new ChatService(platformRepo, ambClient, incomingMessageDispatcher, sessionInformation, brandingSettings, sessionContextDao, channelIdProvider, auxiliaryChannelIdProvider, contactSupportManager, disableBrandingSettings, chatRepo, messageSyncService, nassEnabledProvider, nowChatFeatureState);
  }
}
