/*
 * Retrofit endpoints posting offline write-back actions in one of two protocol versions, with
 * paths relative to the provider's base URL.
 */
package app.network2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface OfflineSyncService {

    /**
     * Version 2 returns the raw JSON tree, leaving parsing to the caller.
     */
    @POST("api/now/v2/sg/offline/synchronize")
    fun synchronizeV2(@Body syncRequest: PostOfflineWriteBackActionsBody): Single<JsonElement>

    @POST("api/now/sg/offline/synchronize")
    fun synchronize(@Body syncBody: PostOfflineWriteBackActionsBody): Single<OfflineWriteBackActionsSynchronizeResponse>
}
