/*
 * Builds SubRangeFactory objects for Dagger from ThemeColors. get() asks the stored provider for a
 * ThemeColors and passes it to the static newInstance. Because newInstance always calls the
 * constructor, each get() returns a new SubRangeFactory and never a shared one. The static create
 * and newInstance let generated code build the factory, or the object, without calling the
 * constructor directly.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.model.ThemeColors;

public final class HelperFactory implements Factory<SubRangeFactory> {
    private final Provider<ThemeColors> themeColorsProvider;

    public HelperFactory(Provider<ThemeColors> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    public static HelperFactory create(Provider<ThemeColors> themeColorsProvider) {
        return new HelperFactory(themeColorsProvider);
    }

    /**
     * Builds the object directly from a ThemeColors already in hand, so it needs no provider.
     * get() relies on this method too.
     */
    public static SubRangeFactory newInstance(ThemeColors themeColors) {
        SubRangeFactory instance = new SubRangeFactory(themeColors);
        return instance;
    }

    @Override
    public SubRangeFactory get() {
        return newInstance(themeColorsProvider.get());
    }
}
