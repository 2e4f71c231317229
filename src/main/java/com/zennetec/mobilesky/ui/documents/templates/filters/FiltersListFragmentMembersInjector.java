/*
 * Fills the eight injected fields of FiltersListFragment. injectMembers calls get on every
 * provider once per injection, in the order the fields are declared, and passes each result to a
 * static method that writes one field directly. The theme arrives twice, as a LiveData and as a
 * Provider of ThemeColors, so the fragment can watch changes and also read a value on demand. For
 * the Provider-of-Provider field, only the inner Provider is stored during injection, so no
 * ThemeColors value is produced then. Provider names do not always match the field written, so
 * each method's assignment is the reference.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.filters.callbacks.TimeFormatter;
import app.model.ThemeColors;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;

import talronor.PerformanceTraceReporter;

import cards.MobileCardsPropertyProvider;

/**
 * Field injection for FiltersListFragment.
 */
public final class FiltersListFragmentMembersInjector implements dagger.MembersInjector<FiltersListFragment> {
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider;
  /**
   * Supplies the PerformanceTraceReporter that injectTracker stores.
   */
  private final javax.inject.Provider<PerformanceTraceReporter> trackerProvider;
  /**
   * Supplies the RestClient that injectUserSession writes to the userSession field.
   */
  private final javax.inject.Provider<RestClient> userSessionProvider;
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersListFragmentMembersInjector(javax.inject.Provider<ApiVersion> apiVersionProvider, javax.inject.Provider<TimeFormatter> timeFormatterProvider, javax.inject.Provider<MobileCardsPropertyProvider> mobileCardsPropertyProviderProvider, javax.inject.Provider<PerformanceTraceReporter> trackerProvider, javax.inject.Provider<RestClient> userSessionProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.trackerProvider = trackerProvider;
    this.userSessionProvider = userSessionProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FiltersListFragment instance) {
    injectApiVersion(instance, apiVersionProvider.get());
    injectTimeFormatter(instance, timeFormatterProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
    // The RestClient from userSessionProvider goes into the userSession field.
    injectUserSession(instance, userSessionProvider.get());
    // The outer get returns a Provider of ThemeColors, and the fragment keeps that Provider.
    injectThemeColorsProvider(instance, themeColorsProviderProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectApiVersion(FiltersListFragment instance,
      ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  public static void injectTimeFormatter(FiltersListFragment instance,
      TimeFormatter timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  public static void injectMobileCardsPropertyProvider(FiltersListFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectTracker(FiltersListFragment instance,
      PerformanceTraceReporter tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserSession(FiltersListFragment instance,
      RestClient userSession) {
    // Writes the RestClient directly; any later setup is left to the fragment.
    instance.userSession = userSession;
  }

  public static void injectThemeColorsProvider(FiltersListFragment instance,
      javax.inject.Provider<ThemeColors> themeColorsProvider) {
    // The fragment can call get on this Provider whenever it needs theme colors.
    instance.themeColorsProvider = themeColorsProvider;
  }

  public static void injectThemeColorsLiveData(FiltersListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    // Stored beside the Provider, so both forms of the theme are available after injection.
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(FiltersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The ViewModel factory is the last field written in injectMembers.
    instance.viewModelFactory = viewModelFactory;
  }
}
