package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import androidx.fragment.app.FragmentManager;

import app.permissions.PermissionDelegate;
import app.permissions.PermissionFacade;

import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handshake.InterruptAndReset;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.TypingIndicatorProvider;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.OptionSelectViewAdapter;
import com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.InputAttachmentUploader;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import g70.x;
import java.util.Map;

import lw.g_2;
import lw.j;
import lw.k;

import app.network.AmbClientProvider;

import z20.a0_2;

/**
 * Holds the component implementation and the subcomponents for the chat activity, the permissions
 * activity and the option select view. Each subcomponent keeps a reference to the root component
 * and resolves shared bindings through it.
 */
public final class DaggerNowChatComponent {

  /**
   * Root component. Provider fields hold bindings that must be shared or created lazily. The plain
   * factory methods build a new object on every call, so any two callers of such a method get
   * distinct instances.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    k<AuthManager> authManagerProvider;
    k<AuthTokenRepo> authTokenRepoProvider;
    k<String> baseUrlProvider;
    k<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;
    k<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;
    k<ChatService> chatServiceProvider;
    k<FallbackOutputCard> fallbackOutputCardProvider;
    k<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;
    k<String> getAuthorizationHeaderProvider;
    k<PlatformService> getPlatformServiceProvider;
    k<NowChat> nowChatProvider;
    k<OkHttpClientProvider> okHttpClientProvider;
    k<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;
    k<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;
    k<ConversationItemDao> provideConversationItemDaoProvider;
    k<CookieStore> provideCookieDirectorProvider;
    k<OkHttpConfigurator> provideMamOkHttpClientBuilderSetterProvider;
    k<Boolean> provideNassLlmModeProvider;
    k<SessionContextDao> provideSessionContextDaoProvider;
    k<QACardNDSOutputCard> qACardNDSOutputCardProvider;
    k<RecordCardNDSOutputCard> recordCardNDSOutputCardProvider;
    k<StreamingMessageRepo> streamingMessageRepoProvider;
    private final NowChat nowChat;
    private final Application application;
    private final NowChatLogging logger;
    private final String baseUrl;
    private final AmbClientProvider aMBComponent;

    /**
     * Maps each injectable Android class to the factory of its subcomponent. The map is sized for
     * exactly three entries. A class that is not a key here cannot be injected through this map,
     * so a new activity or view needs both an entry and a matching provider field.
     */
    Map<Class<?>, oy.b<dagger.android.AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return g_2.<Class<?>, oy.b<dagger.android.AndroidInjector.Factory<?>>>b(3)
          .c(ChatActivity.class, chatActivitySubcomponentFactoryProvider)
          .c(PermissionsActivity.class, permissionsActivitySubcomponentFactoryProvider)
          .c(OptionSelectView.class, optionSelectViewSubcomponentFactoryProvider).a();
    }

    /**
     * Builds the message template map from assets on every call. Callers that need it repeatedly
     * should keep the result rather than call this again.
     */
    Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(),
          jsonAdapterOfMapOfStringAndObject());
    }

    /**
     * Keys are the card names that messages refer to. "DefaultOutputCard" maps to the fallback
     * card. SkillCardNDS is built directly with new, so it gets a fresh instance on every call,
     * while the others come from providers. The map is sized for six entries, and adding a seventh
     * card needs a matching size.
     */
    Map<String, OutputCard> mapOfStringAndOutputCard() {
      return g_2.<String, OutputCard>b(6).c("DefaultOutputCard", fallbackOutputCardProvider.get())
          .c("CatalogCardNDS", catalogCardNDSOutputCardProvider.get())
          .c("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get())
          .c("QACardNDS", qACardNDSOutputCardProvider.get()).c("SkillCardNDS", new SkillCardNDSOutputCard())
          .c("RecordCardNDS", recordCardNDSOutputCardProvider.get()).a();
    }

    /**
     * Each call reloads the template map, since it calls mapOfMessageTypeAndMapOfStringAndObject
     * again.
     */
    MessageIdentifier messageIdentifier() {
      return new MessageIdentifier(mapOfMessageTypeAndMapOfStringAndObject());
    }

    MessageSyncMonitor messageSyncMonitor() {
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    /**
     * Returns the application context rather than an activity context. Resources derived from it
     * therefore follow the application configuration.
     */
    Context namedContext() {
      return ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(application);
    }

    /**
     * A new client provider is assembled on every call. Connection pooling is therefore not shared
     * between calls made through this path.
     */
    a0_2 okHttpClient() {
      return NetModule_Companion_GetOkHttpClientFactory.getOkHttpClient(okHttpClientProvider());
    }

    /**
     * The now-chat provider is wrapped with lw.d.b before being passed in. The header and base URL
     * providers are passed as providers, not values, so the client can read them at request time.
     * The auth token repo, cookie store and configurator are resolved once, when this is built.
     */
    OkHttpClientProvider okHttpClientProvider() {
      return new OkHttpClientProvider(getAuthorizationHeaderProvider, lw.d.b(nowChatProvider),
          authTokenRepoProvider.get(), baseUrlProvider, provideCookieDirectorProvider.get(),
          provideMamOkHttpClientBuilderSetterProvider.get(), listOfConnectionSpec(),
          guestSessionInterceptor());
    }

    /**
     * Builds a new Retrofit instance, and with it a new HTTP client, on every call. Long-lived
     * users should take getPlatformServiceProvider instead.
     */
    PlatformService platformService() {
      return NetModule_Companion_GetPlatformServiceFactory.getPlatformService(retrofit());
    }

    @Override
    public Application provideApplication() {
      return application;
    }

    @Override
    public NowChatLogging provideLogger() {
      return logger;
    }

    Resources resources() {
      return ApplicationModule_ProvideResourcesFactory.provideResources(namedContext());
    }

    /**
     * Pairs the Moshi converter with the fixed base URL captured when the component was created. A
     * later change to the base URL is not seen here, unlike the provider passed to the client.
     */
    x retrofit() {
      return NetModule_Companion_GetRetrofitFactory.getRetrofit(NetModule_Companion_GetMoshiFactory.getMoshi(),
          baseUrl, okHttpClient());
    }

    /**
     * The factory only receives Resources. The remaining fields are filled by
     * injectStartLiveAgentHandshake, so the object must not be used before that call returns.
     */
    StartLiveAgentHandshake startLiveAgentHandshake() {
      return injectStartLiveAgentHandshake(StartLiveAgentHandshake_Factory.newInstance(resources()));
    }

    /**
     * The repo and the DAO come from providers, so every handler built here shares their
     * instances.
     */
    StreamingMessageHandler streamingMessageHandler() {
      return new StreamingMessageHandler(streamingMessageRepoProvider.get(),
          provideConversationItemDaoProvider.get());
    }

    /**
     * Builds new cancel and handshake objects for each starter. Only the session context DAO and
     * chat repo come from shared providers.
     */
    SystemTopicStarter systemTopicStarter() {
      return new SystemTopicStarter(provideSessionContextDaoProvider.get(), topicCancel(),
          startLiveAgentHandshake(), chatRepo());
    }

    /**
     * Construction takes no arguments. All dependencies are set by member injection afterwards.
     */
    TopicCancel topicCancel() {
      return injectTopicCancel(TopicCancel_Factory.newInstance());
    }

    /**
     * The handler for the main thread is passed in here, so poll callbacks are delivered on the UI
     * thread.
     */
    UnreadMessageCountPoller unreadMessageCountPoller() {
      return new UnreadMessageCountPoller(unreadMessageCountRepo(),
          ChatServiceModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler());
    }

    /**
     * The platform service and auth manager are passed wrapped with lw.d.b. The LLM mode flag is
     * passed as a provider, so its value is read when used rather than fixed here.
     */
    UnreadMessageCountRepo unreadMessageCountRepo() {
      return new UnreadMessageCountRepo(lw.d.b(getPlatformServiceProvider), lw.d.b(authManagerProvider), nowChat,
          provideNassLlmModeProvider);
    }

    /**
     * Adapts the externally supplied AMB component to the provider interface. The result of
     * ambClient is passed through j.e on each get, and no instance is cached.
     */
    private static final class GetAmbClientProvider implements k<AMBClient> {
      private final AmbClientProvider aMBComponent;

      @Override
      public AMBClient get() {
        return j.e(aMBComponent.ambClient());
      }

      GetAmbClientProvider(AmbClientProvider aMBComponent) {
        this.aMBComponent = aMBComponent;
      }
    }
  }

  /**
   * Per-view subcomponent. A new one is built for each OptionSelectView, and its progress view
   * factory belongs to that view alone.
   */
  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    k<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;
    ProgressViewProvider_Factory progressViewProvider;
    /**
     * Self reference, kept alongside the other fields of the subcomponent.
     */
    private final OptionSelectViewSubcomponentImpl optionSelectViewSubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;

    @Override
    public void inject(OptionSelectView view) {
      injectOptionSelectView(view);
    }

    OptionSelectViewSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, OptionSelectView view) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      initialize(view);
    }

    /**
     * The progress view provider is stored before being wrapped into the builder factory. It takes
     * the callback and theming providers of the root, so those stay shared across views.
     */
    private void initialize(OptionSelectView view) {
      NowChatComponentImpl nowChatComponentImpl = this.nowChatComponentImpl;
      progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
          nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * Fills the fields of the view in a fixed order and returns the same view. Markdown utilities
     * are built twice, here and inside the adapter, so the view and its adapter hold separate
     * instances.
     */
    private OptionSelectView injectOptionSelectView(OptionSelectView view) {
      OptionSelectView_MembersInjector.injectMarkdownUtils(view, markdownUtils());
      OptionSelectView_MembersInjector.injectOptionSelectViewAdapter(view, optionSelectViewAdapter());
      OptionSelectView_MembersInjector.injectThemingManager(view,
          nowChatComponentImpl.themingManagerProvider.get());
      // The view receives the IO dispatcher, so work it launches with it runs off the main thread.
      OptionSelectView_MembersInjector.injectDispatcher(view,
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      return view;
    }

    MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * The progress builder factory is taken from this subcomponent. The theming manager, list
     * picker repo and resources come from the root component.
     */
    OptionSelectViewAdapter optionSelectViewAdapter() {
      return new OptionSelectViewAdapter(markdownUtils(), nowChatComponentImpl.themingManagerProvider.get(),
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher(),
          progressViewBuilderFactoryProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get(),
          nowChatComponentImpl.resources());
    }

    /**
     * The link launcher comes from the root component. Each resolver is newly built, but the
     * launcher it uses is shared.
     */
    WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * The permissions activity has no fields to inject, so inject does nothing. The subcomponent
   * exists so that the injector map can still resolve this activity.
   */
  private static final class PermissionsActivitySubcomponentImpl
      implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
    private final PermissionsActivitySubcomponentImpl permissionsActivitySubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;

    @Override
    public void inject(PermissionsActivity activity) {}

    PermissionsActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, PermissionsActivity activity) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }
  }

  /**
   * Per-activity subcomponent for ChatActivity. Its providers are scoped to one activity instance
   * and are built when the subcomponent is constructed.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    k<BooleanTransformer> booleanTransformerProvider;
    k<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory> categoryPickerDialogFragmentSubcomponentFactoryProvider;
    k<ChatAndroidViewModel> chatAndroidViewModelProvider;
    k<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;
    k<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;
    k<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;
    k<ChatHistoryListRepository> chatHistoryListRepositoryProvider;
    k<ChatMessagePublisher> chatMessagePublisherProvider;
    k<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;
    k<ConversationHistory> conversationHistoryProvider;
    k<CustomTransformer> customTransformerProvider;
    k<DateTimeTransformer> dateTimeTransformerProvider;
    k<DynamicLoaderTransformer> dynamicLoaderTransformerProvider;
    k<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;
    k<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;
    k<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;
    k<FileUploadControl> fileUploadControlProvider;
    k<FileUploadTransformer> fileUploadTransformerProvider;
    k<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;
    k<ImageLoader> imageLoaderProvider;
    k<ImageOutputTransformer> imageOutputTransformerProvider;
    k<InitialLoadingTracker> initialLoadingTrackerProvider;
    k<InputAttachmentUploader> inputAttachmentUploaderProvider;
    k<ChatActivity> instanceProvider;
    k<InterruptAndReset> interruptAndResetProvider;
    k<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;
    k<LinkTransformer> linkTransformerProvider;
    k<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;
    k<ListPickerViewModel> listPickerViewModelProvider;
    /**
     * Raw-typed provider for the view model map, whose value type is not named here.
     */
    k mapOfClassOfAndProviderOfViewModelProvider;
    k<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;
    k<MediaUploader> mediaUploaderProvider;
    k<MultiPartTransformer> multiPartTransformerProvider;
    k<OutputTextTransformer> outputTextTransformerProvider;
    k<PermissionFacade> permissionFacadeProvider;
    /**
     * Two permission helper providers exist. The first yields the PermissionDelegate type and the
     * second the network PermissionHelper type, and they are not interchangeable.
     */
    k<PermissionDelegate> permissionHelperProvider;
    k<PermissionHelper> permissionHelperProvider2;
    k<FragmentManager> provideFragmentManagerProvider;
    k<DisplayOrientationProvider> providesOrientationManagerProvider;
    k<SeparatorTransformer> separatorTransformerProvider;
    k<SessionStateUIHandler> sessionStateUIHandlerProvider;
    k<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;
    k<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;
    k<SystemActionMessageTransformer> systemActionMessageTransformerProvider;
    k<SystemErrorTransformer> systemErrorTransformerProvider;
    k<TableOutputTransformer> tableOutputTransformerProvider;
    k<TextInputTransformer> textInputTransformerProvider;
    k<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;
    k<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;
    k<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;
    k<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;
    k<TopicPickerTransformer> topicPickerTransformerProvider;
    k<TypingIndicatorProvider> typingIndicatorProvider;
    k<UIInteractionHandler> uIInteractionHandlerProvider;
    k<UnreadMessageHelper> unreadMessageHelperProvider;
    k<UrlUtils> urlUtilsProvider;
    k<ViewModelDelayQueue> viewModelDelayQueueProvider;
    k<ViewModelFactory> viewModelFactoryProvider;
    k<ViewModelTransformer> viewModelTransformerProvider;
    k<WebSearchPublisher> webSearchPublisherProvider;
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;
    private final ChatActivity instance2;

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * The activity instance is stored before initialization because the provider graph built in
     * the initialize steps refers to it.
     */
    ChatActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivity instance2) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.instance2 = instance2;
      // The initialize steps run in order. Later steps may read providers assigned by earlier
      // ones, so reordering them can leave a field null when it is read.
      initialize(instance2);
      initialize2(instance2);
      initialize3(instance2);
    }
  }
}
