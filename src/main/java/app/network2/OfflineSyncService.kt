package app.network2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import k70.a_2
import k70.o

interface OfflineSyncService {

    /**
     * Relative paths resolve against the instance URL, which must end with a slash for correct
     * joining.
     */
    @o("api/now/v2/sg/offline/synchronize")
    fun synchronizeV2(@a_2 syncRequest: PostOfflineWriteBackActionsBody): lx.x<JsonElement>

    @o("api/now/sg/offline/synchronize")
    fun synchronize(@a_2 syncBody: PostOfflineWriteBackActionsBody): lx.x<OfflineWriteBackActionsSynchronizeResponse>
}
