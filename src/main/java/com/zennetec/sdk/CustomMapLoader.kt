/*
 * Downloads a venue map from the given URL through the injected MapDownloadService. Any failure
 * goes to ErrorLogger and still reaches the subscriber, because doOnError only observes it.
 */
package com.zennetec.sdk

import com.dalrorix.sdk.models.MPIVenueResponse
import javax.inject.Inject
import app.network2.MapDownloadService
import io.reactivex.rxjava3.core.Single

class CustomMapLoader @Inject constructor(customMapRestService: MapDownloadService) {
    private val mapService = customMapRestService

    fun downloadMap(mapDownloadUrl: String): Single<MPIVenueResponse> {
        return mapService.downloadMap(mapDownloadUrl)
            .doOnError(ErrorLogger)
    }
}
