/*
 * Fills the injected fields of FullScreenCarouselFragment for Dagger. It holds one provider for
 * each of the fragment's eight fields, plus one for the DispatchingAndroidInjector that
 * DaggerFragment keeps. On each injection, injectMembers pulls a value from every provider once
 * and assigns it, starting with the base class's injector and then the fragment's own fields in
 * declaration order.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.picasso.Picasso;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.MenuHider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FullScreenCarouselFragment_MembersInjector implements MembersInjector<FullScreenCarouselFragment> {
  /**
   * Provides the injector that DaggerFragment itself hands to child fragments; it is set through
   * DaggerFragment_MembersInjector rather than by a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

  private final Provider<MenuHider> menuHiderProvider;

  private final Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs, so each
   * provider's cost and scope apply per injection.
   */
  public FullScreenCarouselFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider, Provider<MenuHider> menuHiderProvider, Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.cardCarouselInlineControlProvider = cardCarouselInlineControlProvider;
    this.menuHiderProvider = menuHiderProvider;
    this.accessibilityStateMonitorProvider = accessibilityStateMonitorProvider;
  }

  /**
   * A static entry point that builds a new injector from the nine providers, taken in the
   * constructor's order.
   */
  public static MembersInjector<FullScreenCarouselFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemingManager> themingManagerProvider, Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider, Provider<MenuHider> menuHiderProvider, Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider) {
    return new FullScreenCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, themingManagerProvider, picassoProvider, urlUtilsProvider, longClickMenuManagerProvider, cardCarouselInlineControlProvider, menuHiderProvider, accessibilityStateMonitorProvider);
  }

  /**
   * Runs when DaggerFragment's onAttach injects the fragment, which comes before onCreate, so
   * menuHider is ready there and viewModelFactory and the rest are ready for onCreateView.
   */
  @Override
  public void injectMembers(FullScreenCarouselFragment instance) {
    // The DaggerFragment field is set first. A provider that throws ends injection at that point
    // and leaves the fields after it unset, and reading an unset lateinit property throws.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    // cardCarouselInlineControl is whichever instance its provider returns, so its state is shared
    // with other holders only if it is bound in a shared scope.
    injectCardCarouselInlineControl(instance, cardCarouselInlineControlProvider.get());
    injectMenuHider(instance, menuHiderProvider.get());
    injectAccessibilityStateMonitor(instance, accessibilityStateMonitorProvider.get());
  }

  /**
   * Each static inject method is a single assignment to a lateinit property, which Kotlin exposes
   * to Java as a public field; other generated code can call one to set a single field without the
   * rest.
   */
  public static void injectViewModelFactory(FullScreenCarouselFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemingManager(FullScreenCarouselFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectPicasso(FullScreenCarouselFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUrlUtils(FullScreenCarouselFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectLongClickMenuManager(FullScreenCarouselFragment instance, LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectCardCarouselInlineControl(FullScreenCarouselFragment instance, CardCarouselInlineControl cardCarouselInlineControl) {
    instance.cardCarouselInlineControl = cardCarouselInlineControl;
  }

  public static void injectMenuHider(FullScreenCarouselFragment instance, MenuHider menuHider) {
    instance.menuHider = menuHider;
  }

  public static void injectAccessibilityStateMonitor(FullScreenCarouselFragment instance, AccessibilityStateMonitor accessibilityStateMonitor) {
    instance.accessibilityStateMonitor = accessibilityStateMonitor;
  }
}
