/*
 * Dagger members injector that fills five fields of a CalendarTemplateFragment. injectMembers
 * takes one value from each stored provider and hands it to a static setter, which assigns it
 * straight to the field. Generated component code can also call the static setters on their own to
 * inject a single field. The setter names follow the providers, not the fields they write:
 * injectLoadingState sets polarisThemeEnabled, injectDynamicMenu sets navigator and
 * injectFilterHandler sets listItemFactory.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import cards.MobileCardsPropertyProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class CalendarTemplateFragment_MembersInjector implements MembersInjector<CalendarTemplateFragment> {
  /**
   * A provider of a provider, so the fragment receives a Provider of the analytics tracker rather
   * than a tracker instance.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> dynamicMenuProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> filterHandlerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarTemplateFragment_MembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider, javax.inject.Provider<DynamicMenuViewModel> dynamicMenuProvider, javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<MobileCardsPropertyProvider> filterHandlerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dynamicMenuProvider = dynamicMenuProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.filterHandlerProvider = filterHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CalendarTemplateFragment instance) {
    // Each provider is asked exactly once per injectMembers call, in this fixed order, and its
    // value is stored without any null check.
    injectAnalytics(instance, analyticsProvider.get());
    injectDynamicMenu(instance, dynamicMenuProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectFilterHandler(instance, filterHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(CalendarTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // Stores the provider itself; the fragment calls get() on it whenever it needs a tracker.
    instance.analyticsTracker = analyticsProvider;
  }

  public static void injectDynamicMenu(CalendarTemplateFragment instance,
      DynamicMenuViewModel navigatorProvider) {
    instance.navigator = navigatorProvider;
  }

  public static void injectLoadingState(CalendarTemplateFragment instance,
      LiveData<Boolean> polarisThemeEnabledProvider) {
    // Assigns the LiveData object itself, so the fragment shares this instance with whatever else
    // holds it.
    instance.polarisThemeEnabled = polarisThemeEnabledProvider;
  }

  public static void injectFilterHandler(CalendarTemplateFragment instance,
      MobileCardsPropertyProvider listItemFactoryProvider) {
    instance.listItemFactory = listItemFactoryProvider;
  }

  public static void injectViewModelFactory(CalendarTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactoryProvider) {
    // The field written is viewModelFactory3; the fragment presumably builds its view models
    // through this factory.
    instance.viewModelFactory3 = viewModelFactoryProvider;
  }
}
