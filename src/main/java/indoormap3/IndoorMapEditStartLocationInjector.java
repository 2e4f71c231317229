package indoormap3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import accessibility3.FentelinBinder;
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment;
import dagger.MembersInjector;
import indoor.map.ui.AttributionDialogPresenter;
import indoor.map.ui.LegendDialogPresenter;
import mapping.IndoorMapMapper;
import app.indoormap.view.MapViewProvider;
import app.model.ThemeColors;

/**
 * Static setters store injected values straight into the fragment's fields. There are no null
 * checks, and each call overwrites the previous value.
 */
public final class IndoorMapEditStartLocationInjector implements MembersInjector<IndoorMapEditStartLocationFragment> {
    private final javax.inject.Provider<AttributionDialogPresenter> editHelperProvider;
    private final javax.inject.Provider<LegendDialogPresenter> navigatorProvider;
    private final javax.inject.Provider<FentelinBinder> trackerProvider;
    private final javax.inject.Provider<LiveData<Boolean>> saveEnabledProvider;
    private final javax.inject.Provider<IndoorMapMapper> mapperProvider;
    private final javax.inject.Provider<MapViewProvider> analyticsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public IndoorMapEditStartLocationInjector(javax.inject.Provider<AttributionDialogPresenter> editHelperProvider, javax.inject.Provider<LegendDialogPresenter> navigatorProvider, javax.inject.Provider<FentelinBinder> trackerProvider, javax.inject.Provider<LiveData<Boolean>> saveEnabledProvider, javax.inject.Provider<IndoorMapMapper> mapperProvider, javax.inject.Provider<MapViewProvider> analyticsProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.editHelperProvider = editHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.saveEnabledProvider = saveEnabledProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.uiStateProvider = uiStateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(IndoorMapEditStartLocationFragment instance) {
        injectEditHelper(instance, editHelperProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectSaveEnabled(instance, saveEnabledProvider.get());
        injectMapper(instance, mapperProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectUiState(instance, uiStateProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

   public static void injectEditHelper(IndoorMapEditStartLocationFragment instance, AttributionDialogPresenter editHelper) {
      // The target field is handleShowAttribution.
      instance.handleShowAttribution = editHelper;
   }

   public static void injectNavigator(IndoorMapEditStartLocationFragment instance, LegendDialogPresenter navigator) {
      // The target field is handleShowMapLegend.
      instance.handleShowMapLegend = navigator;
   }

   public static void injectTracker(IndoorMapEditStartLocationFragment instance, FentelinBinder tracker) {
      // The target field is indoorMapAccessibilityVoiceOver.
      instance.indoorMapAccessibilityVoiceOver = tracker;
   }

   public static void injectSaveEnabled(IndoorMapEditStartLocationFragment instance, LiveData<Boolean> saveEnabled) {
      // The LiveData<Boolean> is stored in isDark.
      instance.isDark = saveEnabled;
   }

   public static void injectMapper(IndoorMapEditStartLocationFragment instance, IndoorMapMapper mapper) {
      // The IndoorMapMapper is stored in mapViewDimensionProvider.
      instance.mapViewDimensionProvider = mapper;
   }

   public static void injectAnalytics(IndoorMapEditStartLocationFragment instance, MapViewProvider analytics) {
      instance.mapViewProvider = analytics;
   }

   public static void injectUiState(IndoorMapEditStartLocationFragment instance, LiveData<ThemeColors> uiState) {
      // LiveData is stored, so the fragment can observe theme changes.
      instance.themeColorsLiveData = uiState;
   }

   public static void injectViewModelFactory(IndoorMapEditStartLocationFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
