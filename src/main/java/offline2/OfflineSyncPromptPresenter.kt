package offline2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources2.OfflineModeManager
import app.resources2.ViewIds
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import logging.RxErrorLogger
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider

/**
 * This class has the following goals.
 * - Check with the Server Preferences Repository to determine whether or not to show the sync prompt
 * - Trigger the use case that performs the sync with a hardcoded Sync Trigger Method
 * - Display any messages to the user related to the prompt/sync flow
 */
class OfflineSyncPromptPresenter @Inject constructor(
        private val providerServerPropertiesRepo: Provider<ServerPropertiesPreferences>,
        private val offlineModeTracker: OfflineModeManager,
        private val offlineSnackbarBuilder: OfflineSnackbarController,
        private val onGoOnlineSelected: OfflineSyncFlow) {


    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            RxErrorLogger.logError(e)
        }
    }

    private fun isServerPropsAvailable(): Boolean {
        val serverProperties = providerServerPropertiesRepo.get()
        // The prompt needs server properties with offline enabled, the tracker offline, and either
        // the cache enabled or sync disabled.
        return serverProperties != null
                && serverProperties.isOfflineEnabled
                && offlineModeTracker.isOffline
                && (offlineModeTracker.isCacheEnabled || !offlineModeTracker.isSyncEnabled)
    }

    private fun shouldShowSyncPrompt(): Boolean {
        return isServerPropsAvailable()
    }

    private fun showSyncPrompt(activity: AppCompatActivity) {
        // The view lookup can return null, for example in a layout without the container, and then
        // no prompt is shown.
        val parentView = activity.findViewById<View>(ViewIds.snackbarContainer)

        parentView?.let {
            // The sync starts only when the snackbar hands back a dialog listener, and always as a
            // manual trigger.
            offlineSnackbarBuilder.showInternetDetected(parentView, { syncDialogListener ->
                onGoOnlineSelected.performSync(activity, syncDialogListener, OfflineSyncFlow.SyncTriggerMethod.ManualTrigger)
                        .subscribe({ }, ErrorLogger)
            })
        }
    }

    fun checkOfflinePrompt(activity: AppCompatActivity) {
        val shouldShowPrompt = shouldShowSyncPrompt()
        if (shouldShowPrompt) {
            showSyncPrompt(activity)
        }
    }
}
