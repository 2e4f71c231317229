/*
 * Gives a CustomMapParentFragment a TabEventHandler, a PerformanceTraceTracker and the theme
 * colors LiveData. injectMembers resolves the three providers in that order and passes each result
 * to a static setter that writes one fragment field. The setters keep no state, so they can be
 * applied to any fragment instance in any order.
 */
package app.di.customMap;

import androidx.lifecycle.LiveData;

import app.indoormap2.PerformanceTraceTracker;
import app.model.ThemeColors;
import app.tabs.TabEventHandler;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment;

public final class CustomMapParentFragmentInjector implements dagger.MembersInjector<CustomMapParentFragment> {
    /**
     * Yields a TabEventHandler, which is stored in the fragment's
     * customMapFragmentLifecycleEventHandler field.
     */
    private final javax.inject.Provider<TabEventHandler> customMapFragmentLifecycleEventHandlerProvider;
    private final javax.inject.Provider<PerformanceTraceTracker> customMapPerformanceTrackerProvider;
    /**
     * Supplies the LiveData holder, not a ThemeColors value.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public CustomMapParentFragmentInjector(javax.inject.Provider<TabEventHandler> customMapFragmentLifecycleEventHandlerProvider, javax.inject.Provider<PerformanceTraceTracker> customMapPerformanceTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.customMapFragmentLifecycleEventHandlerProvider = customMapFragmentLifecycleEventHandlerProvider;
        this.customMapPerformanceTrackerProvider = customMapPerformanceTrackerProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public void injectMembers(CustomMapParentFragment instance) {
        // Every call asks the providers again, so injecting the same fragment twice replaces the
        // earlier objects. A null fragment throws at this first setter, after its provider has
        // already been resolved.
        injectCustomMapFragmentLifecycleEventHandler(instance, customMapFragmentLifecycleEventHandlerProvider.get());
        injectCustomMapPerformanceTracker(instance, customMapPerformanceTrackerProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    }

    public static void injectCustomMapFragmentLifecycleEventHandler(CustomMapParentFragment customMapParentFragment, TabEventHandler tabEventHandler) {
        customMapParentFragment.customMapFragmentLifecycleEventHandler = tabEventHandler;
    }

    public static void injectCustomMapPerformanceTracker(CustomMapParentFragment customMapParentFragment, PerformanceTraceTracker performanceTraceTracker) {
        customMapParentFragment.customMapPerformanceTracker = performanceTraceTracker;
    }

    public static void injectThemeColorsLiveData(CustomMapParentFragment customMapParentFragment, LiveData<ThemeColors> liveData) {
        customMapParentFragment.themeColorsLiveData = liveData;
    }
}
