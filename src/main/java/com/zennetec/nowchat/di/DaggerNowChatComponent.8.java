package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import app.permissions.PermissionDelegate;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.network.handshake.InterruptAndReset;
import com.zennetec.nowchat.network.handshake.InterruptAndReset_Factory;
import com.zennetec.nowchat.network.handshake.InterruptAndReset_MembersInjector;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.InputAttachmentUploader;
import com.zennetec.nowchat.utilities.InputAttachmentUploader_Factory;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import lw.g_2;
import lw.j;
import lw.k;

public final class DaggerNowChatComponent {
  /**
   * Holds the object graph for one ChatActivity; anything it cannot supply itself it reads through
   * nowChatComponentImpl.
   */
  private static final class ChatActivitySubcomponentImpl implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    k<ChatAndroidViewModel> chatAndroidViewModelProvider;

    k<ConversationHistory> conversationHistoryProvider;

    k<ChatHistoryListRepository> chatHistoryListRepositoryProvider;

    k<ViewModelDelayQueue> viewModelDelayQueueProvider;

    k<ListPickerViewModel> listPickerViewModelProvider;

    k<PermissionDelegate> permissionHelperProvider;

    k<SessionStateUIHandler> sessionStateUIHandlerProvider;

    k<UIInteractionHandler> uIInteractionHandlerProvider;

    k<InputAttachmentUploader> inputAttachmentUploaderProvider;

    k<PermissionHelper> permissionHelperProvider2;

    k<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    k<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

    k<FileUploadControl> fileUploadControlProvider;

    k<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    k<ImageLoader> imageLoaderProvider;

    /**
     * Left as a raw type because the map built into it at line 156 is passed through casts to raw
     * k.
     */
    k mapOfClassOfAndProviderOfViewModelProvider;

    k<ViewModelFactory> viewModelFactoryProvider;

    k<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory> categoryPickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

    k<UrlUtils> urlUtilsProvider;

    k<ViewModelTransformer> viewModelTransformerProvider;

    /**
     * The activity this graph serves; fragmentManager() reads from it, so it must be set before
     * that method is called.
     */
    private final ChatActivity instance2;

    // Wires the view model providers and the factory that serves them by class.
    @SuppressWarnings("unchecked")
    private void initialize3(ChatActivity chatActivityParam) {
      // Must stay ahead of the next line, which passes inputAttachmentUploaderProvider into the
      // chat view model factory; moved below, that factory would receive null.
      this.inputAttachmentUploaderProvider = InputAttachmentUploader_Factory.create(nowChatComponentImpl.chatSessionStateProvider, uIInteractionHandlerProvider);
      // Arguments are positional and must match the ChatAndroidViewModel constructor order
      // exactly; several share a type, so swapping two of them could still compile and wire the
      // wrong dependency. The current-time factory is created fresh here rather than stored.
      this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.bindTopicRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.nowChatProvider, conversationHistoryProvider, chatHistoryListRepositoryProvider, viewModelDelayQueueProvider, nowChatComponentImpl.provideSpeechRecognizerProvider, nowChatComponentImpl.chatServiceProvider, uIInteractionHandlerProvider, nowChatComponentImpl.contactSupportManagerProvider, permissionHelperProvider, nowChatComponentImpl.textToSpeechHelperProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.actionMessageHandlerProvider, nowChatComponentImpl.networkChangeHandlerProvider, sessionStateUIHandlerProvider, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.unreadMessageCountRepoProvider, nowChatComponentImpl.standardSearchResultRepoProvider, nowChatComponentImpl.streamingMessageRepoProvider, nowChatComponentImpl.getAmbClientProvider, nowChatComponentImpl.providesDensityProvider, nowChatComponentImpl.chatSessionStateProvider, inputAttachmentUploaderProvider, NowChatModule_ProvideCurrentTimeMillisFactory.create());
      // Distinct from permissionHelperProvider, which is typed as PermissionDelegate; this one
      // yields the concrete PermissionHelper that FileUploadControl needs.
      this.permissionHelperProvider2 = PermissionHelper_Factory.create(nowChatComponentImpl.provideApplicationContextProvider);
      // Must be assigned before line 151, which takes this provider.
      this.fileUploadControlFileHandlerProvider = FileUploadControlFileHandler_Factory.create(nowChatComponentImpl.applicationProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.chatInputUiStateRepoProvider);
      // Depends on permissionHelperProvider2 and fileUploadControlFileHandlerProvider, so lines
      // 149 and 150 must run first.
      this.fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider, permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider, fileUploadControlFileHandlerProvider, nowChatComponentImpl.nowChatFeatureStateProvider);
      // Must follow line 151, since it wraps fileUploadControlProvider.
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider);
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.topicCategoryRepoProvider);
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider, urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // The builder is sized for 5 entries, and there are exactly 5 view models; adding one means
      // raising the count and adding a matching entry at line 232. CarouselViewModel takes no
      // dependencies, so its factory is created inline instead of being held in a field.
      this.mapOfClassOfAndProviderOfViewModelProvider = lw.i.<Class<? extends ViewModel>, ViewModel>b(5).c(ChatAndroidViewModel.class, ((k) chatAndroidViewModelProvider)).c(FileTypeSelectionViewModel.class, ((k) fileTypeSelectionViewModelProvider)).c(ListPickerViewModel.class, ((k) listPickerViewModelProvider)).c(TopicPickerDialogViewModel.class, ((k) topicPickerDialogViewModelProvider)).c(CarouselViewModel.class, ((k) CarouselViewModel_Factory.create())).b();
      // Needs the map from line 156 to be assigned first, or the factory is built over null.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    }

    /**
     * Members are set on the passed activity, which is returned unchanged. Calls such as
     * dispatchingAndroidInjectorOfObject() and imageLoader() build new objects on every call, so
     * nothing here is shared between two injected activities.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChatActivity_MembersInjector.injectImageLoader(instance, imageLoader());
      ChatActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ChatActivity_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatActivity_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      ChatActivity_MembersInjector.injectUiInteractionHandler(instance, uIInteractionHandler());
      ChatActivity_MembersInjector.injectContactSupportManager(instance, nowChatComponentImpl.contactSupportManagerProvider.get());
      ChatActivity_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      ChatActivity_MembersInjector.injectFeedbackUiHandler(instance, nowChatComponentImpl.feedbackUIHandlerProvider.get());
      ChatActivity_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      ChatActivity_MembersInjector.injectStreamingMessageHandler(instance, nowChatComponentImpl.streamingMessageHandler());
      return instance;
    }

    /**
     * Maps each injectable class to the factory of its own subgraph, so a fragment or view can ask
     * for injection by its class.
     */
    @SuppressWarnings("unchecked")
    Map<Class<?>, oy.b<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // 17 entries, matching the size hint. The first three factories come from
      // nowChatComponentImpl; the rest are owned by this activity graph. A class missing from this
      // map cannot be injected through the activity's injector.
      return g_2.<Class<?>, oy.b<AndroidInjector.Factory<?>>>b(17).c(ChatActivity.class, ((oy.b) nowChatComponentImpl.chatActivitySubcomponentFactoryProvider)).c(PermissionsActivity.class, ((oy.b) nowChatComponentImpl.permissionsActivitySubcomponentFactoryProvider)).c(OptionSelectView.class, ((oy.b) nowChatComponentImpl.optionSelectViewSubcomponentFactoryProvider)).c(ChatFragment.class, ((oy.b) chatFragmentSubcomponentFactoryProvider)).c(ChatHistoryFragment.class, ((oy.b) chatHistoryFragmentSubcomponentFactoryProvider)).c(ThemeableDatePickerDialogFragment.class, ((oy.b) themeableDatePickerDialogFragmentSubcomponentFactoryProvider)).c(ThemeableTimePickerDialogFragment.class, ((oy.b) themeableTimePickerDialogFragmentSubcomponentFactoryProvider)).c(LargeImagePreviewDialogFragment.class, ((oy.b) largeImagePreviewDialogFragmentSubcomponentFactoryProvider)).c(ListPickerBottomSheetFragment.class, ((oy.b) listPickerBottomSheetFragmentSubcomponentFactoryProvider)).c(CitationsBottomSheetFragment.class, ((oy.b) citationsBottomSheetFragmentSubcomponentFactoryProvider)).c(FullScreenCarouselFragment.class, ((oy.b) fullScreenCarouselFragmentSubcomponentFactoryProvider)).c(ErrorDialogFragment.class, ((oy.b) errorDialogFragmentSubcomponentFactoryProvider)).c(StartNewConversationWarningDialogFragment.class, ((oy.b) startNewConversationWarningDialogFragmentSubcomponentFactoryProvider)).c(ChatClosePromptDialogFragment.class, ((oy.b) chatClosePromptDialogFragmentSubcomponentFactoryProvider)).c(CategoryPickerDialogFragment.class, ((oy.b) categoryPickerDialogFragmentSubcomponentFactoryProvider)).c(TopicPickerDialogFragment.class, ((oy.b) topicPickerDialogFragmentSubcomponentFactoryProvider)).c(StandardSearchResultsFragment.class, ((oy.b) standardSearchResultsFragmentSubcomponentFactoryProvider)).a();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Only class keys are used; the second map, for string keys, is always empty.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.EMPTY_MAP);
    }

    ImageLoader imageLoader() {
      // Builds a new ImageLoader on each call, separate from the one behind imageLoaderProvider,
      // though both use the same three kinds of dependency.
      return new ImageLoader(nowChatComponentImpl.provideConfiguredPicassoProvider.get(), urlUtils(), nowChatComponentImpl.resources());
    }

    ChatMessagePublisher chatMessagePublisher() {
      // The channel and session id providers are passed as providers rather than values, so the
      // publisher can read them when it needs them instead of once at construction.
      return new ChatMessagePublisher(nowChatComponentImpl.platformService(), NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.chatRepo(), nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider, lw.d.b(nowChatComponentImpl.nowChatProvider), nowChatComponentImpl.chatServiceProvider.get());
    }

    /**
     * InterruptAndReset receives its dependencies through members, not its constructor, so a bare
     * instance is unusable until this runs.
     */
    private InterruptAndReset injectInterruptAndReset(InterruptAndReset instance) {
      InterruptAndReset_MembersInjector.injectSessionContextDao(instance, nowChatComponentImpl.provideSessionContextDaoProvider.get());
      // Passed as a provider so the session id is read at use time.
      InterruptAndReset_MembersInjector.injectSessionIdProvider(instance, nowChatComponentImpl.provideSessionIdProvider);
      InterruptAndReset_MembersInjector.injectAmbClient(instance, j.e(nowChatComponentImpl.aMBComponent.getClient()));
      InterruptAndReset_MembersInjector.injectChannelIdProvider(instance, nowChatComponentImpl.provideChannelIdProvider);
      return instance;
    }

    /**
     * Creates the instance with no arguments, then fills its members; both steps are needed.
     */
    InterruptAndReset interruptAndReset() {
      return injectInterruptAndReset(InterruptAndReset_Factory.newInstance());
    }

    MediaUploader mediaUploader() {
      // The OkHttp client and base URL are handed over as providers, while the content resolver is
      // resolved immediately.
      return new MediaUploader(nowChatComponentImpl.getOkHttpClientProvider, nowChatComponentImpl.provideContentResolverProvider.get(), NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChat);
    }

    PermissionHelper permissionHelper() {
      return new PermissionHelper(nowChatComponentImpl.namedContext());
    }

    /**
     * Each call builds a new FileUploadControl and its whole chain of helpers, unlike
     * fileTypeSelectionViewModelProvider, which goes through the factories wired at lines 149 to
     * 152.
     */
    FileTypeSelectionViewModel fileTypeSelectionViewModel() {
      return new FileTypeSelectionViewModel(fileUploadControl());
    }

    /**
     * Argument order must match the FileUploadControl constructor; it mirrors the provider wiring
     * at line 151, so a change to one needs the same change to the other.
     */
    FileUploadControl fileUploadControl() {
      return new FileUploadControl(uIInteractionHandler(), permissionHelper(), nowChatComponentImpl.providesFileUploadRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider.get(), fileUploadControlFileHandler(), nowChatComponentImpl.nowChatFeatureStateProvider.get());
    }

    FileUploadControlFileHandler fileUploadControlFileHandler() {
      // Same four inputs as line 150, resolved now instead of through providers.
      return new FileUploadControlFileHandler(nowChatComponentImpl.application, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.chatInputUiStateRepoProvider.get());
    }

    FragmentManager fragmentManager() {
      return ChatActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(instance2);
    }

    /**
     * Same five view models as line 156, but returned as a plain map; the two lists must stay in
     * step, or the factory and this map will disagree on what can be created.
     */
    @SuppressWarnings("unchecked")
    Map<Class<? extends ViewModel>, oy.b<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Ends with a(), while line 156 ends with b(), so this returns the map itself and line 156
      // yields a provider of it; the entries are otherwise identical.
      return g_2.<Class<? extends ViewModel>, oy.b<ViewModel>>b(5).c(ChatAndroidViewModel.class, ((oy.b) chatAndroidViewModelProvider)).c(FileTypeSelectionViewModel.class, ((oy.b) fileTypeSelectionViewModelProvider)).c(ListPickerViewModel.class, ((oy.b) listPickerViewModelProvider)).c(TopicPickerDialogViewModel.class, ((oy.b) topicPickerDialogViewModelProvider)).c(CarouselViewModel.class, ((oy.b) CarouselViewModel_Factory.create())).a();
    }
  }
}
