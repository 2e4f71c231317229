package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import lw.k;

/**
 * Dagger-generated component for chat; nested implementations wire each screen's dependencies from
 * providers held by the enclosing component and activity subcomponent.
 */
public final class DaggerNowChatComponent {
  /**
   * Per-fragment scope: lives as long as one ChatFragment injection graph and reads shared
   * providers from both parent scopes, so it must never outlive the activity subcomponent it
   * references.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Provider for the fragment being injected; not assigned in initialize, so it stays null
     * unless set elsewhere.
     */
    k<ChatFragment> instanceProvider;

    k<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    k<MarkdownUtils> markdownUtilsProvider;

    k<WebViewLinkResolver> webViewLinkResolverProvider;

    k<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    k<ServerMessageInlineControl> serverMessageInlineControlProvider;

    k<ClientMessageInlineControl> clientMessageInlineControlProvider;

    k<TopicsButtonControl> topicsButtonControlProvider;

    k<NewConversationButtonControl> newConversationButtonControlProvider;

    k<TypingIndicatorControl> typingIndicatorControlProvider;

    k<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    k<DateTimePickerControl> dateTimePickerControlProvider;

    k<DatePickerControl> datePickerControlProvider;

    k<TimePickerControl> timePickerControlProvider;

    k<ImageOutputControl> imageOutputControlProvider;

    k<DynamicLoaderControl> dynamicLoaderControlProvider;

    k<ImageResponseControl> imageResponseControlProvider;

    k<AttachmentInlineControl> attachmentInlineControlProvider;

    k<LinkInlineControl> linkInlineControlProvider;

    k<MultiLinkInlineControl> multiLinkInlineControlProvider;

    k<GeolocationCustomControl> geolocationCustomControlProvider;

    k<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    k<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    k<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    k<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    k<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    // Builds the providers for the inline chat controls from the component's and activity's providers.
    @SuppressWarnings("unchecked")
    private void initialize(final ChatFragment instanceParam) {
      // Each provider below is a factory that builds a new control on every get, since none is
      // wrapped in a caching provider; controls are therefore not shared between messages.
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.webViewLinkResolverProvider = WebViewLinkResolver_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // Order matters: the plugin factory captures webViewLinkResolverProvider by value, so that
      // field must be assigned before this line or the plugin would receive null.
      this.webViewMarkwonPluginProvider = WebViewMarkwonPlugin_Factory.create(webViewLinkResolverProvider);
      // Must follow the plugin assignment for the same reason; the two message controls below in
      // turn need markdownUtilsProvider already set.
      this.markdownUtilsProvider = MarkdownUtils_Factory.create(webViewMarkwonPluginProvider);
      // Server and client message controls share the same markdown pipeline, so link handling in
      // rendered markdown goes through linkLauncherProvider in both.
      this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      // The topics button also depends on the component's LLM-mode provider, unlike the other
      // button controls, so its appearance or behaviour can vary with that mode.
      this.topicsButtonControlProvider = TopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideNassLlmModeProvider);
      this.newConversationButtonControlProvider = NewConversationButtonControl_Factory.create(nowChatComponentImpl.themingManagerProvider);
      // The plain and LLM typing indicators take identical inputs; only the control class differs,
      // so swapping one for the other needs no wiring change.
      this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.llmTypingIndicatorControlProvider = LlmTypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      // The three picker controls share the same two inputs; any new picker variant can follow
      // this pattern.
      this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.datePickerControlProvider = DatePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.timePickerControlProvider = TimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      // The raw cast adapts the view model factory provider's declared type to the parameter type
      // this factory expects; the unchecked warning suppressed on initialize covers it.
      this.dynamicLoaderControlProvider = DynamicLoaderControl_Factory.create((k) chatActivitySubcomponentImpl.viewModelFactoryProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.attachmentInlineControlProvider = AttachmentInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // Takes the activity instance provider, so each geolocation control is tied to the activity
      // that owns this subcomponent.
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      // The web view and chrome client factories must be assigned before the two HTML controls
      // below, which capture these fields when created.
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.linkLauncherProvider);
      // The inline and card HTML controls reuse the same client providers, but each get yields
      // fresh clients; only the card variant also takes the long-click menu manager.
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
    }

  }
}
