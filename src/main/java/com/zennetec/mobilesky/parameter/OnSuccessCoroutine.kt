package com.zennetec.mobilesky.parameter

import android.app.Activity
import app.velvirex.AttachmentItem
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import app.alertinput.AlertInputItem
import java.util.Queue

/**
 * Coroutine To process the parameter template redirect.
 */
internal suspend fun onSuccessCoroutine(
    uploadQueue: Queue<AttachmentItem>,
    inputActionQueue: List<AlertInputItem>,
    fragment: ParameterTemplateFragment,
    alerts: List<AlertModel>,
    redirection: Redirection?,
    hasRedirect: Boolean,
    destinationScreen: DestinationScreen?,
    isConfirmRedirection: Boolean,
) {
    // Alerts and the redirect are applied only when nothing is left to upload. Otherwise the
    // remaining items go back through the attachment result path.
    if (uploadQueue.isEmpty() && inputActionQueue.isEmpty()) {
        // Alerts are applied to this fragment before the parent shows them.
        fragment.applyAlerts(alerts, isConfirmRedirection)

        // Show alert snack bar.
        val parentFragment =
            fragment.parentFragment as ParameterTemplateContainerFragment
        // The cast throws if the fragment is not hosted in a ParameterTemplateContainerFragment.
        parentFragment.showAlerts(
            alerts = alerts,
            dismissScreen = hasRedirect,
            destinationScreen = destinationScreen,
            redirection = redirection,
            alertsRequireDismissal = isConfirmRedirection
        )
        // Execute the pending redirect.
        fragment.viewModel.executePendingRedirect()
    } else {
        // Add dummy request code and result code
        // args :- request code, result code, data (intent), attachment item list , isReUpload, inputItem List (attachments and comments)
        fragment.handleAttachmentResult(104, Activity.RESULT_OK, null, uploadQueue, false, inputActionQueue)
    }
}
