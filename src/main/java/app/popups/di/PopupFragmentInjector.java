/*
 * Static setters that give a PopupFragment its dependencies by writing its fields directly.
 * Nothing here resolves providers or fixes a call order, so the caller must run every setter it
 * needs before the fragment reads those fields.
 */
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
 * These setters assign fields on an existing fragment.
 */
public final class PopupFragmentInjector {
    /**
     * Stores the provider itself rather than a tracker, so the fragment obtains the tracker only
     * when it calls get().
     */
    public static void injectAnalyticsTracker(PopupFragment popupFragment, javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        popupFragment.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectPopupRepository(PopupFragment popupFragment, PopupsCache popupHelper) {
        popupFragment.helper = popupHelper;
    }

    public static void injectIsDarkLiveData(PopupFragment popupFragment, LiveData<Boolean> isDarkLiveData) {
        popupFragment.isDarkLiveData = isDarkLiveData;
    }

    public static void injectMobileCardsPropertyProvider(PopupFragment popupFragment, MobileCardsPropertyProvider mobileCardsPropertyProvider) {
        popupFragment.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
    }

    public static void injectOfflineModeTracker(PopupFragment popupFragment, OfflineModeManager offlineModeTracker) {
        popupFragment.offlineModeTracker = offlineModeTracker;
    }

    /**
     * The ActionsViewModelFactoryCreator stored here turns a PopupController2 and a PopupUiModel
     * into an SgvActionsViewModelFactory, as PopupPresenterAdapter does.
     */
    public static void injectPopupViewModelFactoryAssistedFactory(PopupFragment popupFragment, ActionsViewModelFactoryCreator popupViewModelFactoryAssistedFactory) {
        popupFragment.popupViewModelFactoryAssistedFactory = popupViewModelFactoryAssistedFactory;
    }

    /**
     * Sets themeColors.
     */
    public static void injectThemeColors(PopupFragment popupFragment, ThemeColorsLiveData themeColors) {
        // There is no null check: whatever value is passed, including null, replaces the field.
        popupFragment.themeColors = themeColors;
    }
}
