package com.zennetec.sdk.offline

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import io.reactivex.rxjava3.core.Maybe

/**
 * Prepares the document of an action for use while offline.
 */
internal interface OfflineDocumentPreparer {
    /**
     * Takes the document JSON plus the attachments cached for offline use and emits the prepared
     * document string.
     */
    fun prepareOfflineDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<OfflineAttachment>,
        documentContext: String,
    ): Maybe<String>
}
