package com.zennetec.mobilesky.ui.documents.templates.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import cards.MobileCardsPropertyProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Provider;

import dagger.MembersInjector;

/**
 * Method and parameter names do not match the fields they set; each method writes the field named
 * in its body.
 */
public final class CalendarTemplateFragment_MembersInjector implements MembersInjector<CalendarTemplateFragment> {
  public static void injectAnalytics(CalendarTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // Stores the provider itself, so the tracker is resolved later.
    instance.analyticsTracker = analyticsProvider;
  }

  public static void injectDynamicMenu(CalendarTemplateFragment instance,
      DynamicMenuViewModel navigatorProvider) {
    // The menu view model is stored in the field named navigator.
    instance.navigator = navigatorProvider;
  }

  public static void injectLoadingState(CalendarTemplateFragment instance,
      LiveData<Boolean> polarisThemeEnabledProvider) {
    // Despite the method name, this assigns the theme-enabled LiveData.
    instance.polarisThemeEnabled = polarisThemeEnabledProvider;
  }

  public static void injectFilterHandler(CalendarTemplateFragment instance,
      MobileCardsPropertyProvider listItemFactoryProvider) {
    // The card property provider is stored in listItemFactory, not in a filter handler.
    instance.listItemFactory = listItemFactoryProvider;
  }

  public static void injectViewModelFactory(CalendarTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactoryProvider) {
    instance.viewModelFactory3 = viewModelFactoryProvider;
  }
}
