/*
 * Gives a CustomMapErrorFragment its DocumentHelper and its theme colors LiveData. injectMembers
 * asks each of the two providers once and passes the results to static setters, which assign the
 * fragment's fields directly.
 */
package app.di.customMap;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.toolbar.DocumentHelper;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapErrorFragment;

public final class CustomMapErrorFragmentInjector implements dagger.MembersInjector<CustomMapErrorFragment> {
    private final javax.inject.Provider<DocumentHelper> documentHelperProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public CustomMapErrorFragmentInjector(javax.inject.Provider<DocumentHelper> documentHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.documentHelperProvider = documentHelperProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public void injectMembers(CustomMapErrorFragment instance) {
        // The helper is resolved and set before the colors. A null fragment or a throwing provider
        // stops the call here and leaves themeColorsLiveData unset. Repeated calls replace both
        // fields.
        injectDocumentHelper(instance, documentHelperProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    }

    public static void injectDocumentHelper(CustomMapErrorFragment customMapErrorFragment, DocumentHelper documentHelper) {
        customMapErrorFragment.documentHelper = documentHelper;
    }

    public static void injectThemeColorsLiveData(CustomMapErrorFragment customMapErrorFragment, LiveData<ThemeColors> liveData) {
        customMapErrorFragment.themeColorsLiveData = liveData;
    }
}
