/*
 * Builds NBAInlineControl instances for Dagger from nine providers, among them a Picasso image
 * loader and a ContentExpandedManager. The constructor and create() only store the providers.
 * get() resolves one value from each provider, in constructor-parameter order, and passes them to
 * newInstance(), which invokes the NBAInlineControl constructor. Because newInstance() is public
 * and static, callers can also build a control from explicit dependencies with no providers at
 * all.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NBAInlineControl_Factory implements Factory<NBAInlineControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Picasso is the Square image-loading library. A value is fetched on each get(), so whether
   * several controls share one Picasso instance depends on how this provider is bound.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  private final Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  /**
   * ContentExpandedManager_Factory.get() makes a new manager on every call. If this provider is
   * backed by that factory without scoping, each control therefore receives its own manager.
   */
  private final Provider<ContentExpandedManager> contentExpandedManagerProvider;

  /**
   * Stores the providers without resolving any of them, so building this factory triggers no
   * dependency construction.
   */
  public NBAInlineControl_Factory(Provider<ThemingManager> themingManagerProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider) {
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

  /**
   * Resolves all nine providers on every call and returns a new NBAInlineControl. An exception
   * thrown by any provider propagates out of get(), and no control is built.
   */
  @Override
  public NBAInlineControl get() {
    return newInstance(themingManagerProvider.get(), picassoProvider.get(), urlUtilsProvider.get(), linkLauncherProvider.get(), longClickMenuManagerProvider.get(), interactionHandlerProvider.get(), accessibilityStateMonitorProvider.get(), scrollToBottomBroadcasterProvider.get(), contentExpandedManagerProvider.get());
  }

  /**
   * Same as the constructor; a new factory is returned on every call.
   */
  public static NBAInlineControl_Factory create(Provider<ThemingManager> themingManagerProvider,
      Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider,
      Provider<ContentExpandedManager> contentExpandedManagerProvider) {
    return new NBAInlineControl_Factory(themingManagerProvider, picassoProvider, urlUtilsProvider, linkLauncherProvider, longClickMenuManagerProvider, interactionHandlerProvider, accessibilityStateMonitorProvider, scrollToBottomBroadcasterProvider, contentExpandedManagerProvider);
  }

  /**
   * Parameters mirror the NBAInlineControl constructor one for one. Changing that constructor
   * therefore means updating this method, get() and the provider fields together.
   */
  public static NBAInlineControl newInstance(ThemingManager themingManager, Picasso picasso,
      UrlUtils urlUtils, LinkLauncher linkLauncher, LongClickMenuManager longClickMenuManager,
      UIInteractionHandler interactionHandler, AccessibilityStateMonitor accessibilityStateMonitor,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster,
      ContentExpandedManager contentExpandedManager) {
    return new NBAInlineControl(themingManager, picasso, urlUtils, linkLauncher, longClickMenuManager, interactionHandler, accessibilityStateMonitor, scrollToBottomBroadcaster, contentExpandedManager);
  }
}
