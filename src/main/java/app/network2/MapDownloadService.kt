package app.network2

import com.dalrorix.sdk.models.MPIVenueResponse
import k70.f_2
import k70.y_2

/**
 * The download URL is absolute, so the service's base URL is ignored for this call.
 */
interface MapDownloadService {

    @f_2
    fun downloadMap(@y_2 mapDownloadUrl: String): lx.x<MPIVenueResponse?>
}
