package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.SpeechRecognizer;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.unit.Density;

import app.network.AmbClientProvider;
import app.support.CookieStore;
import app.ui.theme.ThemeColors;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer_Factory;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor_Factory;
import com.zennetec.nowchat.utilities.AttachmentLauncher;
import com.zennetec.nowchat.utilities.AttachmentLauncher_Factory;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.ClipboardHandler_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster_Factory;
import com.squareup.moshi.JsonAdapter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lw.h;
import lw.j;
import lw.k;

import py.s;
import z20.l;

/**
 * Wiring for the chat SDK: one component instance holds every provider field below, so each
 * binding is shared by all objects this component injects.
 */
public final class DaggerNowChatComponent {

    /**
     * Providers are assigned across several initialize steps in dependency order; a provider field
     * read before it is assigned is passed on as null, so a new binding must go after everything
     * it depends on.
     */
    private static final class NowChatComponentImpl implements NowChatComponent {
        k<AccessibilityStateMonitor> accessibilityStateMonitorProvider;
        k<Application> applicationProvider;
        k<AttachmentLauncher> attachmentLauncherProvider;
        k<AuthManager> authManagerProvider;
        k<String> baseUrlProvider;
        k<ChatRepo> bindChatRepoProvider;
        k<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;
        k<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;
        k<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;
        k<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;
        k<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;
        k<ChatRepoImpl> chatRepoImplProvider;
        k<ChatService> chatServiceProvider;
        k<ClipDataBuilderProxy> clipDataBuilderProxyProvider;
        k<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;
        k<ClipboardHandler> clipboardHandlerProvider;
        k<ContentExpandedManager> contentExpandedManagerProvider;
        k<FallbackOutputCard> fallbackOutputCardProvider;
        k<FeedbackService> feedbackServiceProvider;
        k<FeedbackUIHandler> feedbackUIHandlerProvider;
        k<FileOperationRepoImpl> fileOperationRepoImplProvider;
        k<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;
        k<String> getAuthorizationHeaderProvider;
        k<ChatDatabase> getChatRoomDatabaseProvider;
        k<PlatformService> getPlatformServiceProvider;
        k<LinkLauncher> linkLauncherProvider;
        k<ListPickerRepo> listPickerRepoProvider;
        k<ListPickerTransformer> listPickerTransformerProvider;
        k<LongClickMenuManager> longClickMenuManagerProvider;
        k<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;
        k<NetworkChangeHandler> networkChangeHandlerProvider;
        k<NowChatFeatureState> nowChatFeatureStateProvider;
        k<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;
        k<NowChat> nowChatProvider;
        k<OkHttpClientProvider> okHttpClientProvider;
        k<OutputCardTransformer> outputCardTransformerProvider;
        k<AccessibilityManager> provideAccessibilityManagerProvider;
        k<Context> provideApplicationContextProvider;
        k<String> provideChannelIdProvider;
        k<ClipboardManager> provideClipboardManagerProvider;
        k<ContentResolver> provideContentResolverProvider;
        k<ConversationItemDao> provideConversationItemDaoProvider;
        k<CookieStore> provideCookieDirectorProvider;
        k<String> provideGuestSessionIdProvider;
        k<Boolean> provideLlmModeProvider;
        k<s<Long, TimeUnit>> provideMessageDelayIntervalProvider;
        k<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;
        k<Boolean> provideNassLlmModeProvider;
        k<NowChatCallback> provideNowChatCallbackProvider;
        k<Configuration> provideResConfigurationProvider;
        k<Resources> provideResourcesProvider;
        k<SessionContextDao> provideSessionContextDaoProvider;
        k<SessionContext> provideSessionContextProvider;
        k<String> provideSessionIdProvider;
        k<StartSessionInformation> provideSessionStartMessageProvider;
        k<SpeechRecognizer> provideSpeechRecognizerProvider;
        k<Context> providesContextProvider;
        k<Density> providesDensityProvider;
        k<FileUploadActionRepo> providesFileUploadRepoProvider;
        k<QACardNDSOutputCard> qACardNDSOutputCardProvider;
        k<RecordCardNDSOutputCard> recordCardNDSOutputCardProvider;
        k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;
        k<StandardSearchResultRepo> standardSearchResultRepoProvider;
        k<StreamingMessageRepo> streamingMessageRepoProvider;
        k<StreamingResponseTransformer> streamingResponseTransformerProvider;
        k<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;
        k<TextToSpeechHelper> textToSpeechHelperProvider;
        k<ThemeColorsImpl> themeColorsImplProvider;
        k<ThemingManager> themingManagerProvider;
        k<TopicCategoryRepo> topicCategoryRepoProvider;
        k<UrlUtils> urlUtilsProvider;
        private final Application application;
        private final AmbClientProvider aMBComponent;

        /**
         * Every provider referenced here must already be assigned, such as the resources, theming,
         * DAO, chat repo, platform service and NowChat providers; this step depends on that
         * ordering. Its parameters are unused and are passed only so that all initialize steps
         * share one signature.
         */
        private void initialize5(final AmbClientProvider aMBComponent, final NowChat chat,
            final Application application, final String baseUrl, final Boolean displaySystemTime,
            final NowChatLogging logging) {
          // Built before the card map because the same provider is both the "DefaultOutputCard"
          // entry and the separate fallback given to the output card transformer.
          this.fallbackOutputCardProvider = lw.d.c(FallbackOutputCard_Factory.create(provideResourcesProvider));
          this.catalogCardNDSOutputCardProvider = lw.d.c(CatalogCardNDSOutputCard_Factory.create());
          this.gAIQACardNDSOutputCardProvider = lw.d.c(GAIQACardNDSOutputCard_Factory.create(themingManagerProvider));
          this.qACardNDSOutputCardProvider = lw.d.c(QACardNDSOutputCard_Factory.create());
          this.recordCardNDSOutputCardProvider = lw.d.c(RecordCardNDSOutputCard_Factory.create());
          // Keys are the card type names looked up at render time, and a renamed key stops that
          // card type from resolving. The 6 passed first matches the six entries, so a new card
          // means changing both. SkillCardNDS is the only entry whose factory is passed without
          // wrapping.
          this.mapOfStringAndOutputCardProvider = h.b(6).c("DefaultOutputCard", fallbackOutputCardProvider).c("CatalogCardNDS", catalogCardNDSOutputCardProvider).c("GAIQACardNDS", gAIQACardNDSOutputCardProvider).c("QACardNDS", qACardNDSOutputCardProvider).c("SkillCardNDS", SkillCardNDSOutputCard_Factory.create()).c("RecordCardNDS", recordCardNDSOutputCardProvider).b();
          // Not wrapped, so a fresh builder comes from each request, unlike the wrapped providers
          // around it.
          this.clipboardConversationStringBuilderProvider = ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
          this.provideClipboardManagerProvider = lw.d.c(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
          this.clipDataBuilderProxyProvider = lw.d.c(ClipDataBuilderProxy_Factory.create());
          this.clipboardHandlerProvider = ClipboardHandler_Factory.create(provideClipboardManagerProvider, clipDataBuilderProxyProvider);
          // Gets its own IO dispatcher factory from each create call, not a shared field; the same
          // applies at every other use of the dispatcher below.
          this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
          // The guest session id comes from the session start message, so it is only meaningful
          // after that message provider can supply a value.
          this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
          // Needs the feedback service, chat repo, guest session id and NowChat providers assigned
          // above or earlier, all before the long-click menu that depends on it.
          this.feedbackUIHandlerProvider = lw.d.c(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
          // Must follow the feedback handler and clipboard handler, which it takes as inputs.
          this.longClickMenuManagerProvider = lw.d.c(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
          // Must follow the long-click menu manager; the list picker transformer on the next line
          // depends on this one.
          this.synthesizedResponseTransformerProvider = lw.d.c(SynthesizedResponseTransformer_Factory.create(provideMessageJsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, NetModule_Companion_GetMoshiFactory.create(), provideNassLlmModeProvider));
          // Takes both the card map and the synthesized transformer, so it has to stay after both.
          this.listPickerTransformerProvider = lw.d.c(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider));
          // The fallback card is passed separately from the map, where it is also registered under
          // "DefaultOutputCard".
          this.outputCardTransformerProvider = lw.d.c(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
          this.streamingResponseTransformerProvider = lw.d.c(StreamingResponseTransformer_Factory.create(streamingMessageRepoProvider, provideSessionContextDaoProvider, provideNassLlmModeProvider));
          this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
          this.topicCategoryRepoProvider = lw.d.c(TopicCategoryRepo_Factory.create());
          // LLM mode is read through the chat service, while the streaming and synthesized
          // transformers use the separate NASS flag.
          this.provideLlmModeProvider = ApplicationModule_ProvideLlmModeFactory.create(chatServiceProvider);
          this.provideMessageDelayIntervalProvider = NowChatModule_ProvideMessageDelayIntervalFactory.create(nowChatProvider);
          this.providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider);
          this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
          this.provideContentResolverProvider = lw.d.c(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
        }

        /**
         * Continues the provider setup and relies on the context, content resolver, URL utilities,
         * theming and database providers assigned earlier. The parameters are unused here as well.
         */
        private void initialize6(final AmbClientProvider aMBComponent, final NowChat chat,
            final Application application, final String baseUrl, final Boolean displaySystemTime,
            final NowChatLogging logging) {
          this.listPickerRepoProvider = lw.d.c(ListPickerRepo_Factory.create());
          this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = lw.d.c(FileUploadUIActionRepoImpl_Factory.create());
          this.textToSpeechHelperProvider = lw.d.c(TextToSpeechHelper_Factory.create(providesContextProvider));
          this.providesFileUploadRepoProvider = lw.d.c(ApplicationModule_ProvidesFileUploadRepoFactory.create());
          this.providesDensityProvider = NowChatModule_ProvidesDensityFactory.create(providesContextProvider);
          // The concrete implementation is kept in its own field and then wrapped as the interface
          // binding on the next line; consumers must use the interface field.
          this.fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(provideApplicationContextProvider, provideContentResolverProvider);
          this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = lw.d.c(fileOperationRepoImplProvider);
          // Same pattern: the implementation field feeds the wrapped interface binding on the
          // following line.
          this.nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider);
          this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = lw.d.c(nowChatOperationRepoImplProvider);
          this.linkLauncherProvider = lw.d.c(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
          this.scrollToBottomBroadcasterProvider = lw.d.c(ScrollToBottomBroadcaster_Factory.create(ApplicationModule_ProvideDefaultDispatcherFactory.create()));
          this.provideNowChatCallbackProvider = lw.d.c(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
          this.provideAccessibilityManagerProvider = ApplicationModule_ProvideAccessibilityManagerFactory.create(provideApplicationContextProvider);
          this.accessibilityStateMonitorProvider = lw.d.c(AccessibilityStateMonitor_Factory.create(provideAccessibilityManagerProvider));
          this.contentExpandedManagerProvider = lw.d.c(ContentExpandedManager_Factory.create());
          this.attachmentLauncherProvider = lw.d.c(AttachmentLauncher_Factory.create(nowChatProvider));
          // Same pattern for theme colours, built from the theming manager assigned earlier.
          this.themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider);
          this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = lw.d.c(themeColorsImplProvider);
          // Reads the session context from the chat database provider, so the database binding
          // must exist before this.
          this.provideSessionContextProvider = ChatRepoModule_Companion_ProvideSessionContextFactory.create(getChatRoomDatabaseProvider);
        }

        /**
         * Fills every injected member of an existing NowChat. It runs from inject(), so by then
         * all initialize steps must have finished, or the gets below read unassigned providers.
         */
        private NowChat injectNowChat(NowChat instance) {
          NowChat_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
          // Wrapping with lw.d.b rather than calling get() here means the chat service is not
          // requested at injection time. The same holds for each other lw.d.b use in this method.
          NowChat_MembersInjector.injectChatService(instance, lw.d.b(chatServiceProvider));
          NowChat_MembersInjector.injectAuthManager(instance, lw.d.b(authManagerProvider));
          NowChat_MembersInjector.injectNetworkChangeHandler(instance, lw.d.b(networkChangeHandlerProvider));
          // Requested right away, so the database binding is built during injection itself.
          NowChat_MembersInjector.injectChatDatabase(instance, getChatRoomDatabaseProvider.get());
          // Requests the Moshi instance directly at this point rather than storing a provider in
          // the member.
          NowChat_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
          NowChat_MembersInjector.injectMessageSyncMonitor(instance, messageSyncMonitor());
          NowChat_MembersInjector.injectUnreadMessageCountPoller(instance, unreadMessageCountPoller());
          NowChat_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          NowChat_MembersInjector.injectNowChatFeatureState(instance, nowChatFeatureStateProvider.get());
          NowChat_MembersInjector.injectStandardSearchResultRepo(instance, lw.d.b(standardSearchResultRepoProvider));
          NowChat_MembersInjector.injectStreamingMessageRepo(instance, lw.d.b(streamingMessageRepoProvider));
          NowChat_MembersInjector.injectOkHttpClientProvider(instance, lw.d.b(okHttpClientProvider));
          return instance;
        }

        /**
         * Handshake members are filled here. The channel id and session id go in as providers, so
         * values are read when the handshake runs and not when it is injected.
         */
        private StartLiveAgentHandshake injectStartLiveAgentHandshake(
            StartLiveAgentHandshake instance) {
          // The client comes from the external AMB component at injection time, not from a
          // provider field of this class.
          Handshake_MembersInjector.injectAmbClient(instance, j.e(aMBComponent.getClient()));
          Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
          Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
          Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
          Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifier());
          return instance;
        }

        /**
         * The same fields as the handshake minus the message identifier; the session and channel
         * ids are again read through their providers.
         */
        private TopicCancel injectTopicCancel(TopicCancel instance) {
          TopicCancel_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
          TopicCancel_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
          TopicCancel_MembersInjector.injectAmbClient(instance, j.e(aMBComponent.getClient()));
          TopicCancel_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
          return instance;
        }

        AssetManager assetManager() {
          return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
        }

        /**
         * Binds the shared ChatRepoImpl instance to the ChatRepo interface, so callers see one
         * repository.
         */
        ChatRepo chatRepo() {
          return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
        }

        Context context() {
          return ChatServiceModule_ProvidesContextFactory.providesContext(application);
        }

        /**
         * Built from the class-keyed injector factory map with an empty string-keyed map, so
         * lookups by string key find nothing.
         */
        DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
          return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.EMPTY_MAP);
        }

        /**
         * Creates a new interceptor on every call. The authorization header and base URL are
         * passed as providers, so each request sees their current values and not the values at
         * creation.
         */
        GuestSessionInterceptor guestSessionInterceptor() {
          return new GuestSessionInterceptor(getAuthorizationHeaderProvider, lw.d.b(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
        }

        /**
         * Entry point for NowChat; it fills the given instance's fields in place and returns
         * nothing.
         */
        @Override
        public void inject(NowChat nowChat) {
          injectNowChat(nowChat);
        }

        JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject(
            ) {
          return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
        }

        /**
         * Connection specs come from NowChat through its provider, so they follow the NowChat
         * instance bound to this component.
         */
        List<l> listOfConnectionSpec() {
          return NetModule.Companion.provideConnectionSpec(nowChatProvider);
        }

    }

}
