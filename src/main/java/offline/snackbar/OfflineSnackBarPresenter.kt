package offline.snackbar

import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import javax.inject.Inject
import app.offline.OfflineTransitionFeatureConditionHelper

/**
 * The presenter that controls the display of offline SnackBars. This presenter also handles displaying a message
 * that lets the User know their SR Outbox was updated.
 */
class OfflineSnackBarPresenter @Inject constructor(
    private val offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    private val offlineSnackBarBuilder: OfflineSnackbarController,
) {
    /**
     * Updates and shows the SnackBar. If the outbox has been updated, display the outbox saved message.
     * Otherwise, display the default unavailable message.
     */
    private fun updateSnackBar() {
        // The outbox flag decides the message on every refresh, so the outbox-saved message shows
        // only while the helper reports an update.
        if (offlineTransitionFeatureConditionHelper.isOutboxUpdated())
            offlineSnackBarBuilder.showOutboxSavedSnackbar()
        else offlineSnackBarBuilder.showUnavailableSnackbar()
    }

    /**
     * Shows the default unavailable SnackBar.
     */
    fun dismissSnackBar() {
        // This does not hide the bar. It swaps to the unavailable message, dropping any
        // outbox-saved message.
        offlineSnackBarBuilder.showUnavailableSnackbar()
    }

    fun refresh() = updateSnackBar()
}
