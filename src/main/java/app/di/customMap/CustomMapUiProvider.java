/*
 * A Dagger factory for ScreenViewModel. Each get resolves four providers, for the Android
 * Resources, a CustomMapIconFactory, a PerformanceTraceTracker and a ThemeColors value, and passes
 * them to the ScreenViewModel constructor through newInstance. No instance is cached, so every get
 * returns a new ScreenViewModel.
 */
package app.di.customMap;

import android.content.res.Resources;

import app.indoormap2.PerformanceTraceTracker;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomMapUiProvider implements Factory<ScreenViewModel> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order of the constructor, create and newInstance matters, and Resources comes
     * first in all three.
     */
    private final Provider<CustomMapIconFactory> customMapIconFactoryProvider;
    private final Provider<PerformanceTraceTracker> performanceTraceTrackerProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * Supplies a plain ThemeColors value rather than the LiveData holder the fragment injectors
     * receive, so the view model gets the colors as resolved at get time.
     */
    private final Provider<ThemeColors> themeColorsProvider;

    public CustomMapUiProvider(Provider<Resources> resourcesProvider, Provider<CustomMapIconFactory> customMapIconFactoryProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ThemeColors> themeColorsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.customMapIconFactoryProvider = customMapIconFactoryProvider;
        this.performanceTraceTrackerProvider = performanceTraceTrackerProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static CustomMapUiProvider create(Provider<Resources> resourcesProvider, Provider<CustomMapIconFactory> customMapIconFactoryProvider, Provider<PerformanceTraceTracker> performanceTraceTrackerProvider, Provider<ThemeColors> themeColorsProvider) {
        return new CustomMapUiProvider(resourcesProvider, customMapIconFactoryProvider, performanceTraceTrackerProvider, themeColorsProvider);
    }

    public static ScreenViewModel newInstance(Resources resources, CustomMapIconFactory customMapIconFactory, PerformanceTraceTracker performanceTraceTracker, ThemeColors themeColors) {
        return new ScreenViewModel(resources, customMapIconFactory, performanceTraceTracker, themeColors);
    }

    @Override
    public ScreenViewModel get() {
        // All four providers are resolved on every call, in parameter order. A provider that
        // throws stops the call before any view model is built.
        return newInstance(this.resourcesProvider.get(), this.customMapIconFactoryProvider.get(), this.performanceTraceTrackerProvider.get(), this.themeColorsProvider.get());
    }
}
