package com.zennetec.nowchat.di;
import androidx.fragment.app.Fragment;

import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.ChatScrollHelper;
import com.zennetec.nowchat.ui.ConversationAdapter;
import com.zennetec.nowchat.ui.ConversationUiHelper;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.KeyboardShownHelper;
import com.zennetec.nowchat.ui.KeyboardShownScrollToBottomHelper;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl_Factory;
import com.zennetec.nowchat.ui.docqna.DocQnaControl;
import com.zennetec.nowchat.ui.docqna.DocQnaControl_Factory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.ui.webSearch.WebSearchControl;
import com.zennetec.nowchat.ui.webSearch.WebSearchControl_Factory;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;
import java.util.Map;

import internal.FragmentProviders;
import internal.ParameterViewModel;
import internal.PerformanceTracker;
import internal.Providers;
import inject.Provider;

public final class DaggerNowChatComponent {

  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    PerformanceTracker<ChatFragment> instanceProvider;

    PerformanceTracker<LoadingIndicatorControl> loadingIndicatorControlProvider;

    PerformanceTracker<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    PerformanceTracker<Fragment> provideFragmentProvider;

    PerformanceTracker<BottomSheetLauncher> bottomSheetLauncherProvider;

    PerformanceTracker<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    PerformanceTracker<WaitingForAgentControl> waitingForAgentControlProvider;

    PerformanceTracker<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    PerformanceTracker<OutputCardControl> outputCardControlProvider;

    PerformanceTracker<TopicsButtonControl> topicsButtonControlProvider;

    PerformanceTracker<NBAInlineControl> nBAInlineControlProvider;

    ProgressViewProvider_Factory progressViewProvider;

    PerformanceTracker<AttachmentInlineControl> attachmentInlineControlProvider;

    PerformanceTracker<ClientMessageInlineControl> clientMessageInlineControlProvider;

    PerformanceTracker<DatePickerControl> datePickerControlProvider;

    PerformanceTracker<DateTimePickerControl> dateTimePickerControlProvider;

    PerformanceTracker<DynamicLoaderControl> dynamicLoaderControlProvider;

    PerformanceTracker<GeolocationCustomControl> geolocationCustomControlProvider;

    PerformanceTracker<ImageOutputControl> imageOutputControlProvider;

    PerformanceTracker<ImageResponseControl> imageResponseControlProvider;

    PerformanceTracker<LinkInlineControl> linkInlineControlProvider;

    PerformanceTracker<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    PerformanceTracker<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    PerformanceTracker<MultiLinkInlineControl> multiLinkInlineControlProvider;

    PerformanceTracker<NewConversationButtonControl> newConversationButtonControlProvider;

    PerformanceTracker<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    PerformanceTracker<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    PerformanceTracker<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    PerformanceTracker<ServerMessageInlineControl> serverMessageInlineControlProvider;

    PerformanceTracker<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    PerformanceTracker<TimePickerControl> timePickerControlProvider;

    PerformanceTracker<TypingIndicatorControl> typingIndicatorControlProvider;

    /**
     * Wires the per-fragment provider graph. The order matters: progressViewProvider feeds
     * progressViewBuilderFactoryProvider, which feeds loadingIndicatorControlProvider, and
     * instanceProvider must exist before provideFragmentProvider and bottomSheetLauncherProvider
     * are built from it. Moving a line above the one that sets its input would capture a null
     * field.
     */
    private void initialize2(final ChatFragment chatFragment) {
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      this.instanceProvider = FragmentProviders.of(chatFragment);
      // Memoizing means every consumer asking for a Fragment within this subcomponent receives the
      // same ChatFragment that was passed in, not a re-resolved one.
      this.provideFragmentProvider = Providers.memoize((PerformanceTracker) instanceProvider);
      // The launcher is memoized so that the card carousel control and the output card control
      // share one BottomSheetLauncher bound to this fragment, instead of each getting its own.
      this.bottomSheetLauncherProvider = Providers.memoize(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      // The view model factory provider comes from the activity subcomponent, so card controls in
      // this fragment resolve view models through the activity-level factory rather than one
      // scoped to the fragment.
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, (PerformanceTracker) chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.synthesizedResponseInlineControlProvider = SynthesizedResponseInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, nowChatComponentImpl.feedbackUIHandlerProvider, (PerformanceTracker) chatActivitySubcomponentImpl.viewModelFactoryProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.accessibilityStateMonitorProvider, nowChatComponentImpl.clipboardHandlerProvider, nowChatComponentImpl.provideNassLlmModeProvider);
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider);
      this.nBAInlineControlProvider = NBAInlineControl_Factory.create(nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider, nowChatComponentImpl.contentExpandedManagerProvider);
    }

    /**
     * Fills every injectable field on the given fragment and returns the same instance. Several
     * collaborators are created fresh here on each call, namely the adapter, the suggestions
     * adapter, the new-messages controller, the date formatter and the scroll helpers, while
     * themed and shared services come from the parent component's providers.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // Each call to conversationAdapter also builds a new control map and a new DateFormatter, so
      // the adapter never shares them with the fragment's own injected formatter.
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance2);
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      // This is a separate DateFormatter instance from the one handed to the adapter, although
      // both are built from the same locale, chat and context inputs.
      ChatFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ChatFragment_MembersInjector.injectChatScrollHelper(instance, chatScrollHelper());
      // The provider itself is injected rather than its value, so the fragment reads the current
      // mode each time it asks instead of a snapshot taken during injection.
      ChatFragment_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      ChatFragment_MembersInjector.injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelper());
      // Unlike most members, nowChat is read from a field on the parent component, so every
      // fragment sees the same object that the parent holds.
      ChatFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }

    ChatScrollHelper chatScrollHelper() {
      return new ChatScrollHelper(nowChatComponentImpl.scrollToBottomBroadcasterProvider.get());
    }

    /**
     * All twelve constructor arguments are resolved right away, so the status repositories and
     * launchers are fixed for the life of this control.
     */
    AnchoredTextInputControl anchoredTextInputControl() {
      return new AnchoredTextInputControl(nowChatComponentImpl.themingManagerProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), nowChatComponentImpl.topicCategoryRepoProvider.get(), nowChatComponentImpl.webSearchStatusRepoProvider.get(), nowChatComponentImpl.documentQnaStatusRepoProvider.get(), nowChatComponentImpl.lanviToExecutionStatusRepoProvider.get(), chatActivitySubcomponentImpl.fileTypeSelectionViewModel(), nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), nowChatComponentImpl.attachmentLauncherProvider.get(), nowChatComponentImpl.chatInputUiStateRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }

    /**
     * The locale and zone are read from the default providers each time this is called, so a newly
     * built formatter picks up the device's current settings.
     */
    LocaleProvider localeProvider() {
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    ConversationAdapter conversationAdapter() {
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter(), new ConversationUiHelper());
    }

    // Maps each inline control type to the provider that builds it.
    Map<Class<? extends InlineControl>, Provider<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // Builds a fresh map on every call, so each ConversationAdapter gets its own map instance.
      // The 36 is the expected entry count and matches the 36 put calls; adding or removing a
      // control type should keep them equal. Each key is the control class the adapter looks up,
      // and a duplicate key would be rejected or overwrite depending on the map builder, so every
      // class must appear once. Entries built with a no-argument factory create() take no
      // dependencies, while the others use fields set in initialize2, which must already have run
      // or those entries hold null providers.
      return ParameterViewModel.<Class<? extends InlineControl>, Provider<InlineControl>>newMapBuilder(36).put(SystemActionMessageControl.class, (PerformanceTracker) SystemActionMessageControl_Factory.create()).put(SkipQuestionButtonControl.class, (PerformanceTracker) skipQuestionButtonControlProvider).put(ServerMessageInlineControl.class, (PerformanceTracker) serverMessageInlineControlProvider).put(ClientMessageInlineControl.class, (PerformanceTracker) clientMessageInlineControlProvider).put(TopicsButtonControl.class, (PerformanceTracker) topicsButtonControlProvider).put(NewConversationButtonControl.class, (PerformanceTracker) newConversationButtonControlProvider).put(TypingIndicatorControl.class, (PerformanceTracker) typingIndicatorControlProvider).put(LlmTypingIndicatorControl.class, (PerformanceTracker) llmTypingIndicatorControlProvider).put(DateTimePickerControl.class, (PerformanceTracker) dateTimePickerControlProvider).put(DatePickerControl.class, (PerformanceTracker) datePickerControlProvider).put(TimePickerControl.class, (PerformanceTracker) timePickerControlProvider).put(ImageOutputControl.class, (PerformanceTracker) imageOutputControlProvider).put(DynamicLoaderControl.class, (PerformanceTracker) dynamicLoaderControlProvider).put(ImageResponseControl.class, (PerformanceTracker) imageResponseControlProvider).put(FileUploadControl.class, (PerformanceTracker) chatActivitySubcomponentImpl.fileUploadControlProvider).put(AttachmentInlineControl.class, (PerformanceTracker) attachmentInlineControlProvider).put(LinkInlineControl.class, (PerformanceTracker) linkInlineControlProvider).put(MultiLinkInlineControl.class, (PerformanceTracker) multiLinkInlineControlProvider).put(GeolocationCustomControl.class, (PerformanceTracker) geolocationCustomControlProvider).put(GeoMapCustomControl.class, (PerformanceTracker) GeoMapCustomControl_Factory.create()).put(MoreMultipartInlineControl.class, (PerformanceTracker) moreMultipartInlineControlProvider).put(OutputHtmlInlineControl.class, (PerformanceTracker) outputHtmlInlineControlProvider).put(OutputHtmlInlineCardControl.class, (PerformanceTracker) outputHtmlInlineCardControlProvider).put(LoadingIndicatorControl.class, (PerformanceTracker) loadingIndicatorControlProvider).put(PictureCarouselInlineControl.class, (PerformanceTracker) pictureCarouselInlineControlProvider).put(CardCarouselInlineControl.class, (PerformanceTracker) cardCarouselInlineControlProvider).put(SeparatorControl.class, (PerformanceTracker) SeparatorControl_Factory.create()).put(UnreadDividerControl.class, (PerformanceTracker) UnreadDividerControl_Factory.create()).put(EmptyInlineControl.class, (PerformanceTracker) EmptyInlineControl_Factory.create()).put(WaitingForAgentControl.class, (PerformanceTracker) waitingForAgentControlProvider).put(SynthesizedResponseInlineControl.class, (PerformanceTracker) synthesizedResponseInlineControlProvider).put(TableOutputControl.class, (PerformanceTracker) TableOutputControl_Factory.create()).put(OutputCardControl.class, (PerformanceTracker) outputCardControlProvider).put(NBAInlineControl.class, (PerformanceTracker) nBAInlineControlProvider).put(DocQnaControl.class, (PerformanceTracker) DocQnaControl_Factory.create()).put(WebSearchControl.class, (PerformanceTracker) WebSearchControl_Factory.create()).build();
    }

    /**
     * Builds a new formatter on every call, with a fresh LocaleProvider each time.
     */
    com.zennetec.nowchat.utilities.date.DateFormatter dateFormatter() {
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    /**
     * Each helper wraps its own new KeyboardShownHelper, so no keyboard state is shared between
     * fragments.
     */
    KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper() {
      return new KeyboardShownScrollToBottomHelper(new KeyboardShownHelper());
    }
  }
}
