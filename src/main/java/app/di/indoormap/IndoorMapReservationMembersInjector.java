/*
 * Injects five fields into an IndoorMapReservationFragment: presenter, navigator, analytics,
 * viewState and viewModelFactory. The constructor only stores the providers. Each injectMembers
 * call resolves all five in field order and passes each value to a static setter that assigns the
 * fragment's field directly. The viewState field receives a LiveData of ThemeColors, not a
 * separate view state type.
 */
package app.di.indoormap;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment;

import app.indoormap.view.MapViewProvider;

import dagger.MembersInjector;

import app.barcode.di.ViewModelFactory2;

import app.analytics.ReservationAnalytics;

import app.model.ThemeColors;

/**
 * Each setter writes one fragment field directly. Names and types differ: the presenter is a
 * ReservationScreenFactory, and the navigator a MapViewProvider.
 */
public final class IndoorMapReservationMembersInjector implements MembersInjector<IndoorMapReservationFragment> {
  private final javax.inject.Provider<ReservationScreenFactory> presenterProvider;
  private final javax.inject.Provider<MapViewProvider> navigatorProvider;
  private final javax.inject.Provider<ReservationAnalytics> analyticsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public IndoorMapReservationMembersInjector(javax.inject.Provider<ReservationScreenFactory> presenterProvider, javax.inject.Provider<MapViewProvider> navigatorProvider, javax.inject.Provider<ReservationAnalytics> analyticsProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewStateProvider = viewStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Every provider is asked once per call, so a provider that builds a new object gives this
   * fragment its own instance. Calling this twice replaces all five fields.
   */
  @Override
  public void injectMembers(IndoorMapReservationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewState(instance, viewStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(IndoorMapReservationFragment instance,
      ReservationScreenFactory presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(IndoorMapReservationFragment instance,
      MapViewProvider navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(IndoorMapReservationFragment instance,
      ReservationAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewState(IndoorMapReservationFragment instance,
      LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }

  /**
   * Unlike the setters of the other injectors in this package, this one takes a ViewModelFactory2
   * rather than the androidx ViewModelProvider.Factory.
   */
  public static void injectViewModelFactory(IndoorMapReservationFragment instance, ViewModelFactory2 viewModelFactory)
      {
    instance.viewModelFactory = viewModelFactory;
  }
}
