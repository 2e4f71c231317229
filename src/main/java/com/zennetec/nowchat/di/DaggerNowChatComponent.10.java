package com.zennetec.nowchat.di;
import androidx.fragment.app.Fragment;

import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;

import lw.k;

public final class DaggerNowChatComponent {

  /**
   * Subcomponent for one list picker bottom sheet. It holds its parent component and activity
   * subcomponent and reads shared bindings from them.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    k<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    ProgressViewProvider_Factory progressViewProvider;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ListPickerBottomSheetFragment screen) {
      injectListPickerBottomSheetFragment(screen);
    }

    ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ListPickerBottomSheetFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // initialize reads providers from nowChatComponentImpl, so both parent fields must be
      // assigned before this call.
      initialize(instanceParam);
    }

    private void initialize(final ListPickerBottomSheetFragment instanceParam) {
      // The progress-view factory is built once per subcomponent in initialize, so every injection
      // through this subcomponent reads the same provider object instead of rebuilding the chain.
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      // The builder factory wraps progressViewProvider, so progressViewProvider must be assigned
      // first; swapping these two lines would hand a null delegate to the factory.
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
    }

    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(
        ListPickerBottomSheetFragment instance) {
      // The view model factory comes from the activity subcomponent, so fragments injected under
      // the same activity share that activity-level factory.
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(instance, nowChatComponentImpl.listPickerRepoProvider.get());
      // Moshi is obtained from a static factory method rather than a parent provider, so this
      // fragment does not depend on any state held by nowChatComponentImpl for it.
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(instance, progressViewBuilderFactoryProvider.get());
      // A fresh MarkdownUtils is built on every injection; nothing here caches it between
      // fragments.
      ListPickerBottomSheetFragment_MembersInjector.injectMarkdownUtils(instance, markdownUtils());
      return instance;
    }

    /**
     * Builds the chain MarkdownUtils, then WebViewMarkwonPlugin, then WebViewLinkResolver, then
     * the link launcher from the root component. Each call creates new instances of the first
     * three; only the link launcher comes from a shared provider.
     */
    MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Subcomponent for the large image preview dialog. It has no providers of its own and builds
   * nothing in its constructor.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    /**
     * Self reference kept alongside the parent references; nothing in this class reads it.
     */
    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(LargeImagePreviewDialogFragment screen) {
      injectLargeImagePreviewDialogFragment(screen);
    }

    LargeImagePreviewDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        LargeImagePreviewDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      // The Android injector is set before the members below, matching the order used by the other
      // dialog and fragment subcomponents.
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The image loader is taken from the activity subcomponent, so the preview shares the
      // activity's loader binding rather than a root-level one.
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the themeable time picker dialog. Its only member binding is the theme colors
   * from the root component.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ThemeableTimePickerDialogFragment screen) {
      injectThemeableTimePickerDialogFragment(screen);
    }

    ThemeableTimePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableTimePickerDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(
        ThemeableTimePickerDialogFragment instance) {
      // The date and time pickers both pass through the same injector entry point here, unlike the
      // bottom sheet dialog and plain fragments.
      dagger.android.support.e_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Theme colors come from a root-level provider, so every picker opened in the app reads the
      // same binding.
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the themeable date picker dialog. It is built the same way as the time picker
   * subcomponent.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ThemeableDatePickerDialogFragment screen) {
      injectThemeableDatePickerDialogFragment(screen);
    }

    ThemeableDatePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableDatePickerDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(
        ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.e_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the chat history screen, combining root bindings with the activity instance
   * and the activity's view model factory.
   */
  private static final class ChatHistoryFragmentSubcomponentImpl implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent {
    private final ChatHistoryFragmentSubcomponentImpl chatHistoryFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ChatHistoryFragment screen) {
      injectChatHistoryFragment(screen);
    }

    ChatHistoryFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatHistoryFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ChatHistoryFragment injectChatHistoryFragment(ChatHistoryFragment instance) {
      dagger.android.support.f_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatHistoryFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatHistoryFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // nowChat is read as a plain field instead of through a provider, so every history fragment
      // receives the exact object stored on the root component.
      ChatHistoryFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      // The fragment receives the activity instance held by the activity subcomponent, so it must
      // not outlive that activity.
      ChatHistoryFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance2);
      ChatHistoryFragment_MembersInjector.injectMenuHider(instance, menuHider());
      return instance;
    }

    /**
     * MenuHider is built from the activity's view model factory and is recreated on each
     * injection.
     */
    MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Subcomponent for the main chat screen. It holds one provider per inline control plus the
   * fragment instance and a Fragment-typed provider for it.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    k<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    k<LoadingIndicatorControl> loadingIndicatorControlProvider;

    k<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    k<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    k<MarkdownUtils> markdownUtilsProvider;

    k<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    k<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    k<ImageResponseControl> imageResponseControlProvider;

    k<WebViewLinkResolver> webViewLinkResolverProvider;

    k<AttachmentInlineControl> attachmentInlineControlProvider;

    k<ServerMessageInlineControl> serverMessageInlineControlProvider;

    k<WaitingForAgentControl> waitingForAgentControlProvider;

    k<ClientMessageInlineControl> clientMessageInlineControlProvider;

    k<LinkInlineControl> linkInlineControlProvider;

    k<MultiLinkInlineControl> multiLinkInlineControlProvider;

    k<TypingIndicatorControl> typingIndicatorControlProvider;

    k<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    k<DatePickerControl> datePickerControlProvider;

    k<TimePickerControl> timePickerControlProvider;

    k<DateTimePickerControl> dateTimePickerControlProvider;

    k<NBAInlineControl> nBAInlineControlProvider;

    k<BottomSheetLauncher> bottomSheetLauncherProvider;

    k<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    k<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    k<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    k<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    k<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    k<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    k<GeolocationCustomControl> geolocationCustomControlProvider;

    k<OutputCardControl> outputCardControlProvider;

    k<ImageOutputControl> imageOutputControlProvider;

    k<TopicsButtonControl> topicsButtonControlProvider;

    k<DynamicLoaderControl> dynamicLoaderControlProvider;

    k<NewConversationButtonControl> newConversationButtonControlProvider;

    k<ChatFragment> instanceProvider;

    k<Fragment> provideFragmentProvider;

    ProgressViewProvider_Factory progressViewProvider;

    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ChatFragment screen) {
      injectChatFragment(screen);
    }

    ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // Provider setup is split into two methods that run in this order. Providers assigned in
      // initialize may be used by initialize2, so reversing the calls could leave fields null when
      // initialize2 reads them.
      initialize(instanceParam);
      initialize2(instanceParam);
    }
  }
}
