package com.zennetec.nowchat.di;
import androidx.fragment.app.Fragment;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerListAdapter;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment_MembersInjector;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.SearchUrlResolver;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import lw.f_2;
import lw.k;

/**
 * Top-level holder for the chat SDK's injection graph. Each nested class fills the fields of one
 * screen type and reaches shared objects through the NowChatComponentImpl it is given.
 */
public final class DaggerNowChatComponent {
  /**
   * Activity-level scope. Its factory methods are shared by every fragment subcomponent below, so
   * changing one changes what all of those fragments receive.
   */
  private static final class ChatActivitySubcomponentImpl implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Builds a new handler on every call. Each fragment that injects it gets its own instance, not
     * one shared across the activity. Several arguments come from this class's own factory
     * methods, so those collaborators are new per call too.
     */
    UIInteractionHandler uIInteractionHandler() {
      return new UIInteractionHandler(nowChatComponentImpl.chatRepo(), NetModule_Companion_GetMoshiFactory.getMoshi(), chatMessagePublisher(), nowChatComponentImpl.provideSessionContextDaoProvider.get(), mediaUploader(), nowChatComponentImpl.systemTopicStarter(), new RandomUUIDProvider(), nowChatComponentImpl.chatServiceProvider.get(), fragmentManager(), nowChatComponentImpl.listPickerRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.provideContentResolverProvider.get(), interruptAndReset(), webSearchPublisher());
    }

    /**
     * A new factory per call, wrapping the class-to-provider map. Fragments that hold different
     * factories can only share view models if the map's providers or the owning ViewModelStore
     * make them shared.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The base URL provider itself is passed in, not its current value, so UrlUtils resolves the
     * base URL when it uses it rather than at injection time.
     */
    UrlUtils urlUtils() {
      return new UrlUtils(nowChatComponentImpl.baseUrlProvider);
    }

    /**
     * Channel and session id are handed over as providers, so the publisher can read their values
     * later instead of a snapshot taken at construction.
     */
    WebSearchPublisher webSearchPublisher() {
      return new WebSearchPublisher(nowChatComponentImpl.platformService(), nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
    }
  }

  /**
   * Scope for StandardSearchResultsFragment. It keeps both parent scopes so it can draw on
   * application-wide providers and activity-level factories alike.
   */
  private static final class StandardSearchResultsFragmentSubcomponentImpl implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final StandardSearchResultsFragmentSubcomponentImpl standardSearchResultsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the inject call touches the fragment.
     */
    StandardSearchResultsFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StandardSearchResultsFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(StandardSearchResultsFragment fragment) {
      injectStandardSearchResultsFragment(fragment);
    }

    /**
     * The first call runs before any member is set, and every member is set before the fragment is
     * returned. Keep new injections after that first call.
     */
    private StandardSearchResultsFragment injectStandardSearchResultsFragment(
        StandardSearchResultsFragment instance) {
      dagger.android.support.f_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StandardSearchResultsFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectStandardSearchResultRepo(instance, nowChatComponentImpl.standardSearchResultRepoProvider.get());
      // Unlike its neighbours, this passes the provider itself without calling get. The fragment
      // reads the session context when it needs it, so the value can change after injection.
      StandardSearchResultsFragment_MembersInjector.injectSessionContext(instance, nowChatComponentImpl.provideSessionContextProvider);
      StandardSearchResultsFragment_MembersInjector.injectMenuHider(instance, menuHider());
      StandardSearchResultsFragment_MembersInjector.injectLinkLauncher(instance, nowChatComponentImpl.linkLauncherProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      // A new resolver for every injected fragment, built directly rather than taken from any
      // provider.
      StandardSearchResultsFragment_MembersInjector.injectSearchUrlResolver(instance, new SearchUrlResolver());
      StandardSearchResultsFragment_MembersInjector.injectAuxiliaryMessageHandler(instance, nowChatComponentImpl.auxiliaryMessageHandlerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectAccessibilityStateMonitor(instance, nowChatComponentImpl.accessibilityStateMonitorProvider.get());
      return instance;
    }

    /**
     * A new MenuHider per call. It is built on a new ViewModelFactory, not on the one held by any
     * other fragment.
     */
    MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Scope for TopicPickerDialogFragment. The interface name mentions the category picker, but this
   * scope builds and injects the topic picker, so go by the types.
   */
  private static final class TopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final TopicPickerDialogFragmentSubcomponentImpl topicPickerDialogFragmentSubcomponentImpl = this;

    TopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        TopicPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(TopicPickerDialogFragment fragment) {
      injectTopicPickerDialogFragment(fragment);
    }

    /**
     * The handler and the view model factory built here are new objects, separate from the ones
     * other dialogs get.
     */
    private TopicPickerDialogFragment injectTopicPickerDialogFragment(
        TopicPickerDialogFragment instance) {
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      TopicPickerDialogFragment_MembersInjector.injectTopicCategoryListAdapter(instance, topicPickerListAdapter());
      TopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    /**
     * A new adapter per injection, so the adapter's state is never shared between dialog
     * instances.
     */
    TopicPickerListAdapter topicPickerListAdapter() {
      return new TopicPickerListAdapter(nowChatComponentImpl.themingManagerProvider.get());
    }
  }

  /**
   * Scope for CategoryPickerDialogFragment. As with the topic picker, the interface name and the
   * injected type don't match, so go by the types.
   */
  private static final class CategoryPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CategoryPickerDialogFragmentSubcomponentImpl categoryPickerDialogFragmentSubcomponentImpl = this;

    CategoryPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CategoryPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(CategoryPickerDialogFragment fragment) {
      injectCategoryPickerDialogFragment(fragment);
    }

    /**
     * The adapter is injected before the theming manager. Each injector call only stores a field,
     * so this order does not matter as long as the fragment reads them after injection.
     */
    private CategoryPickerDialogFragment injectCategoryPickerDialogFragment(
        CategoryPickerDialogFragment instance) {
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CategoryPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, categoryPickerListAdapter());
      CategoryPickerDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      CategoryPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    /**
     * A new adapter per injection, themed from the application-wide theming manager.
     */
    CategoryPickerListAdapter categoryPickerListAdapter() {
      return new CategoryPickerListAdapter(nowChatComponentImpl.themingManagerProvider.get());
    }
  }

  /**
   * Scope for ChatClosePromptDialogFragment. It is bound through a module method whose name refers
   * to a force-end warning.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentImpl implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;

    ChatClosePromptDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ChatClosePromptDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ChatClosePromptDialogFragment fragment) {
      injectChatClosePromptDialogFragment(fragment);
    }

    /**
     * The nowChat reference is injected as the same field value the parent holds, with no provider
     * in between, so every prompt dialog sees the same object.
     */
    private ChatClosePromptDialogFragment injectChatClosePromptDialogFragment(
        ChatClosePromptDialogFragment instance) {
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }
  }

  /**
   * Scope for StartNewConversationWarningDialogFragment. It is wired the same way as the close
   * prompt: a new interaction handler and the shared nowChat field.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentImpl implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final StartNewConversationWarningDialogFragmentSubcomponentImpl startNewConversationWarningDialogFragmentSubcomponentImpl = this;

    StartNewConversationWarningDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StartNewConversationWarningDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(StartNewConversationWarningDialogFragment fragment) {
      injectStartNewConversationWarningDialogFragment(fragment);
    }

    private StartNewConversationWarningDialogFragment injectStartNewConversationWarningDialogFragment(
        StartNewConversationWarningDialogFragment instance) {
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StartNewConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      StartNewConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }
  }

  /**
   * Scope for ErrorDialogFragment. It gets the theming manager and a new interaction handler.
   */
  private static final class ErrorDialogFragmentSubcomponentImpl implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    ErrorDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ErrorDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ErrorDialogFragment fragment) {
      injectErrorDialogFragment(fragment);
    }

    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      dagger.android.support.c.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ErrorDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      return instance;
    }
  }

  /**
   * Scope for FullScreenCarouselFragment. It is the only fragment scope here that keeps its own
   * providers, because the bottom-sheet launcher needs the fragment instance.
   */
  private static final class FullScreenCarouselFragmentSubcomponentImpl implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    k<FullScreenCarouselFragment> instanceProvider;

    k<Fragment> provideFragmentProvider;

    k<BottomSheetLauncher> bottomSheetLauncherProvider;

    /**
     * initialize must run in the constructor. cardCarouselInlineControl calls get on
     * bottomSheetLauncherProvider, which is still null until initialize has set it.
     */
    FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FullScreenCarouselFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


      initialize(fragment);

    }

    /**
     * The order is fixed. Each provider is built from the one above it: the fragment instance,
     * then the Fragment view of it, then the launcher built from Moshi and that Fragment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenCarouselFragment fragment) {
      this.instanceProvider = f_2.a(fragment);
      this.provideFragmentProvider = lw.d.c(instanceProvider);
      // Moshi is supplied through its factory's create here, which gives a provider. The other
      // sites in this file call getMoshi directly for a value.
      this.bottomSheetLauncherProvider = lw.d.c(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    @Override
    public void inject(FullScreenCarouselFragment fragment) {
      injectFullScreenCarouselFragment(fragment);
    }

    /**
     * Builds a carousel control that draws on application-wide, activity-level and this scope's
     * launcher. The handler, URL utils and view model factory are new objects on every call.
     */
    CardCarouselInlineControl cardCarouselInlineControl() {
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(), nowChatComponentImpl.fallbackOutputCardProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), nowChatComponentImpl.linkLauncherProvider.get(), nowChatComponentImpl.longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(), nowChatComponentImpl.feedbackUIHandlerProvider.get(), nowChatComponentImpl.accessibilityStateMonitorProvider.get());
    }

    MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }

    /**
     * The control and the menu hider are built for this injection only. Calling inject twice gives
     * the fragment new ones each time.
     */
    private FullScreenCarouselFragment injectFullScreenCarouselFragment(
        FullScreenCarouselFragment instance) {
      dagger.android.support.f_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(instance, cardCarouselInlineControl());
      FullScreenCarouselFragment_MembersInjector.injectMenuHider(instance, menuHider());
      FullScreenCarouselFragment_MembersInjector.injectAccessibilityStateMonitor(instance, nowChatComponentImpl.accessibilityStateMonitorProvider.get());
      return instance;
    }
  }

  /**
   * Scope for CitationsBottomSheetFragment. It is the only fragment here that receives Moshi
   * directly rather than through another collaborator.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    CitationsBottomSheetFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CitationsBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(CitationsBottomSheetFragment fragment) {
      injectCitationsBottomSheetFragment(fragment);
    }

    /**
     * The UrlUtils injected here is a new instance, separate from any other fragment's.
     */
    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(
        CitationsBottomSheetFragment instance) {
      dagger.android.support.f_2.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(instance, nowChatComponentImpl.linkLauncherProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      return instance;
    }
  }

  /**
   * Scope for ListPickerBottomSheetFragment. Its fields are declared here but nothing in this
   * class assigns them.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    k<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    ProgressViewProvider_Factory progressViewProvider;
  }
}
