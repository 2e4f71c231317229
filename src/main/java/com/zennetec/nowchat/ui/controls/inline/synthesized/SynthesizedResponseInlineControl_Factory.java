/*
 * Builds SynthesizedResponseInlineControl instances for Dagger from fourteen providers. The
 * constructor and create() only store them. get() fetches a value from thirteen of the providers
 * and passes the fourteenth, the Boolean flag provider, through unresolved; newInstance() then
 * forwards everything to the control's constructor. The factory uses the same OutputCard map type
 * as OutputCardControl_Factory and the same ContentExpandedManager type as
 * NBAInlineControl_Factory, so the controls are wired from matching kinds of dependencies.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.picasso.Picasso;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class SynthesizedResponseInlineControl_Factory implements Factory<SynthesizedResponseInlineControl> {
  /**
   * The whole map of OutputCard objects keyed by String is fetched once per get(); its entries are
   * not resolved separately here.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  /**
   * Supplies an androidx ViewModelProvider.Factory, which the control receives as a ready-made
   * object rather than as a provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ContentExpandedManager> contentExpandedManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  private final Provider<ClipboardHandler> clipboardHandlerProvider;

  /**
   * Unlike the other providers, this one is never resolved by the factory. It is handed to the
   * control as is, so when the Boolean is read, and how often, is left to the control rather than
   * fixed at construction.
   */
  private final Provider<Boolean> nassEnabledProvider;

  /**
   * Stores all fourteen providers and resolves none, so creating the factory builds no
   * dependencies.
   */
  public SynthesizedResponseInlineControl_Factory(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<NowChat> nowChatProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.contentExpandedManagerProvider = contentExpandedManagerProvider;
    this.nowChatProvider = nowChatProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
    this.clipboardHandlerProvider = clipboardHandlerProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  /**
   * Fetches from thirteen providers in constructor-parameter order and passes nassEnabledProvider
   * itself as the last argument. Two calls mean 26 lookups and two distinct controls, and both
   * controls receive the same flag provider object.
   */
  @Override
  public SynthesizedResponseInlineControl get() {
    return newInstance(outputCardsProvider.get(), themingManagerProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), feedbackUIHandlerProvider.get(), viewModelFactoryProvider.get(), interactionHandlerProvider.get(), contentExpandedManagerProvider.get(), nowChatProvider.get(), accessibilityStateMonitorProvider.get(), clipboardHandlerProvider.get(), nassEnabledProvider);
  }

  /**
   * Equivalent to the constructor; it returns a new factory on every call.
   */
  public static SynthesizedResponseInlineControl_Factory create(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<NowChat> nowChatProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider,
      Provider<Boolean> nassEnabledProvider) {
    return new SynthesizedResponseInlineControl_Factory(outputCardsProvider, themingManagerProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, feedbackUIHandlerProvider, viewModelFactoryProvider, interactionHandlerProvider, contentExpandedManagerProvider, nowChatProvider, accessibilityStateMonitorProvider, clipboardHandlerProvider, nassEnabledProvider);
  }

  /**
   * The last parameter is a javax.inject.Provider rather than a Boolean. The
   * dagger.internal.Provider field passed from get() is accepted here because it is a subtype of
   * that interface. A caller using this method directly may supply any javax.inject.Provider, such
   * as a lambda that returns a fixed value.
   */
  public static SynthesizedResponseInlineControl newInstance(Map<String, OutputCard> outputCards,
      ThemingManager themingManager, Picasso picasso, UrlUtils urlUtils, LinkLauncher linkLauncher,
      LongClickMenuManager longClickMenuManager, FeedbackUIHandler feedbackUIHandler,
      ViewModelProvider.Factory viewModelFactory, UIInteractionHandler interactionHandler,
      ContentExpandedManager contentExpandedManager, NowChat nowChat,
      AccessibilityStateMonitor accessibilityStateMonitor, ClipboardHandler clipboardHandler,
      javax.inject.Provider<Boolean> nassEnabled) {
    return new SynthesizedResponseInlineControl(outputCards, themingManager, picasso, urlUtils, linkLauncher, longClickMenuManager, feedbackUIHandler, viewModelFactory, interactionHandler, contentExpandedManager, nowChat, accessibilityStateMonitor, clipboardHandler, nassEnabled);
  }
}
