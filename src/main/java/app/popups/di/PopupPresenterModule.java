/*
 * Holds two providers and, on each createPresenter call, builds an SgvActionsViewModelFactory from
 * them plus a PopupController2 and a PopupUiModel supplied at call time; PopupPresenterAdapter
 * reaches it through createPresenter.
 */
package app.popups.di;

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import documents.templates.actions.PopupController2;

import dagger.internal.Provider;

public final class PopupPresenterModule {
    private final Provider<AppseeAnalyticsTracker> trackerProvider;
    private final Provider<DeepLinkHandler> uiUtilsProvider;

    public PopupPresenterModule(Provider<AppseeAnalyticsTracker> trackerProvider, Provider<DeepLinkHandler> uiUtilsProvider) {
        this.trackerProvider = trackerProvider;
        this.uiUtilsProvider = uiUtilsProvider;
    }

    public static PopupPresenterModule create(Provider<AppseeAnalyticsTracker> trackerProvider, Provider<DeepLinkHandler> uiUtilsProvider) {
        return new PopupPresenterModule(trackerProvider, uiUtilsProvider);
    }

    /**
     * Takes a javax.inject.Provider, and createPresenter passes its dagger.internal.Provider field
     * here, so the tracker stays unresolved inside the created factory.
     */
    public static SgvActionsViewModelFactory newInstance(javax.inject.Provider<AppseeAnalyticsTracker> provider, DeepLinkHandler deepLinkHandler, PopupController2 popupController2, PopupUiModel popupUiModel) {
        return new SgvActionsViewModelFactory(provider, deepLinkHandler, popupController2, popupUiModel);
    }

    public SgvActionsViewModelFactory createPresenter(PopupController2 popupController2, PopupUiModel popupUiModel) {
        // Only uiUtilsProvider is resolved on each call, so each presenter gets whatever
        // DeepLinkHandler that provider returns at that moment.
        return newInstance(this.trackerProvider, this.uiUtilsProvider.get(), popupController2, popupUiModel);
    }
}
