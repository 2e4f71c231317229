package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository_Factory;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo_Factory;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

import lw.f_2;

import app.network.AmbClientProvider;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that builds the chat SDK's object graph. Each dependency is held as a Provider
 * field and wired once in initialize and initialize2, so nothing is built until its get() is
 * called.
 */
public final class DaggerNowChatComponent {

  /**
   * Every Provider field here is assigned in initialize or initialize2. A field read before those
   * run is still null, so any later wiring that uses a field must come after the line that assigns
   * it.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    /**
     * Self reference handed to the subcomponent factories below. The factories it builds can then
     * reach the parent's providers without taking a reference to the enclosing method.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    Provider<NowChat> nowChatProvider;

    Provider<AuthTokenRepo> authTokenRepoProvider;

    Provider<OkHttpClientProvider> okHttpClientProvider;

    Provider<Application> applicationProvider;

    Provider<String> baseUrlProvider;

    Provider<String> getAuthorizationHeaderProvider;

    Provider<CookieStore> provideCookieDirectorProvider;

    Provider<OkHttpConfigurator> provideMamOkHttpClientBuilderSetterProvider;

    Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    Provider<OkHttpClient> getOkHttpClientProvider;

    Provider<Retrofit> getRetrofitProvider;

    Provider<PlatformService> getPlatformServiceProvider;

    /**
     * The field name carries the module's build-variant suffix, so it must match the generated
     * factory class name exactly.
     */
    Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    Provider<String> provideDeviceIdProvider;

    Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    Provider<LocationUtils> locationUtilsProvider;

    Provider<Boolean> provideNassLlmModeProvider;

    Provider<String> provideNassChannelTypeProvider;

    Provider<String> provideNassChannelIdProvider;

    Provider<String> providesNassConversationIdProvider;

    Provider<PlatformRepo> platformRepoProvider;

    Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    Provider<AssetManager> providesAssetManagerProvider;

    Provider<MessageIdentifier> messageIdentifierProvider;

    Provider<RichControlHandler> richControlHandlerProvider;

    Provider<Resources> provideResourcesProvider;

    Provider<StartSessionInformation> provideSessionStartMessageProvider;

    Provider<String> provideSessionIdProvider;

    Provider<String> provideChannelIdProvider;

    Provider<TopicCancel> topicCancelProvider;

    Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    Provider<AMBClient> getAmbClientProvider;

    Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<ConversationItemDao> provideConversationItemDaoProvider;

    Provider<ChatDatabase> getChatRoomDatabaseProvider;

    Provider<SessionContextDao> provideSessionContextDaoProvider;

    Provider<ConversationDao> provideConversationDaoProvider;

    Provider<ConversationRepository> conversationRepositoryProvider;

    Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    Provider<DateFormatUtils> dateFormatUtilsProvider;

    Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

    Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;

    Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

    /**
     * First half of the wiring: the network stack, shared preferences, device id and PlatformRepo.
     * Everything here depends only on the caller's parameters or on providers set earlier in this
     * method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AmbClientProvider ambClientProvider, final NowChat NowChatParam,
        final Application applicationParam, final String baseUrlParam,
        final Boolean nassLlmModeParam, final NowChatLogging nowChatLoggingParam) {
      // The subcomponent factory providers are anonymous classes, not scoped. Each get() returns a
      // new factory, and every factory shares this component.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(nowChatComponentImpl);
        }
      };
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(nowChatComponentImpl);
        }
      };
      this.optionSelectViewSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(nowChatComponentImpl);
        }
      };
      // Caller-supplied values such as the base URL, the NowChat instance and the Application are
      // wrapped here. These three must be set before any factory below that receives them, because
      // create() captures the field value at call time, and a null captured here stays null.
      this.baseUrlProvider = f_2.a(baseUrlParam);
      // Providers wrapped in lw.d.c are cached per component, so the same instance comes back on
      // every get(). Unwrapped factory providers build a fresh object on each get().
      this.authTokenRepoProvider = lw.d.c(AuthTokenRepo_Factory.create());
      // The authorization header provider reads authTokenRepoProvider. That field is assigned on
      // the line just above, so this order must hold.
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      this.nowChatProvider = f_2.a(NowChatParam);
      this.provideCookieDirectorProvider = lw.d.c(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = lw.d.c(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      // The guest session interceptor takes the header, NowChat, the cookie store and the base
      // URL. All four providers must already be assigned here, because the OkHttpClientProvider on
      // the next line captures this interceptor provider.
      this.guestSessionInterceptorProvider = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      // OkHttpClientProvider is not cached. Each get() builds a new one from the eight providers
      // passed in.
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProvider);
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      // The Moshi factory is created inline here and again for the message adapter. The two
      // callers do not share one provider instance.
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = f_2.a(applicationParam);
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = lw.d.c(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      // The device id is cached. The shared preferences and a random UUID provider are what it is
      // built from, so the value stays the same for as long as this component lives.
      this.provideDeviceIdProvider = lw.d.c(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      // The NASS providers read their values from the NowChat instance. The nassLlmModeParam
      // argument is not used by any wiring shown here.
      this.provideNassLlmModeProvider = ApplicationModule_ProvideNassLlmModeFactory.create(nowChatProvider);
      this.provideNassChannelTypeProvider = ApplicationModule_ProvideNassChannelTypeFactory.create(nowChatProvider);
      this.provideNassChannelIdProvider = ApplicationModule_ProvideNassChannelIdFactory.create(nowChatProvider);
      this.providesNassConversationIdProvider = ApplicationModule_ProvidesNassConversationIdFactory.create(nowChatProvider);
      // PlatformRepo depends on ten providers, all assigned above. Moving any of those lines below
      // this one would pass a null provider.
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, provideNassLlmModeProvider, provideNassChannelTypeProvider, provideNassChannelIdProvider, providesNassConversationIdProvider);
    }

    /**
     * Second half of the wiring. It uses applicationProvider and provideMessageJsonAdapterProvider
     * from initialize, so it must run after that method.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AmbClientProvider ambClientProvider,
        final NowChat NowChatParam, final Application applicationParam, final String baseUrlParam,
        final Boolean nassLlmModeParam, final NowChatLogging nowChatLoggingParam) {
      // Adapts the caller's AmbClientProvider to a Dagger provider. It is not cached here, so
      // whether the client is shared depends on the adapter.
      this.getAmbClientProvider = new GetAmbClientProvider(ambClientProvider);
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      // The chat database is cached, so every DAO below comes from a single database instance.
      this.getChatRoomDatabaseProvider = lw.d.c(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideConversationItemDaoProvider = lw.d.c(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideSessionContextDaoProvider = lw.d.c(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      // The message template map is built from assets and parsed with the JSON adapter. It is not
      // cached, so each MessageIdentifier built may load the map again.
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      this.provideSessionInfoDaoProvider = lw.d.c(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      // The session id and channel id are both derived from the session start message. That
      // message is rebuilt from the DAO on each get(), because it is not cached.
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      // TopicCancel and StartLiveAgentHandshake capture getAmbClientProvider,
      // provideSessionIdProvider and provideChannelIdProvider. Those three fields must be set
      // before these two lines.
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, getAmbClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, getAmbClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = lw.d.c(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      // Date formatting is given the default locale and device timezone as factories. These are
      // not cached, so they are read again each time a DateFormatUtils is built.
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDeviceTimezoneFactory.create());
      // The three status repositories are cached, so every consumer in this component sees the
      // same state objects.
      this.chatAgentStateRepositoryProvider = lw.d.c(ChatAgentStateRepository_Factory.create());
      this.documentQnaStatusRepoProvider = lw.d.c(DocumentQnaStatusRepo_Factory.create());
      this.webSearchStatusRepoProvider = lw.d.c(WebSearchStatusRepo_Factory.create());
    }
  }
}
