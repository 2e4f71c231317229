/*
 * Picks the template updater for the current sync protocol version: V1 gets the injected executor,
 * and any other version gets the repository obtained from its provider.
 */
package com.zennetec.sdk.offline

import app.network2.SyncProtocolVersion
import javax.inject.Inject
import javax.inject.Provider

internal class OfflineActionTemplateSelector @Inject constructor(
    private val documentVersionProvider: Provider<SyncProtocolVersion>,
    private val offlineActionTemplateUpdaterV1: OfflineActionExecutor,
    private val offlineActionTemplateUpdaterV2Provider: Provider<OfflineWriteBackRepository>
) {

    fun selectTemplateUpdater(): OfflineDocumentPreparer {
        // The version is read from its provider on every call, not once at construction.
        return when (documentVersionProvider.get()) {
            SyncProtocolVersion.V1 -> offlineActionTemplateUpdaterV1
            else -> offlineActionTemplateUpdaterV2Provider.get()
        }
    }
}
