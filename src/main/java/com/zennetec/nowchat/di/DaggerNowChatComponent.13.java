package com.zennetec.nowchat.di;

import checks.NullChecks;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;

// Dependency graph for the chat feature: factories that create the subcomponents for the chat
// activities, the views and the fragments and dialogs they host.
public final class DaggerNowChatComponent {
  /**
   * Subcomponent scoped to one ChatFragment; it holds the graph-wide component so each provision
   * below can reach the shared providers, and the factory also hands it the owning activity's
   * subcomponent and the fragment instance.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Builds a fresh MarkdownUtils on every call, and with it a new plugin and link resolver, so
     * no markdown renderer is shared between two injections.
     */
    MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * The theming manager and list picker repository come from the graph-wide providers, so
     * whether this control shares them with other screens depends on how those providers are
     * scoped, not on this method.
     */
    PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    /**
     * The link launcher is the only dependency taken from the graph-wide component here; the
     * resolver itself is new on every call.
     */
    WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    /**
     * Chain order is resolver, then plugin, then MarkdownUtils; changing the MarkdownUtils or
     * plugin constructors means updating this chain in step.
     */
    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Factory for the permissions activity's subcomponent; it needs only the graph-wide component
   * because the activity sits directly under it, not under the chat activity.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    /**
     * Rejects a null activity through NullChecks before anything is built, so a missing instance
     * fails here instead of later during injection.
     */
    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity instance) {
      NullChecks.checkNotNull(instance);
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Factory for the OptionSelectView subcomponent; the view is bound through the same
   * activity-level builder as the activities, so it is created from the graph-wide component
   * alone.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    /**
     * A null view is rejected before the subcomponent exists, so no partly built subcomponent is
     * ever returned.
     */
    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView instance) {
      NullChecks.checkNotNull(instance);
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Factory for the chat activity's subcomponent, which becomes the parent that the fragment and
   * dialog factories below receive.
   */
  private static final class ChatActivitySubcomponentFactory implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private ChatActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    /**
     * The activity instance must be non-null; it is bound into the new subcomponent, so one
     * subcomponent belongs to exactly one activity instance.
     */
    @Override
    public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent create(ChatActivity instance) {
      NullChecks.checkNotNull(instance);
      return new ChatActivitySubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Fragment-level factories keep both the graph-wide component and the owning chat activity's
   * subcomponent, so a fragment can use dependencies from either level. Each such factory is tied
   * to one activity subcomponent and must not be reused across activity instances.
   */
  private static final class ChatFragmentSubcomponentFactory implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    /**
     * Every call returns a new subcomponent for the given fragment; nothing is cached, so
     * injecting the same fragment twice yields two separate subcomponents.
     */
    @Override
    public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent create(
        ChatFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ChatFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same two-parent shape as the chat fragment factory, for the history screen.
   */
  private static final class ChatHistoryFragmentSubcomponentFactory implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatHistoryFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent create(
        ChatHistoryFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ChatHistoryFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Date picker dialogs come from the shared date and time picker package but are still created
   * under the chat activity's subcomponent, so they see the same activity-level bindings as the
   * chat fragments.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableDatePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent create(
        ThemeableDatePickerDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ThemeableDatePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Counterpart of the date picker factory for the time picker dialog; the two are wired
   * identically.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableTimePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent create(
        ThemeableTimePickerDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ThemeableTimePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the large image preview dialog, created under the chat activity like the other
   * dialogs.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentFactory implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private LargeImagePreviewDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent create(
        LargeImagePreviewDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new LargeImagePreviewDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the list picker bottom sheet; the list picker repository it may rely on comes from
   * the graph-wide providers, the same one the anchored buttons control receives.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ListPickerBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent create(
        ListPickerBottomSheetFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ListPickerBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the citations bottom sheet shown from output cards.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CitationsBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent create(
        CitationsBottomSheetFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CitationsBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the full screen carousel opened from output cards.
   */
  private static final class FullScreenCarouselFragmentSubcomponentFactory implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FullScreenCarouselFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent create(
        FullScreenCarouselFragment instance) {
      NullChecks.checkNotNull(instance);
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the error dialog; like every factory here it throws on a null instance rather than
   * returning null.
   */
  private static final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ErrorDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(
        ErrorDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the warning shown before starting a new conversation.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StartNewConversationWarningDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent create(
        StartNewConversationWarningDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new StartNewConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The binding module is named for a force-end warning while the bound type is
   * ChatClosePromptDialogFragment; the module name and the fragment type must stay paired as
   * written here.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentFactory implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatClosePromptDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent create(
        ChatClosePromptDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The module here is named for a topic picker but binds CategoryPickerDialogFragment, and the
   * next factory has the reverse pairing; keep each module matched with the fragment type it is
   * declared with.
   */
  private static final class CategoryPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CategoryPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent create(
        CategoryPickerDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new CategoryPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Module named for the category topic picker, bound to TopicPickerDialogFragment.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private TopicPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment instance) {
      NullChecks.checkNotNull(instance);
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for standard search results, created under the chat activity's subcomponent like the
   * chat and history fragments.
   */
  private static final class StandardSearchResultsFragmentSubcomponentFactory implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StandardSearchResultsFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    /**
     * Null instances are rejected before construction, matching every other factory in this graph.
     */
    @Override
    public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent create(
        StandardSearchResultsFragment instance) {
      NullChecks.checkNotNull(instance);
      return new StandardSearchResultsFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }
}
