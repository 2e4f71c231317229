/*
 * Supplies a ThemeColorMapper to dependency injection. On each get it takes ThemeColors from its
 * provider and passes them to ThemeProviders.createThemeStore.
 */
package app.providers;

import app.model.ThemeColors;
import app.theme2.ThemeColorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StoreFactory implements Factory<ThemeColorMapper> {
    private final ThemeProviders dependency;
    private final Provider<ThemeColors> provider;

    public StoreFactory(ThemeProviders dependency, Provider<ThemeColors> provider) {
        this.dependency = dependency;
        this.provider = provider;
    }

    public static StoreFactory create(ThemeProviders dependency, Provider<ThemeColors> provider) {
        return new StoreFactory(dependency, provider);
    }

    public static ThemeColorMapper provideStore(ThemeProviders dependency, ThemeColors colors) {
        // checkNotNullFromProvides throws if createThemeStore returns null, so consumers never
        // receive a null mapper.
        return Preconditions.checkNotNullFromProvides(dependency.createThemeStore(colors));
    }

    @Override
    public ThemeColorMapper get() {
        return provideStore(dependency, provider.get());
    }
}
