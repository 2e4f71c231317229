package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.SpeechRecognizer;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.unit.Density;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository;
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.BrandSettingManager;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.DefaultColorsAndStrings;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.AttachmentLauncher;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;

import rest.FavoriteMenuController;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import injection.Factories;
import injection.Provider;

import app.network.AmbClientProvider;

import tuples.Pair;

import httpclient.FileWriteEvent;
import httpclient.PageWithData;

import app.ui.theme.ThemeColors;

public final class DaggerNowChatComponent {
  /**
   * Instances are never made; the only entry point is the static builder() below.
   */
  private DaggerNowChatComponent() {}

  /**
   * Each call returns a new Builder, so separate components can be built with different settings
   * and never share builder state.
   */
  public static NowChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * All six inputs are required. Setters may be called in any order and more than once, and the
   * last value set wins.
   */
  private static final class Builder implements NowChatComponent.Builder {
    /**
     * The field is named aMBComponent but the setter is ambComponent. The constructor parameter
     * follows the field name.
     */
    private AmbClientProvider aMBComponent;

    private Application application;

    private String baseUrl;

    /**
     * Kept as a boxed Boolean rather than a primitive so an unset value stays null and build() can
     * tell "never set" apart from false.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    private NowChat nowChat;

    @Override
    public Builder ambComponent(AmbClientProvider ambComponent) {
      // Each setter passes its argument through Factories.checkNotNull before storing it, and
      // returns this so calls can be chained.
      this.aMBComponent = Factories.checkNotNull(ambComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Factories.checkNotNull(application);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Factories.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // The primitive argument is autoboxed here, so this check sees a non-null Boolean. Only a
      // builder whose setter was never called leaves the field null.
      this.disableServerBranding = Factories.checkNotNull(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      this.logger = Factories.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      this.nowChat = Factories.checkNotNull(nowChat);
      return this;
    }

    @Override
    public NowChatComponent build() {
      // The checks run in this order, so if several inputs are missing, the one reported is the
      // first unset one in this sequence.
      Factories.checkBuilderRequirement(nowChat, NowChat.class);
      Factories.checkBuilderRequirement(application, Application.class);
      Factories.checkBuilderRequirement(baseUrl, String.class);
      Factories.checkBuilderRequirement(disableServerBranding, Boolean.class);
      Factories.checkBuilderRequirement(logger, NowChatLogging.class);
      Factories.checkBuilderRequirement(aMBComponent, AmbClientProvider.class);
      // The constructor takes its arguments in a different order from these checks: AMB provider
      // first, then NowChat, application, base URL, branding flag and logger. Keep the two in step
      // when adding an input.
      return new NowChatComponentImpl(aMBComponent, nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }

  /**
   * Holds one Provider field per binding. The fields are not final because they are assigned
   * inside the initialize methods that the constructor calls, not at declaration.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    private final AmbClientProvider aMBComponent;

    private final NowChat nowChat;

    private final Application application;

    private final NowChatLogging logger;

    /**
     * disableServerBranding is not kept as a field; it only reaches the initialize methods as a
     * constructor argument.
     */
    private final String baseUrl;

    /**
     * Self-reference held in a field so the provider wiring can pass this component along
     * explicitly.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    Provider<CookieStore> provideCookieDirectorProvider;

    Provider<OkHttpConfigurator> provideMamOkHttpClientBuilderSetterProvider;

    Provider<Boolean> provideLlmModeProvider;

    Provider<String> provideChannelIdProvider;

    Provider<String> provideSessionIdProvider;

    Provider<String> provideAuxiluaryChannelIdProvider;

    Provider<NowChatCallback> provideNowChatCallbackProvider;

    Provider<List<PageWithData>> provideConnectionSpecProvider;

    Provider<String> provideConsumerAccountIdProvider;

    Provider<ThemeColorsImpl> themeColorsImplProvider;

    /**
     * Several provider names carry a "$snowchat_android_sdk_noMamRelease" suffix. Use them exactly
     * as written, since the suffix is part of the member name.
     */
    Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    Provider<String> provideDeviceIdProvider;

    Provider<String> provideNassChannelIdProvider;

    Provider<String> provideNassChannelTypeProvider;

    Provider<Boolean> provideNassLlmModeProvider;

    Provider<Context> providesContextProvider;

    Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    Provider<String> providesNassConversationIdProvider;

    Provider<SessionContext> provideSessionContextProvider;

    Provider<SessionContextDao> provideSessionContextDaoProvider;

    Provider<String> provideGuestSessionIdProvider;

    Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    Provider<BrandingSettings> provideBrandingSettingsProvider;

    Provider<Resources> provideResourcesProvider;

    Provider<Configuration> provideResConfigurationProvider;

    Provider<DefaultColorsAndStrings> defaultColorsAndStringsProvider;

    Provider<BrandSettingManager> brandSettingManagerProvider;

    Provider<Boolean> disableServerBrandingProvider;

    Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    Provider<Application> applicationProvider;

    Provider<ConversationRepository> conversationRepositoryProvider;

    Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    Provider<ColorHelper> colorHelperProvider;

    Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    Provider<DateFormatUtils> dateFormatUtilsProvider;

    Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    Provider<UrlUtils> urlUtilsProvider;

    Provider<AttachmentLauncher> attachmentLauncherProvider;

    Provider<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider;

    Provider<LinkLauncher> linkLauncherProvider;

    Provider<ListPickerRepo> listPickerRepoProvider;

    Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;

    Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

    Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    Provider<ChatSessionStateProvider> chatSessionStateProvider;

    Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

    Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

    Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

    Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    Provider<RecordCardNDSOutputCard> recordCardNDSOutputCardProvider;

    Provider<FallbackOutputCard> fallbackOutputCardProvider;

    Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    Provider<OutputCardTransformer> outputCardTransformerProvider;

    Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    Provider<StreamingResponseTransformer> streamingResponseTransformerProvider;

    Provider<ListPickerTransformer> listPickerTransformerProvider;

    Provider<Pair<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    /**
     * Many providers here depend on others declared earlier, such as repositories on DAOs and the
     * dispatcher on transformers. Whoever depends on a provider must be assigned after it.
     */
    Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    Provider<SystemTopicStarter> systemTopicStarterProvider;

    Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    Provider<AccessibilityManager> provideAccessibilityManagerProvider;

    Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    /**
     * Each concrete handler has a matching IncomingMessageHandler-typed provider. The set provider
     * below collects the handlers from these typed providers.
     */
    Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    Provider<TopicCancel> topicCancelProvider;

    Provider<SetTopActionHandler> setTopActionHandlerProvider;

    Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    Provider<ActionMessageHandler> actionMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    Provider<RichControlHandler> richControlHandlerProvider;

    Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideStreamingMessageHandlerProvider;

    Provider<SystemErrorHandler> systemErrorHandlerProvider;

    Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    /**
     * Set-typed binding that gathers the IncomingMessageHandler providers above. A handler left
     * out of this set is not part of the set other code receives.
     */
    Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    /**
     * This handler has no concrete-type provider paired with it and is held apart from the handler
     * set.
     */
    Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    Provider<AuthTokenRepo> authTokenRepoProvider;

    Provider<ChatService> chatServiceProvider;

    Provider<AuthManager> authManagerProvider;

    Provider<ThemingManager> themingManagerProvider;

    Provider<FileWriteEvent> getOkHttpClientProvider;

    Provider<String> getAuthorizationHeaderProvider;

    Provider<AMBClient> getAmbClientProvider;

    Provider<FavoriteMenuController> getRetrofitProvider;

    Provider<PlatformService> getPlatformServiceProvider;

    Provider<OkHttpClientProvider> okHttpClientProvider;

    Provider<StartSessionInformation> provideSessionStartMessageProvider;

    Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    Provider<PlatformRepo> platformRepoProvider;

    Provider<MessageIdentifier> messageIdentifierProvider;

    Provider<ConversationDao> provideConversationDaoProvider;

    Provider<ConversationItemDao> provideConversationItemDaoProvider;

    Provider<MessageSyncService> messageSyncServiceProvider;

    Provider<ChatRepoImpl> chatRepoImplProvider;

    Provider<ChatRepo> bindChatRepoProvider;

    Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    Provider<TopicCategoryRepo> topicCategoryRepoProvider;

    Provider<TopicRepoImpl> topicRepoImplProvider;

    Provider<TopicRepo> bindTopicRepoProvider;

    Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

    Provider<ClipboardManager> provideClipboardManagerProvider;

    Provider<ClipboardHandler> clipboardHandlerProvider;

    Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    Provider<NowChat> nowChatProvider;

    Provider<String> baseUrlProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<ContentResolver> provideContentResolverProvider;

    Provider<AssetManager> providesAssetManagerProvider;

    Provider<Density> providesDensityProvider;

    Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    Provider<ChatDatabase> getChatRoomDatabaseProvider;

    Provider<Picasso> provideConfiguredPicassoProvider;

    /**
     * The Picasso cache type is referred to by its short library class name, exactly as it appears
     * in the library.
     */
    Provider<com.squareup.picasso.d> providePicassoCacheProvider;

    Provider<NowChatFeatureState> nowChatFeatureStateProvider;

    Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

    Provider<LocationUtils> locationUtilsProvider;

    Provider<ContactSupportManager> contactSupportManagerProvider;

    Provider<ContentExpandedManager> contentExpandedManagerProvider;

    Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    Provider<FeedbackService> feedbackServiceProvider;

    Provider<LongClickMenuManager> longClickMenuManagerProvider;

    /**
     * Factories for the per-screen subcomponents: the chat activity, the option select view and
     * the permissions activity.
     */
    Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    NowChatComponentImpl(AmbClientProvider aMBComponent, NowChat nowChatParam,
        Application applicationParam, String baseUrlParam, Boolean disableServerBranding,
        NowChatLogging loggerParam) {
      // All plain fields are assigned before any initialize call, because provider wiring may read
      // them through this instance.
      this.aMBComponent = aMBComponent;
      this.nowChat = nowChatParam;
      this.application = applicationParam;
      this.logger = loggerParam;
      this.baseUrl = baseUrlParam;
      // Provider wiring is split across several initialize methods.
      initialize(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      initialize2(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      initialize3(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      initialize4(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      initialize5(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // Wiring ends here. Once the constructor returns, every provider field has been assigned by
      // one of the six initialize methods.
      initialize6(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
    }

  }
}
