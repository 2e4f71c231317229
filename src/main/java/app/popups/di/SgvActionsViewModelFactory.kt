/*
 * Creates SgvActionsViewModel for the ViewModelProvider, passing through the injected tracker
 * provider, link handler, popup controller and popup model, and giving each view model a new
 * ActionButtonDispatcher.
 */
package app.popups.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import documents.templates.actions.PopupController2
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Provider

class SgvActionsViewModelFactory(
        private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker?>,
        private val linkManager: DeepLinkHandler,
        private val popupsManager: PopupController2,
        private val popupItemModel: PopupUiModel) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: whatever class is requested, an SgvActionsViewModel is returned
     * and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model's constructor takes the controller before the link handler, which is the
        // reverse of this factory's order.
        return SgvActionsViewModel(
                appseeAnalyticsTracker,
                popupsManager,
                linkManager,
                popupItemModel,
                ActionButtonDispatcher()
        ) as T
    }
}
