/*
 * Members injector for an IndoorMapEditStartLocationFragment. The constructor keeps one
 * javax.inject.Provider per dependency. injectMembers calls get on each in turn and passes the
 * value to a static setter that writes the fragment field directly. The static setters can also be
 * called on their own to set a single field, for example in tests or other injection code.
 */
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

public final class IndoorMapEditStartLocationInjector implements MembersInjector<IndoorMapEditStartLocationFragment> {
    /**
     * Each field holds a provider, not a value, so nothing is resolved until injectMembers runs.
     */
    private final javax.inject.Provider<AttributionDialogPresenter> attributionDialogPresenterProvider;
    private final javax.inject.Provider<LegendDialogPresenter> legendDialogPresenterProvider;
    private final javax.inject.Provider<FentelinBinder> fentelinBinderProvider;
    /**
     * Supplies the LiveData<Boolean> that ends up in the fragment's isDark field.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    /**
     * Supplies the IndoorMapMapper, which is written to mapViewDimensionProvider rather than to a
     * field named after the mapper.
     */
    private final javax.inject.Provider<IndoorMapMapper> indoorMapMapperProvider;
    private final javax.inject.Provider<MapViewProvider> mapViewProviderProvider;
    /**
     * Supplies the LiveData<ThemeColors> for themeColorsLiveData, kept apart from the isDark
     * LiveData provider.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public IndoorMapEditStartLocationInjector(javax.inject.Provider<AttributionDialogPresenter> attributionDialogPresenterProvider, javax.inject.Provider<LegendDialogPresenter> legendDialogPresenterProvider, javax.inject.Provider<FentelinBinder> fentelinBinderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<IndoorMapMapper> indoorMapMapperProvider, javax.inject.Provider<MapViewProvider> mapViewProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.attributionDialogPresenterProvider = attributionDialogPresenterProvider;
        this.legendDialogPresenterProvider = legendDialogPresenterProvider;
        this.fentelinBinderProvider = fentelinBinderProvider;
        this.isDarkProvider = isDarkProvider;
        this.indoorMapMapperProvider = indoorMapMapperProvider;
        this.mapViewProviderProvider = mapViewProviderProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(IndoorMapEditStartLocationFragment instance) {
        // Each provider is asked exactly once per call. Whether the fragment gets a shared or a
        // new object depends on how that provider was built, and a throwing provider leaves the
        // later fields unset.
        injectHandleShowAttribution(instance, attributionDialogPresenterProvider.get());
        injectHandleShowMapLegend(instance, legendDialogPresenterProvider.get());
        // The FentelinBinder goes into the field indoorMapAccessibilityVoiceOver.
        injectIndoorMapAccessibilityVoiceOver(instance, fentelinBinderProvider.get());
        injectIsDark(instance, isDarkProvider.get());
        // The mapper value is stored under mapViewDimensionProvider, so code reading that field
        // receives an IndoorMapMapper.
        injectMapViewDimensionProvider(instance, indoorMapMapperProvider.get());
        injectMapViewProvider(instance, mapViewProviderProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

   /**
    * Writes the field directly without a null check, so the fragment field must be reachable from
    * this package.
    */
   public static void injectHandleShowAttribution(IndoorMapEditStartLocationFragment instance, AttributionDialogPresenter handleShowAttribution) {
      instance.handleShowAttribution = handleShowAttribution;
   }

   public static void injectHandleShowMapLegend(IndoorMapEditStartLocationFragment instance, LegendDialogPresenter handleShowMapLegend) {
      instance.handleShowMapLegend = handleShowMapLegend;
   }

   public static void injectIndoorMapAccessibilityVoiceOver(IndoorMapEditStartLocationFragment instance, FentelinBinder indoorMapAccessibilityVoiceOver) {
      instance.indoorMapAccessibilityVoiceOver = indoorMapAccessibilityVoiceOver;
   }

   public static void injectIsDark(IndoorMapEditStartLocationFragment instance, LiveData<Boolean> isDark) {
      instance.isDark = isDark;
   }

   /**
    * The parameter name matches the fragment field, mapViewDimensionProvider, not the
    * IndoorMapMapper type it carries.
    */
   public static void injectMapViewDimensionProvider(IndoorMapEditStartLocationFragment instance, IndoorMapMapper mapViewDimensionProvider) {
      instance.mapViewDimensionProvider = mapViewDimensionProvider;
   }

   public static void injectMapViewProvider(IndoorMapEditStartLocationFragment instance, MapViewProvider mapViewProvider) {
      instance.mapViewProvider = mapViewProvider;
   }

   public static void injectThemeColorsLiveData(IndoorMapEditStartLocationFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
      instance.themeColorsLiveData = themeColorsLiveData;
   }

   public static void injectViewModelFactory(IndoorMapEditStartLocationFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
