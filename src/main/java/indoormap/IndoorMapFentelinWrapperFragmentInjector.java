/*
 * Fills six dependency fields of an IndoorMapFentelinWrapperFragment. The constructor stores one
 * javax.inject.Provider per field. injectMembers resolves each provider once per call and passes
 * the value to a static inject method, which assigns it straight to the fragment. Fields are set
 * in a fixed order, from the tracer first to the container resolver last, and each static method
 * can be used on its own.
 */
package indoormap;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper.IndoorMapFentelinWrapperFragment;

import app.model.ThemeColors;
import app.tracing.FentelinTracer;
import indoor.map.activity.ActivityContainerResolver;
import dagger.MembersInjector;
import bottomnav.BottomNavVisibilityController;
import app.barcode.di.ViewModelFactory2;

public final class IndoorMapFentelinWrapperFragmentInjector implements MembersInjector<IndoorMapFentelinWrapperFragment> {
  private final javax.inject.Provider<FentelinTracer> indoorMapFentelinPerformanceTrackerProvider;
  private final javax.inject.Provider<MapFragmentLoader> indoorMapFentelinConductorProvider;
  private final javax.inject.Provider<BottomNavVisibilityController> bottomNavVisibilityHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;
  private final javax.inject.Provider<ActivityContainerResolver> fentelinFragmentContainerProviderProvider;

  /**
   * All six providers have distinct types, so passing them in the wrong order fails to compile
   * instead of crossing fields.
   */
  public IndoorMapFentelinWrapperFragmentInjector(javax.inject.Provider<FentelinTracer> indoorMapFentelinPerformanceTrackerProvider, javax.inject.Provider<MapFragmentLoader> indoorMapFentelinConductorProvider, javax.inject.Provider<BottomNavVisibilityController> bottomNavVisibilityHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider, javax.inject.Provider<ActivityContainerResolver> fentelinFragmentContainerProviderProvider) {
    this.indoorMapFentelinPerformanceTrackerProvider = indoorMapFentelinPerformanceTrackerProvider;
    this.indoorMapFentelinConductorProvider = indoorMapFentelinConductorProvider;
    this.bottomNavVisibilityHelperProvider = bottomNavVisibilityHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fentelinFragmentContainerProviderProvider = fentelinFragmentContainerProviderProvider;
  }

  @Override
  public void injectMembers(IndoorMapFentelinWrapperFragment instance) {
    injectIndoorMapFentelinPerformanceTracker(instance, indoorMapFentelinPerformanceTrackerProvider.get());
    injectIndoorMapFentelinConductor(instance, indoorMapFentelinConductorProvider.get());
    injectBottomNavVisibilityHelper(instance, bottomNavVisibilityHelperProvider.get());
    // The LiveData object itself is stored, not its current value, so the fragment can observe
    // later theme color changes.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    // This injector supplies a ViewModelFactory2, whereas
    // ParameterBarcodeMultiScanModalFragmentInjector supplies an androidx
    // ViewModelProvider.Factory; the fragment's field must be of a type that accepts
    // ViewModelFactory2.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFentelinFragmentContainerProvider(instance, fentelinFragmentContainerProviderProvider.get());
  }

  public static void injectIndoorMapFentelinPerformanceTracker(IndoorMapFentelinWrapperFragment instance,
      FentelinTracer indoorMapFentelinPerformanceTracker) {
    // This writes the field directly from another package, so it must stay public, as must every
    // field set below. No method checks for null; a null value is stored unchanged.
    instance.indoorMapFentelinPerformanceTracker = indoorMapFentelinPerformanceTracker;
  }

  public static void injectIndoorMapFentelinConductor(IndoorMapFentelinWrapperFragment instance,
      MapFragmentLoader indoorMapFentelinConductor) {
    instance.indoorMapFentelinConductor = indoorMapFentelinConductor;
  }

  public static void injectBottomNavVisibilityHelper(IndoorMapFentelinWrapperFragment instance,
      BottomNavVisibilityController bottomNavVisibilityHelper) {
    instance.bottomNavVisibilityHelper = bottomNavVisibilityHelper;
  }

  public static void injectThemeColorsLiveData(IndoorMapFentelinWrapperFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(IndoorMapFentelinWrapperFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the resolver used to find the fentelin fragment container.
   */
  public static void injectFentelinFragmentContainerProvider(IndoorMapFentelinWrapperFragment instance,
      ActivityContainerResolver fentelinFragmentContainerProvider) {
    instance.fentelinFragmentContainerProvider = fentelinFragmentContainerProvider;
  }
}
