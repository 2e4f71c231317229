/*
 * Builds CardCarouselInlineControl for Dagger from twelve providers, one per constructor
 * parameter. Each get() reads every provider once, in the constructor's parameter order, and hands
 * the values to newInstance, which calls the constructor. create only wraps the providers in a new
 * factory. The factory holds the providers rather than their values, so each dependency is
 * resolved at every get() and not when the factory is made.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.LinkLauncher;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardCarouselInlineControl_Factory implements Factory<CardCarouselInlineControl> {
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Supplies the card that is drawn when a card name has no entry in the map.
   */
  private final Provider<FallbackOutputCard> defaultOutputCardProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CardCarouselInlineControl_Factory(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider, Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    this.outputCardsProvider = outputCardsProvider;
    this.defaultOutputCardProvider = defaultOutputCardProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.bottomSheetLauncherProvider = bottomSheetLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedbackUIHandlerProvider = feedbackUIHandlerProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
  }

  @Override
  public CardCarouselInlineControl get() {
    // Every call constructs a new control. The arguments are positional and must follow the
    // constructor's order. Adding, removing or reordering a constructor parameter needs the same
    // change in the fields, this constructor, get, create and newInstance.
    return newInstance(outputCardsProvider.get(), defaultOutputCardProvider.get(), interactionHandlerProvider.get(), themingManagerProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), viewModelFactoryProvider.get(), feedbackUIHandlerProvider.get(), accessibilityStateMonitorProvider.get());
  }

  /**
   * Returns a new factory on each call; it only forwards the providers to the constructor.
   */
  public static CardCarouselInlineControl_Factory create(Provider<Map<String, OutputCard>> outputCardsProvider, Provider<FallbackOutputCard> defaultOutputCardProvider, Provider<UIInteractionHandler> interactionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LinkLauncher> linkLauncherProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<BottomSheetLauncher> bottomSheetLauncherProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FeedbackUIHandler> feedbackUIHandlerProvider, Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    return new CardCarouselInlineControl_Factory(outputCardsProvider, defaultOutputCardProvider, interactionHandlerProvider, themingManagerProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, bottomSheetLauncherProvider, viewModelFactoryProvider, feedbackUIHandlerProvider, accessibilityStateMonitorProvider);
  }

  /**
   * Lets a caller that already holds all twelve dependencies build the control directly, bypassing
   * the providers.
   */
  public static CardCarouselInlineControl newInstance(Map<String, OutputCard> outputCards, FallbackOutputCard defaultOutputCard, UIInteractionHandler interactionHandler, ThemingManager themingManager, Picasso picasso, UrlUtils urlUtils, LinkLauncher linkLauncher, LongClickMenuManager longClickMenuManager, BottomSheetLauncher bottomSheetLauncher, ViewModelProvider.Factory viewModelFactory, FeedbackUIHandler feedbackUIHandler, AccessibilityStateMonitor accessibilityStateMonitor) {
    return new CardCarouselInlineControl(outputCards, defaultOutputCard, interactionHandler, themingManager, picasso, urlUtils, linkLauncher, longClickMenuManager, bottomSheetLauncher, viewModelFactory, feedbackUIHandler, accessibilityStateMonitor);
  }
}
