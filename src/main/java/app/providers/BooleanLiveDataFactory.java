/*
 * Supplies the dark-theme LiveData to dependency injection. get resolves the ThemeRepository from
 * its provider on each call and passes it to the static provideLiveData, which asks ThemeProviders
 * for the observable value.
 */
package app.providers;

import androidx.lifecycle.LiveData;

import app.theme2.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that supplies the dark-theme LiveData from ThemeProviders.
 */
public final class BooleanLiveDataFactory implements Factory<LiveData<Boolean>> {
    private final ThemeProviders dependency;
    private final Provider<ThemeRepository> provider;

    public BooleanLiveDataFactory(ThemeProviders dependency, Provider<ThemeRepository> provider) {
        this.dependency = dependency;
        this.provider = provider;
    }

    public static BooleanLiveDataFactory create(ThemeProviders dependency, Provider<ThemeRepository> provider) {
        return new BooleanLiveDataFactory(dependency, provider);
    }

    public static LiveData<Boolean> provideLiveData(ThemeProviders dependency, ThemeRepository themeRepository) {
        // checkNotNullFromProvides throws if observeDarkTheme returns null, so injected code never
        // receives a null LiveData.
        return Preconditions.checkNotNullFromProvides(dependency.observeDarkTheme(themeRepository));
    }


    @Override
    public LiveData<Boolean> get() {
        // A fresh repository is taken from the provider on every get, and no result is cached
        // here.
        return provideLiveData(dependency, provider.get());
    }
}
