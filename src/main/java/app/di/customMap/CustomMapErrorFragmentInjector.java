package app.di.customMap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.toolbar.DocumentHelper;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapErrorFragment;

/**
 * Static setters assigning the error fragment's fields directly.
 */
public final class CustomMapErrorFragmentInjector implements dagger.MembersInjector<CustomMapErrorFragment> {
    private final javax.inject.Provider<DocumentHelper> presenterProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

    public CustomMapErrorFragmentInjector(javax.inject.Provider<DocumentHelper> presenterProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(CustomMapErrorFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectState(instance, stateProvider.get());
    }

    public static void injectPresenter(CustomMapErrorFragment customMapErrorFragment, DocumentHelper documentHelper) {
        customMapErrorFragment.emptyStateViewFactory = documentHelper;
    }

    /**
     * Stores the LiveData so the fragment can observe theme changes over time.
     */
    public static void injectState(CustomMapErrorFragment customMapErrorFragment, LiveData<ThemeColors> liveData) {
        customMapErrorFragment.themeColorsLiveData = liveData;
    }
}
