package app.di.customMap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.toolbar.DocumentHelper;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapErrorFragment;

/**
 * Static setters assigning the error fragment's fields directly.
 */
public final class CustomMapErrorFragmentInjector implements dagger.MembersInjector<CustomMapErrorFragment> {
    private final javax.inject.Provider<DocumentHelper> emptyStateViewFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public CustomMapErrorFragmentInjector(javax.inject.Provider<DocumentHelper> emptyStateViewFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.emptyStateViewFactoryProvider = emptyStateViewFactoryProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public void injectMembers(CustomMapErrorFragment instance) {
        injectEmptyStateViewFactory(instance, emptyStateViewFactoryProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    }

    public static void injectEmptyStateViewFactory(CustomMapErrorFragment customMapErrorFragment, DocumentHelper documentHelper) {
        customMapErrorFragment.emptyStateViewFactory = documentHelper;
    }

    /**
     * Stores the LiveData so the fragment can observe theme changes over time.
     */
    public static void injectThemeColorsLiveData(CustomMapErrorFragment customMapErrorFragment, LiveData<ThemeColors> liveData) {
        customMapErrorFragment.themeColorsLiveData = liveData;
    }
}
