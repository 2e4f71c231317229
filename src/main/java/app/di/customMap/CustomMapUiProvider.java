package app.di.customMap;

import android.content.res.Resources;

import app.indoormap2.PerformanceTraceTracker;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ScreenViewModel from four providers, all resolved on each get, so every call yields a
 * new instance with current values.
 */
public final class CustomMapUiProvider implements Factory<ScreenViewModel> {
    private final Provider<CustomMapIconFactory> analytics;
    private final Provider<PerformanceTraceTracker> messages;
    private final Provider<Resources> resources;
    private final Provider<ThemeColors> state;

    /**
     * Parameter order is resources, icon factory, trace tracker, theme colors; create and
     * newInstance follow the same order.
     */
    public CustomMapUiProvider(Provider<Resources> provider, Provider<CustomMapIconFactory> provider2, Provider<PerformanceTraceTracker> provider3, Provider<ThemeColors> provider4) {
        this.resources = provider;
        this.analytics = provider2;
        this.messages = provider3;
        this.state = provider4;
    }

    public static CustomMapUiProvider create(Provider<Resources> provider, Provider<CustomMapIconFactory> provider2, Provider<PerformanceTraceTracker> provider3, Provider<ThemeColors> provider4) {
        return new CustomMapUiProvider(provider, provider2, provider3, provider4);
    }

    public static ScreenViewModel newInstance(Resources resources2, CustomMapIconFactory customMapIconFactory, PerformanceTraceTracker performanceTraceTracker, ThemeColors themeColors) {
        return new ScreenViewModel(resources2, customMapIconFactory, performanceTraceTracker, themeColors);
    }

    @Override
    public ScreenViewModel get() {
        // ThemeColors is resolved once here as a value, so this view model does not track later
        // theme changes.
        return newInstance(this.resources.get(), this.analytics.get(), this.messages.get(), this.state.get());
    }
}
