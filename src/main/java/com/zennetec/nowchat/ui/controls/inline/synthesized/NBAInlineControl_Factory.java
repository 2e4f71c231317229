package com.zennetec.nowchat.ui.controls.inline.synthesized;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.picasso.Picasso;

import lw.e_2;
import lw.k;

/**
 * Builds an NBAInlineControl from nine providers, held in the same order as the NBAInlineControl
 * constructor parameters. A change to that constructor needs the fields, both constructors and
 * newInstance changed together.
 */
public final class NBAInlineControl_Factory implements e_2<NBAInlineControl> {
  private final k<ThemingManager> themingManagerProvider;

  private final k<Picasso> picassoProvider;

  private final k<UrlUtils> urlUtilsProvider;

  private final k<LinkLauncher> linkLauncherProvider;

  private final k<LongClickMenuManager> longClickMenuManagerProvider;

  private final k<UIInteractionHandler> interactionHandlerProvider;

  private final k<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  private final k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  private final k<ContentExpandedManager> contentExpandedManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building the factory touches
   * none of the dependencies.
   */
  public NBAInlineControl_Factory(k<ThemingManager> themingManagerProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider,
      k<LinkLauncher> linkLauncherProvider,
      k<LongClickMenuManager> longClickMenuManagerProvider,
      k<UIInteractionHandler> interactionHandlerProvider,
      k<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider,
      k<ContentExpandedManager> contentExpandedManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
    this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
    this.contentExpandedManagerProvider = contentExpandedManagerProvider;
  }

  @Override
  public NBAInlineControl get() {
    // Each dependency is fetched again on every call, so every control gets whatever
    // ContentExpandedManager the provider returns. The factory itself never shares one between
    // controls. The order must match newInstance.
    return newInstance(themingManagerProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), interactionHandlerProvider.get(), accessibilityStateMonitorProvider.get(), scrollToBottomBroadcasterProvider.get(), contentExpandedManagerProvider.get());
  }

  public static NBAInlineControl_Factory create(k<ThemingManager> themingManagerProvider,
      k<Picasso> picassoProvider, k<UrlUtils> urlUtilsProvider,
      k<LinkLauncher> linkLauncherProvider,
      k<LongClickMenuManager> longClickMenuManagerProvider,
      k<UIInteractionHandler> interactionHandlerProvider,
      k<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      k<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider,
      k<ContentExpandedManager> contentExpandedManagerProvider) {
    return new NBAInlineControl_Factory(themingManagerProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, interactionHandlerProvider, accessibilityStateMonitorProvider, scrollToBottomBroadcasterProvider, contentExpandedManagerProvider);
  }

  /**
   * Builds a control directly from ready values, bypassing providers, so a caller can pass its own
   * instances.
   */
  public static NBAInlineControl newInstance(ThemingManager themingManager, Picasso picasso,
      UrlUtils urlUtils, LinkLauncher linkLauncher, LongClickMenuManager longClickMenuManager,
      UIInteractionHandler interactionHandler, AccessibilityStateMonitor accessibilityStateMonitor,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster,
      ContentExpandedManager contentExpandedManager) {
    return new NBAInlineControl(themingManager, picasso, urlUtils, linkLauncher, longClickMenuManager, interactionHandler, accessibilityStateMonitor, scrollToBottomBroadcaster, contentExpandedManager);
  }
}
