/*
 * Fills the dependency fields of a StandardSearchResultsFragment for Dagger. create or the
 * constructor stores twelve providers without resolving them. injectMembers then pulls one value
 * from each provider and writes it into the fragment, starting with the android injector field in
 * the DaggerFragment base class. The static inject methods each set a single field, so they can
 * also be called one at a time, for example from a test.
 */
package com.zennetec.nowchat.ui.search;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.SearchUrlResolver;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.internal.Provider;

public final class StandardSearchResultsFragment_MembersInjector implements MembersInjector<StandardSearchResultsFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that goes into the base class field rather than into
   * one of the fragment's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final Provider<SessionContext> sessionContextProvider;

  private final Provider<MenuHider> menuHiderProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<SearchUrlResolver> searchUrlResolverProvider;

  private final Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider whose value cannot be built
   * fails only when injectMembers runs.
   */
  public StandardSearchResultsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<SessionContext> sessionContextProvider, Provider<MenuHider> menuHiderProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<SearchUrlResolver> searchUrlResolverProvider,
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
    this.sessionContextProvider = sessionContextProvider;
    this.menuHiderProvider = menuHiderProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.searchUrlResolverProvider = searchUrlResolverProvider;
    this.auxiliaryMessageHandlerProvider = auxiliaryMessageHandlerProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
  }

  /**
   * Returns the new injector as the MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<StandardSearchResultsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<SessionContext> sessionContextProvider, Provider<MenuHider> menuHiderProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<SearchUrlResolver> searchUrlResolverProvider,
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider,
      Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    return new StandardSearchResultsFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, standardSearchResultRepoProvider, sessionContextProvider, menuHiderProvider, linkLauncherProvider, longClickMenuManagerProvider, picassoProvider, urlUtilsProvider, searchUrlResolverProvider, auxiliaryMessageHandlerProvider, accessibilityStateMonitorProvider);
  }

  @Override
  public void injectMembers(StandardSearchResultsFragment instance) {
    // The base class field is set through DaggerFragment's own injector before the fragment's own
    // fields, so the whole object is filled in one pass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectStandardSearchResultRepo(instance, standardSearchResultRepoProvider.get());
    // Unlike the other lines, this passes the provider itself and not one value from it, so the
    // fragment resolves SessionContext each time it calls get, not at injection time.
    injectSessionContext(instance, sessionContextProvider);
    injectMenuHider(instance, menuHiderProvider.get());
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectSearchUrlResolver(instance, searchUrlResolverProvider.get());
    injectAuxiliaryMessageHandler(instance, auxiliaryMessageHandlerProvider.get());
    injectAccessibilityStateMonitor(instance, accessibilityStateMonitorProvider.get());
  }

  /**
   * Each static injector assigns straight to a field of the fragment, so that field has to be
   * visible from this package; a null argument is stored as given.
   */
  public static void injectAccessibilityStateMonitor(StandardSearchResultsFragment instance,
      AccessibilityStateMonitor accessibilityStateMonitor) {
    instance.accessibilityStateMonitor = accessibilityStateMonitor;
  }

  public static void injectAuxiliaryMessageHandler(StandardSearchResultsFragment instance,
      AuxiliaryMessageHandler auxiliaryMessageHandler) {
    instance.auxiliaryMessageHandler = auxiliaryMessageHandler;
  }

  public static void injectLinkLauncher(StandardSearchResultsFragment instance,
      LinkLauncher linkLauncher) {
    instance.linkLauncher = linkLauncher;
  }

  public static void injectLongClickMenuManager(StandardSearchResultsFragment instance,
      LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectMenuHider(StandardSearchResultsFragment instance, MenuHider menuHider) {
    instance.menuHider = menuHider;
  }

  public static void injectPicasso(StandardSearchResultsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSearchUrlResolver(StandardSearchResultsFragment instance,
      SearchUrlResolver searchUrlResolver) {
    instance.searchUrlResolver = searchUrlResolver;
  }

  /**
   * Takes a javax.inject.Provider, which is why injectMembers can hand over its stored provider
   * field directly instead of calling get on it.
   */
  public static void injectSessionContext(StandardSearchResultsFragment instance,
      javax.inject.Provider<SessionContext> sessionContext) {
    instance.sessionContext = sessionContext;
  }

  public static void injectStandardSearchResultRepo(StandardSearchResultsFragment instance,
      StandardSearchResultRepo standardSearchResultRepo) {
    instance.standardSearchResultRepo = standardSearchResultRepo;
  }

  public static void injectThemingManager(StandardSearchResultsFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUrlUtils(StandardSearchResultsFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }
}
