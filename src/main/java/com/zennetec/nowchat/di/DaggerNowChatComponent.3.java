package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.NowChatFeatureState_Factory;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository;
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo_Factory;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider_Factory;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo_Factory;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.ColorResolver_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.BrandSettingManager;
import com.zennetec.nowchat.network.BrandSettingManager_Factory;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.DefaultColorsAndStrings;
import com.zennetec.nowchat.network.DefaultColorsAndStrings_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StandardSearchResultRepo_Factory;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;
import java.util.Map;
import java.util.Set;

import lw.c;
import lw.f_2;
import lw.k;
import lw.m;

import app.network.AmbClientProvider;

import z20.a0_2;

public final class DaggerNowChatComponent {

  private static final class NowChatComponentImpl implements NowChatComponent {
    k<ActionMessageHandler> actionMessageHandlerProvider;
    k<Application> applicationProvider;
    k<AuthManager> authManagerProvider;
    k<AuthTokenRepo> authTokenRepoProvider;
    k<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;
    k<String> baseUrlProvider;
    k<ChatRepo> bindChatRepoProvider;
    k<TopicRepo> bindTopicRepoProvider;
    k<BrandSettingManager> brandSettingManagerProvider;
    k<ChatAgentStateRepository> chatAgentStateRepositoryProvider;
    k<ChatInputUiStateRepo> chatInputUiStateRepoProvider;
    k<ChatRepoImpl> chatRepoImplProvider;
    k<ChatService> chatServiceProvider;
    k<ChatSessionStateProvider> chatSessionStateProvider;
    k<ColorHelper> colorHelperProvider;
    k<ContactSupportManager> contactSupportManagerProvider;
    k<ConversationHistoryTransformer> conversationHistoryTransformerProvider;
    k<ConversationRepository> conversationRepositoryProvider;
    k<DateFormatUtils> dateFormatUtilsProvider;
    k<DefaultColorsAndStrings> defaultColorsAndStringsProvider;
    k<Boolean> disableServerBrandingProvider;
    k<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;
    k<AMBClient> getAmbClientProvider;
    k<ChatDatabase> getChatRoomDatabaseProvider;
    k<a0_2> getOkHttpClientProvider;
    k<PlatformService> getPlatformServiceProvider;
    k<IncomingMessageDispatcher> incomingMessageDispatcherProvider;
    k<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;
    k<MessageIdentifier> messageIdentifierProvider;
    k<MessageSyncService> messageSyncServiceProvider;
    k<NetworkChangeHandler> networkChangeHandlerProvider;
    k<NetworkChangeNotifier> networkChangeNotifierProvider;
    k<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider;
    k<NowChatFeatureState> nowChatFeatureStateProvider;
    k<NowChat> nowChatProvider;
    k<PlatformRepo> platformRepoProvider;
    k<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;
    k<IncomingMessageHandler> provideActionMessageHandlerProvider;
    k<Context> provideApplicationContextProvider;
    k<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;
    k<String> provideAuxiluaryChannelIdProvider;
    k<BrandingSettingsDao> provideBrandingSettingsDaoProvider;
    k<BrandingSettings> provideBrandingSettingsProvider;
    k<String> provideChannelIdProvider;
    k<Picasso> provideConfiguredPicassoProvider;
    k<String> provideConsumerAccountIdProvider;
    k<ConversationItemDao> provideConversationItemDaoProvider;
    k<String> provideDeviceIdProvider;
    k<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;
    k<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;
    k<Boolean> provideNassLlmModeProvider;
    k<com.squareup.picasso.d> providePicassoCacheProvider;
    k<Resources> provideResourcesProvider;
    k<IncomingMessageHandler> provideRichControlMessageHandlerProvider;
    k<SessionContextDao> provideSessionContextDaoProvider;
    k<SessionInformationDao> provideSessionInfoDaoProvider;
    k<StartSessionInformation> provideSessionStartMessageProvider;
    k<IncomingMessageHandler> provideSetTopActionHandlerProvider;
    k<IncomingMessageHandler> provideStreamingMessageHandlerProvider;
    k<IncomingMessageHandler> provideSystemErrorHandlerProvider;
    k<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;
    k<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;
    k<SetTopActionHandler> setTopActionHandlerProvider;
    k<StandardSearchResultRepo> standardSearchResultRepoProvider;
    k<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;
    k<StreamingMessageHandler> streamingMessageHandlerProvider;
    k<StreamingMessageRepo> streamingMessageRepoProvider;
    k<SystemErrorHandler> systemErrorHandlerProvider;
    k<SystemTopicStarter> systemTopicStarterProvider;
    k<ThemingManager> themingManagerProvider;
    k<TopicCancel> topicCancelProvider;
    k<TopicRepoImpl> topicRepoImplProvider;
    k<UnknownRichControlHandler> unknownRichControlHandlerProvider;
    k<UrlUtils> urlUtilsProvider;
    k<WebSearchStatusRepo> webSearchStatusRepoProvider;

    /**
     * Runs before initialize4, which reads incomingMessageDispatcherProvider and
     * messageDataToConversationItemTransformerProvider from here. Fields such as
     * chatAgentStateRepositoryProvider, documentQnaStatusRepoProvider and
     * messageIdentifierProvider are read at call time, so they must already be assigned; a field
     * still null here is passed on as null.
     */
    private void initialize3(AmbClientProvider ambClientProvider, NowChat chat, Application application,
        String baseUrl, Boolean disableServerBranding, NowChatLogging logging) {
      chatInputUiStateRepoProvider = lw.d.c(ChatInputUiStateRepo_Factory.create());
      k lanviToRepo = lanviToExecutionStatusRepoProvider = lw.d.c(LanviToExecutionStatusRepo_Factory.create());
      // Must be assigned before the transformer and ActionMessageHandler factories below, which
      // take this field's current value.
      chatSessionStateProvider = lw.d.c(ChatSessionStateProvider_Factory.create(chatAgentStateRepositoryProvider,
          documentQnaStatusRepoProvider, webSearchStatusRepoProvider, chatInputUiStateRepoProvider, lanviToRepo));
      // The same object is kept in the field and in a local, so later factories can take the
      // concrete type without a cast.
      MessageDataToConversationItemTransformer_Factory messageTransformerFactory = (MessageDataToConversationItemTransformer_Factory) (messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider,
          messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider,
          provideSessionContextDaoProvider, chatAgentStateRepositoryProvider, chatSessionStateProvider));
      ConversationHistoryTransformer_Factory historyTransformerFactory = (ConversationHistoryTransformer_Factory) (conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider,
          messageTransformerFactory));
      // ChatRepoImpl is built inline here and wrapped as the ChatRepo binding. The local
      // bindChatRepoFactory and the field bindChatRepoProvider are the same object, used by
      // SystemTopicStarter here and by ChatService and MessageSyncService in initialize4.
      ApplicationModule_BindChatRepoFactory bindChatRepoFactory = (ApplicationModule_BindChatRepoFactory) (bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider = lw.d.c(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider,
          provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider,
          conversationRepositoryProvider, historyTransformerFactory,
          ApplicationModule_ProvideCurrentMillisecondsFactory.create(),
          ApplicationModule_ProvideIoDispatcherFactory.create()))));
      // topicCancelProvider and startLiveAgentHandshakeProvider come from earlier setup and must
      // be non-null by now.
      SystemTopicStarter_Factory systemTopicStarterFactory = (SystemTopicStarter_Factory) (systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider,
          topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoFactory));
      provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider,
          systemTopicStarterFactory));
      // The streaming repo is created here and shared with its handler. Only the wrapped handler
      // goes into the handler set.
      provideStreamingMessageHandlerProvider = ChatServiceModule_ProvideStreamingMessageHandlerFactory.create(streamingMessageHandlerProvider = StreamingMessageHandler_Factory.create(streamingMessageRepoProvider = lw.d.c(StreamingMessageRepo_Factory.create()),
          provideConversationItemDaoProvider));
      provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider,
          NetModule_Companion_GetMoshiFactory.create()));
      // This passes the field systemTopicStarterProvider, while SystemErrorHandler above gets the
      // local. Both refer to the same factory object.
      provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider,
          systemTopicStarterProvider));
      provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider = lw.d.c(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider,
          provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(),
          chatSessionStateProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create())));
      // The repo is created before the auxiliary handler that takes it, and is also kept in a
      // field for later lookups.
      k standardSearchResultRepo = standardSearchResultRepoProvider = lw.d.c(StandardSearchResultRepo_Factory.create());
      provideAuxiliaryMessageHandlerProvider = ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory.create(auxiliaryMessageHandlerProvider = lw.d.c(AuxiliaryMessageHandler_Factory.create(provideMessageJsonAdapterProvider,
          standardSearchResultRepo)));
      // All nine incoming message handlers are collected into one set for the dispatcher
      incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider = m.a(9,
          0).a(provideLiveAgentMessageHandlerProvider).a(provideRichControlMessageHandlerProvider)
          .a(provideSystemErrorHandlerProvider).a(provideStreamingMessageHandlerProvider)
          .a(provideSetTopActionHandlerProvider).a(provideUnknownRichControlHandlerProvider)
          .a(provideAMBReflectMessageHandlerProvider).a(provideActionMessageHandlerProvider)
          .a(provideAuxiliaryMessageHandlerProvider).b(), messageIdentifierProvider,
          provideSessionContextDaoProvider);
    }

    /**
     * ChatService can only be wired after initialize3 has set incomingMessageDispatcherProvider.
     * Otherwise ChatService_Factory receives null.
     */
    private void initialize4(AmbClientProvider ambClientProvider, NowChat chat, Application application,
        String baseUrl, Boolean disableServerBranding, NowChatLogging logging) {
      // The DAO is assigned first because both the branding settings binding and ChatService below
      // take this field.
      provideBrandingSettingsDaoProvider = lw.d.c(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      provideAuxiluaryChannelIdProvider = NetModule_Companion_ProvideAuxiluaryChannelIdFactory.create(provideSessionStartMessageProvider);
      provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      k defaultColorsAndStrings = defaultColorsAndStringsProvider = lw.d.c(DefaultColorsAndStrings_Factory.create(provideApplicationContextProvider));
      // BrandSettingManager needs both the DAO-backed settings and the defaults.
      // ContactSupportManager and ThemingManager then reuse this one instance through the field.
      k brandSettingManager = brandSettingManagerProvider = lw.d.c(BrandSettingManager_Factory.create(provideBrandingSettingsProvider,
          defaultColorsAndStrings));
      contactSupportManagerProvider = lw.d.c(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider,
          getAmbClientProvider, brandSettingManager, provideResourcesProvider, provideApplicationContextProvider));
      disableServerBrandingProvider = f_2.a(disableServerBranding);
      // Delegates break the dependency cycles; their targets are set further below
      chatServiceProvider = new c<>();
      // The poller field is created empty here, before AuthManager and UnreadMessageCountRepo take
      // it. Its target is assigned only after the repo exists, since the poller factory itself
      // needs that repo.
      c unreadMessageCountPoller = (c) (unreadMessageCountPollerProvider = new c<>());
      k authManager = authManagerProvider = lw.d.c(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPoller));
      UnreadMessageCountRepo_Factory unreadMessageCountRepoFactory = (UnreadMessageCountRepo_Factory) (unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider,
          authManager, nowChatProvider, provideNassLlmModeProvider));
      // This closes the poller loop: the poller depends on the repo, and the repo depends on
      // AuthManager, which holds the empty poller field.
      c.a(unreadMessageCountPollerProvider,
          UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoFactory,
          ChatServiceModule_ProvideMainThreadHandlerFactory.create()));
      // MessageSyncService takes chatServiceProvider while its target is still unset. That target
      // is assigned just below, using this sync service, so moving this line after the next c.a
      // breaks the cycle.
      messageSyncServiceProvider = MessageSyncService_Factory.create(chatServiceProvider,
          provideSessionContextDaoProvider, getPlatformServiceProvider,
          messageDataToConversationItemTransformerProvider, bindChatRepoProvider,
          unreadMessageCountPollerProvider, provideNassLlmModeProvider);
      k nowChatFeatureState = nowChatFeatureStateProvider = lw.d.c(NowChatFeatureState_Factory.create());
      // This assigns the ChatService target. Everything handed chatServiceProvider earlier,
      // including MessageSyncService and NetworkChangeHandler below, uses this instance.
      c.a(chatServiceProvider,
          lw.d.c(ChatService_Factory.create(platformRepoProvider, getAmbClientProvider,
          incomingMessageDispatcherProvider, provideSessionInfoDaoProvider,
          provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider,
          provideAuxiluaryChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider,
          bindChatRepoProvider, messageSyncServiceProvider, provideNassLlmModeProvider, nowChatFeatureState)));
      // The notifier is built inline, and only the handler is kept behind lw.d.c.
      networkChangeHandlerProvider = lw.d.c(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider),
          provideSessionContextDaoProvider, chatServiceProvider));
      themingManagerProvider = lw.d.c(ThemingManager_Factory.create(colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create()),
          brandSettingManagerProvider, defaultColorsAndStringsProvider));
      // The Picasso cache is built from applicationProvider and must exist before the configured
      // Picasso below takes it.
      k picassoCache = providePicassoCacheProvider = lw.d.c(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      provideConfiguredPicassoProvider = lw.d.c(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider,
          getOkHttpClientProvider, picassoCache));
      // The consumer account id is derived from the session start message and is passed to
      // TopicRepoImpl as the concrete factory.
      ChatServiceModule_ProvideConsumerAccountIdFactory consumerAccountIdFactory = (ChatServiceModule_ProvideConsumerAccountIdFactory) (provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider));
      bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider,
          consumerAccountIdFactory, provideDeviceIdProvider, nowChatProvider));
      // This reads baseUrlProvider at call time, the same field ChatRepoImpl receives in
      // initialize3.
      urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
    }
  }
}
