package app.popups.di;

import androidx.lifecycle.LiveData;

import app.model.ThemeColorsLiveData;
import app.resources2.OfflineModeManager;

import cards.MobileCardsPropertyProvider;

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import app.environment.PopupsCache;

/**
 * These setters assign fields on an existing fragment, and several method names do not match the
 * field they set.
 */
public final class PopupFragmentInjector {
    /**
     * Stores the provider itself, so the tracker is resolved only when the fragment asks for it.
     */
    public static void injectAnalyticsTracker(PopupFragment popupFragment, javax.inject.Provider<AppseeAnalyticsTracker> provider) {
        popupFragment.appseeAnalyticsTrackerProvider = provider;
    }

    public static void injectPopupRepository(PopupFragment popupFragment, PopupsCache popupHelper) {
        popupFragment.helper = popupHelper;
    }

    /**
     * Despite the name, this sets isDarkLiveData.
     */
    public static void injectLoadingState(PopupFragment popupFragment, LiveData<Boolean> liveData) {
        popupFragment.isDarkLiveData = liveData;
    }

    public static void injectMessageFactory(PopupFragment popupFragment, MobileCardsPropertyProvider mobileCardsPropertyProvider) {
        popupFragment.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
    }

    /**
     * Sets offlineModeTracker.
     */
    public static void injectDispatcher(PopupFragment popupFragment, OfflineModeManager offlineModeManager) {
        popupFragment.offlineModeTracker = offlineModeManager;
    }

    /**
     * Sets the assisted factory that the fragment uses to create its actions view-model factory at
     * runtime.
     */
    public static void injectConfig(PopupFragment popupFragment, ActionsViewModelFactoryCreator actionsViewModelFactoryCreator) {
        popupFragment.popupViewModelFactoryAssistedFactory = actionsViewModelFactoryCreator;
    }

    /**
     * Sets themeColors, not a view model.
     */
    public static void injectViewModel(PopupFragment popupFragment, ThemeColorsLiveData themeColorsLiveData) {
        popupFragment.themeColors = themeColorsLiveData;
    }
}
