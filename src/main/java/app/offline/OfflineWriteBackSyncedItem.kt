/*
 * Bundles an offline write-back action with its attachment responses, keyed by string, and the
 * alerts that belong to it.
 */
package app.offline

import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.offline.OfflineWriteBackAction

data class OfflineWriteBackSyncedItem(
    val offlineWriteBackActionEntity: OfflineWriteBackAction,
    val attachments: Map<String, AlertResponse.AttachmentResponse>,
    val alerts: List<AlertModel>,
)
