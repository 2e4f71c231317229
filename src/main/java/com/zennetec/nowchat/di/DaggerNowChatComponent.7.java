package com.zennetec.nowchat.di;
import android.content.ContentResolver;
import androidx.fragment.app.FragmentManager;

import app.permissions.PermissionFacade;
import permissions.PermissionFacadeFactory;
import permissions.PermissionHelper;
import permissions.PermissionHelperFactory;

import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatHistoryListRepository_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.handshake.InterruptAndReset;
import com.zennetec.nowchat.network.handshake.InterruptAndReset_Factory;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher_Factory;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.TypingIndicatorProvider;
import com.zennetec.nowchat.ui.TypingIndicatorProvider_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.docqna.DocQnATransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.ui.webSearch.WebSearchTransformer_Factory;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import java.util.Map;

import providers.CachingProviders;
import providers.Delegates;
import providers.InstanceProviders;
import providers.MapBuilder;
import providers.Provider;

import okhttp3.OkHttpClient;

public final class DaggerNowChatComponent {
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    Provider<BooleanTransformer> booleanTransformerProvider;

    Provider<ChatHistoryListRepository> chatHistoryListRepositoryProvider;

    Provider<ChatMessagePublisher> chatMessagePublisherProvider;

    Provider<ConversationHistory> conversationHistoryProvider;

    Provider<CustomTransformer> customTransformerProvider;

    Provider<DateTimeTransformer> dateTimeTransformerProvider;

    Provider<DynamicLoaderTransformer> dynamicLoaderTransformerProvider;

    Provider<FileUploadTransformer> fileUploadTransformerProvider;

    Provider<ImageOutputTransformer> imageOutputTransformerProvider;

    Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

    Provider<ChatActivity> instanceProvider;

    Provider<InterruptAndReset> interruptAndResetProvider;

    Provider<LinkTransformer> linkTransformerProvider;

    Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    Provider<MediaUploader> mediaUploaderProvider;

    Provider<MultiPartTransformer> multiPartTransformerProvider;

    Provider<OutputTextTransformer> outputTextTransformerProvider;

    Provider<PermissionFacade> permissionFacadeProvider;

    Provider<PermissionHelper> permissionHelperProvider;

    Provider<FragmentManager> provideFragmentManagerProvider;

    Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    Provider<SeparatorTransformer> separatorTransformerProvider;

    Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    Provider<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    Provider<SystemErrorTransformer> systemErrorTransformerProvider;

    Provider<TableOutputTransformer> tableOutputTransformerProvider;

    Provider<TextInputTransformer> textInputTransformerProvider;

    Provider<TopicPickerTransformer> topicPickerTransformerProvider;

    Provider<TypingIndicatorProvider> typingIndicatorProvider;

    Provider<UIInteractionHandler> uIInteractionHandlerProvider;

    Provider<UnreadMessageHelper> unreadMessageHelperProvider;

    Provider<UrlUtils> urlUtilsProvider;

    Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

    Provider<ViewModelTransformer> viewModelTransformerProvider;

    Provider<WebSearchPublisher> webSearchPublisherProvider;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Builds the second batch of this activity's providers. Each factory captures the provider
     * references it is handed at call time, so every provider must be assigned before the line
     * that passes it on. Moving a line above its inputs would hand a null into the graph, and that
     * only fails when the object is first requested.
     */
    private void initialize2(final ChatActivity chatActivityArg) {
      // These transformers are created here because the message-type map below reads these fields.
      // The map also reads fields not assigned in this method, such as the topic picker, boolean,
      // custom, text input, system error, multi-part, date/time, file upload, image output and
      // output text transformers. Those must already be set before this method runs.
      dynamicLoaderTransformerProvider = DynamicLoaderTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      linkTransformerProvider = LinkTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      tableOutputTransformerProvider = TableOutputTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      separatorTransformerProvider = SeparatorTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      // One transformer per message type; the date and time pickers, the document Q&A pair and the web search pair share theirs.
      Delegates.setDelegate(mapOfMessageTypeAndItemTransformerProvider,
          MapBuilder.builder(27).put(MessageType.TOPIC_PICKER_MESSAGE, topicPickerTransformerProvider)
              .put(MessageType.BOOLEAN_CONTROL_MESSAGE, booleanTransformerProvider)
              .put(MessageType.CUSTOM_CONTROL_MESSAGE, customTransformerProvider)
              .put(MessageType.LIST_PICKER_CONTROL_MESSAGE, this.nowChatComponentImpl.listPickerTransformerProvider)
              .put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, textInputTransformerProvider)
              .put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, systemErrorTransformerProvider)
              .put(MessageType.MULTI_PART_CONTROL_MESSAGE, multiPartTransformerProvider)
              .put(MessageType.DATE_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
              .put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
              .put(MessageType.TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
              .put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, fileUploadTransformerProvider)
              .put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, imageOutputTransformerProvider)
              .put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, outputTextTransformerProvider)
              .put(MessageType.DYNAMIC_LOADER_CONTROL_MESSAGE, dynamicLoaderTransformerProvider)
              .put(MessageType.LINK_CONTROL_MESSAGE, linkTransformerProvider)
              .put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, MultiLinkTransformer_Factory.create())
              .put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, HtmlTransformer_Factory.create())
              .put(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, UnfurlingCardTransformer_Factory.create())
              .put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, tableOutputTransformerProvider)
              .put(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, this.nowChatComponentImpl.outputCardTransformerProvider)
              .put(MessageType.SYSTEM, systemActionMessageTransformerProvider)
              .put(MessageType.SEPARATOR, separatorTransformerProvider)
              .put(MessageType.STREAMING_MESSAGE, this.nowChatComponentImpl.streamingResponseTransformerProvider)
              .put(MessageType.START_DOCUMENT_QNA, DocQnATransformer_Factory.create())
              .put(MessageType.END_DOCUMENT_QNA, DocQnATransformer_Factory.create())
              .put(MessageType.START_WEB_SEARCH, WebSearchTransformer_Factory.create())
              .put(MessageType.END_WEB_SEARCH, WebSearchTransformer_Factory.create()).build());
      // Wrapping in CachingProviders makes one DisplayOrientationProvider serve this subcomponent.
      // The same cached instance is stored in the field and passed to UnreadMessageHelper, so both
      // see one orientation source rather than separate copies.
      Provider orientationProvider = providesOrientationManagerProvider = CachingProviders.wrap(ApplicationModule_ProvidesOrientationManagerFactory.create(this.nowChatComponentImpl.provideResConfigurationProvider));
      // This depends on the cached orientation provider from the previous step, so the two lines
      // must stay in this order.
      unreadMessageHelperProvider = UnreadMessageHelper_Factory.create(this.nowChatComponentImpl.provideSessionInfoDaoProvider,
          orientationProvider);
      // The field is typed as a plain Provider, but ViewModelTransformer_Factory is handed the
      // concrete UrlUtils_Factory. The cast keeps the field and that argument as the same object;
      // it holds because UrlUtils_Factory.create is the value just assigned.
      UrlUtils_Factory urlUtilsFactory = (UrlUtils_Factory) (urlUtilsProvider = UrlUtils_Factory.create(this.nowChatComponentImpl.baseUrlProvider));
      NowChatComponentImpl viewModelDeps = this.nowChatComponentImpl;
      // This takes the message-type map provider, whose delegate was set above. If it were built
      // before Delegates.setDelegate, the delegating provider would have no target when the
      // transformer first resolves the map.
      this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(viewModelDeps.provideSessionInfoDaoProvider,
          viewModelDeps.provideSessionContextDaoProvider,
          viewModelDeps.provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider,
          unreadMessageHelperProvider, viewModelDeps.topicCategoryRepoProvider,
          viewModelDeps.longClickMenuManagerProvider, urlUtilsFactory,
          viewModelDeps.webSearchStatusRepoProvider);
      NowChatComponentImpl historyDeps = this.nowChatComponentImpl;
      // The conversation history uses only component-level providers, so its position here is
      // free. It is kept with the other history and session pieces.
      conversationHistoryProvider = ConversationHistory_Factory.create(historyDeps.getPlatformServiceProvider,
          historyDeps.provideConsumerAccountIdProvider,
          historyDeps.provideSessionContextDaoProvider,
          historyDeps.conversationHistoryTransformerProvider,
          historyDeps.bindChatRepoProvider, historyDeps.nowChatProvider,
          historyDeps.conversationRepositoryProvider);
      NowChatComponentImpl historyListDeps = this.nowChatComponentImpl;
      chatHistoryListRepositoryProvider = ChatHistoryListRepository_Factory.create(historyListDeps.getPlatformServiceProvider,
          historyListDeps.provideConsumerAccountIdProvider);
      // The typing indicator must exist before the delay queue below, which receives it as an
      // argument.
      typingIndicatorProvider = TypingIndicatorProvider_Factory.create(this.nowChatComponentImpl.provideLlmModeProvider);
      NowChatComponentImpl delayQueueDeps = this.nowChatComponentImpl;
      Provider<ChatRepo> bindChatRepoProvider = delayQueueDeps.bindChatRepoProvider;
      Provider<ViewModelTransformer> viewModelTransformerProvider = this.viewModelTransformerProvider;
      Provider<SessionContextDao> provideSessionContextDaoProvider = delayQueueDeps.provideSessionContextDaoProvider;
      NetModule_Companion_GetMoshiFactory delayQueueMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl delayQueueModeDeps = this.nowChatComponentImpl;
      // The delay queue reads the viewModelTransformerProvider local (copied from the field set
      // above) and the typing indicator from the step before. It also reads
      // fileUploadTransformerProvider, which is not assigned in this method and so must already be
      // set.
      viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(bindChatRepoProvider,
          viewModelTransformerProvider, provideSessionContextDaoProvider, delayQueueMoshiFactory,
          delayQueueModeDeps.provideNassLlmModeProvider, delayQueueModeDeps.provideLlmModeProvider,
          typingIndicatorProvider, delayQueueModeDeps.provideMessageDelayIntervalProvider,
          fileUploadTransformerProvider, delayQueueModeDeps.providesContextProvider);
      Provider<PlatformService> getPlatformServiceProvider = this.nowChatComponentImpl.getPlatformServiceProvider;
      NetModule_Companion_GetMoshiFactory publisherMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl publisherDeps = this.nowChatComponentImpl;
      // The publisher is stored in the field because UIInteractionHandler below reads it back
      // through a local copy. It must be created before that handler.
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(getPlatformServiceProvider,
          publisherMoshiFactory, publisherDeps.bindChatRepoProvider,
          publisherDeps.provideChannelIdProvider, publisherDeps.provideSessionIdProvider,
          publisherDeps.nowChatProvider, publisherDeps.chatServiceProvider);
      NowChatComponentImpl uploaderDeps = this.nowChatComponentImpl;
      Provider<OkHttpClient> getOkHttpClientProvider = uploaderDeps.getOkHttpClientProvider;
      Provider<ContentResolver> provideContentResolverProvider = uploaderDeps.provideContentResolverProvider;
      NetModule_Companion_GetMoshiFactory uploaderMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl uploaderUrlDeps = this.nowChatComponentImpl;
      // The uploader is assigned to the field before the interaction handler is built, because the
      // handler receives it as mediaUploaderProvider.
      this.mediaUploaderProvider = MediaUploader_Factory.create(getOkHttpClientProvider,
          provideContentResolverProvider, uploaderMoshiFactory, uploaderUrlDeps.baseUrlProvider,
          uploaderUrlDeps.nowChatProvider);
      // The activity passed into this subcomponent becomes instanceProvider, and the fragment
      // manager is derived from it. Both are assigned in one expression, so the fragment manager
      // always wraps this activity instance. The fragment manager feeds the interaction handler
      // below.
      provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create(instanceProvider = InstanceProviders.create(chatActivityArg));
      NowChatComponentImpl interruptDeps = this.nowChatComponentImpl;
      // Built before the interaction handler, which takes it as an argument.
      interruptAndResetProvider = InterruptAndReset_Factory.create(interruptDeps.provideSessionContextDaoProvider,
          interruptDeps.provideSessionIdProvider, interruptDeps.getAmbClientProvider,
          interruptDeps.provideChannelIdProvider);
      NowChatComponentImpl webSearchDeps = this.nowChatComponentImpl;
      // Like the reset handler above, this must exist before UIInteractionHandler is created.
      webSearchPublisherProvider = WebSearchPublisher_Factory.create(webSearchDeps.getPlatformServiceProvider,
          webSearchDeps.provideChannelIdProvider, webSearchDeps.provideSessionIdProvider);
      Provider<ChatRepo> interactionChatRepoProvider = this.nowChatComponentImpl.bindChatRepoProvider;
      NetModule_Companion_GetMoshiFactory interactionMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      Provider<ChatMessagePublisher> chatMessagePublisherProvider = this.chatMessagePublisherProvider;
      NowChatComponentImpl interactionDeps = this.nowChatComponentImpl;
      Provider<SessionContextDao> interactionSessionContextDaoProvider = interactionDeps.provideSessionContextDaoProvider;
      Provider<MediaUploader> mediaUploaderProvider = this.mediaUploaderProvider;
      Provider<SystemTopicStarter> systemTopicStarterProvider = interactionDeps.systemTopicStarterProvider;
      RandomUUIDProvider_Factory uuidFactory = RandomUUIDProvider_Factory.create();
      NowChatComponentImpl interactionRepoDeps = this.nowChatComponentImpl;
      // This is the widest consumer in this method: it needs the publisher, uploader, fragment
      // manager, reset handler and web search publisher created above. Any of those moved below
      // this line would be captured as null.
      uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(interactionChatRepoProvider, interactionMoshiFactory,
          chatMessagePublisherProvider, interactionSessionContextDaoProvider, mediaUploaderProvider,
          systemTopicStarterProvider, uuidFactory, interactionRepoDeps.chatServiceProvider,
          provideFragmentManagerProvider, interactionRepoDeps.listPickerRepoProvider,
          interactionRepoDeps.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider,
          interactionRepoDeps.provideContentResolverProvider, interruptAndResetProvider,
          webSearchPublisherProvider);
      // The facade is assigned to its field and used to build the helper in the same expression.
      // The helper therefore always wraps the facade stored on this subcomponent.
      permissionHelperProvider = PermissionHelperFactory.create(permissionFacadeProvider = PermissionFacadeFactory.create(this.nowChatComponentImpl.providesContextProvider));
      NowChatComponentImpl loadingDeps = this.nowChatComponentImpl;
      // Like the UrlUtils step, the field is typed as a plain Provider while
      // SessionStateUIHandler_Factory takes the concrete factory. The cast passes the same object
      // that was stored in the field.
      InitialLoadingTracker_Factory loadingTrackerFactory = (InitialLoadingTracker_Factory) (initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(loadingDeps.provideSessionContextDaoProvider,
          loadingDeps.getAmbClientProvider));
      NowChatComponentImpl sessionStateDeps = this.nowChatComponentImpl;
      // Depends on the loading tracker from the previous line, so the tracker must be created
      // first.
      sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(sessionStateDeps.provideSessionContextDaoProvider,
          loadingTrackerFactory, sessionStateDeps.provideResourcesProvider,
          ApplicationModule_ProvideIsDebugFlagFactory.create(),
          this.nowChatComponentImpl.getAmbClientProvider);
    }
  }
}
