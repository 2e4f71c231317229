/*
 * Models the two outcomes of an alerts request as a sealed hierarchy, so a `when` over it must
 * cover both cases; success carries navigation and attachment data, failure only the alerts and UI
 * flags.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse

sealed class AlertsResult {
    data class Success(
        val alerts: List<AlertModel>,
        val dismissScreen: Boolean,
        val destinationScreen: DestinationScreen?,
        val redirection: Redirection?,
        val attachments: Map<String, AlertResponse.AttachmentResponse>?,
        val persistSnackbar: Boolean
    ) : AlertsResult()

    data class Fail(
        val alertModels: List<AlertModel>,
        val persistSnackbar: Boolean,
        val showUpdatesButton: Boolean
    ) : AlertsResult()
}
