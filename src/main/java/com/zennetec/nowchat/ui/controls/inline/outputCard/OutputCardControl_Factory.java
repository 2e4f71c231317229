/*
 * Builds OutputCardControl instances for Dagger from nine dependency providers. The constructor
 * and create() only store the providers, and nothing is resolved until get() is called. get()
 * fetches one value from each provider in a fixed order and hands them to newInstance(), which
 * calls the OutputCardControl constructor. newInstance() can also be called directly with
 * ready-made dependencies, skipping the providers. The factory holds nothing but its final
 * provider fields, so one factory can serve any number of get() calls.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.LinkLauncher;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputCardControl_Factory implements Factory<OutputCardControl> {
  /**
   * Supplies the map of OutputCard objects keyed by String; the whole map is fetched as a single
   * value on each get(), not entry by entry.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * this factory's own get() runs.
   */
  public OutputCardControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
  }

  /**
   * Each call fetches from all nine providers, in the order of the constructor parameters, and
   * returns a new OutputCardControl. Two calls mean 18 provider lookups and two distinct controls.
   * Whether the dependencies themselves are shared between those controls depends on how each
   * provider is bound.
   */
  @Override
  public OutputCardControl get() {
    return newInstance(outputCardsProvider.get(), defaultOutputCardProvider.get(), longClickMenuManagerProvider.get(), interactionHandlerProvider.get(), linkLauncherProvider.get(), bottomSheetLauncherProvider.get(), feedbackUIHandlerProvider.get(), themingManagerProvider.get(), accessibilityStateMonitorProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It returns a new factory on every call, unlike
   * the zero-argument factories in this package, which hand out one shared instance.
   */
  public static OutputCardControl_Factory create(
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultOutputCardProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<BottomSheetLauncher> bottomSheetLauncherProvider,
      Provider<FeedbackUIHandler> feedbackUIHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    return new OutputCardControl_Factory(outputCardsProvider, defaultOutputCardProvider, longClickMenuManagerProvider, interactionHandlerProvider, linkLauncherProvider, bottomSheetLauncherProvider, feedbackUIHandlerProvider, themingManagerProvider, accessibilityStateMonitorProvider);
  }

  /**
   * Argument order must match the OutputCardControl constructor exactly. Because get() relies on
   * this method, a change to the constructor signature has to be mirrored here, in get() and in
   * the provider fields.
   */
  public static OutputCardControl newInstance(Map<String, OutputCard> outputCards,
      FallbackOutputCard defaultOutputCard, LongClickMenuManager longClickMenuManager,
      UIInteractionHandler interactionHandler, LinkLauncher linkLauncher,
      BottomSheetLauncher bottomSheetLauncher, FeedbackUIHandler feedbackUIHandler,
      ThemingManager themingManager, AccessibilityStateMonitor accessibilityStateMonitor) {
    return new OutputCardControl(outputCards, defaultOutputCard, longClickMenuManager, interactionHandler, linkLauncher, bottomSheetLauncher, feedbackUIHandler, themingManager, accessibilityStateMonitor);
  }
}
