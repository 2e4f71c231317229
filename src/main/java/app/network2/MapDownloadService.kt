/*
 * Retrofit interface fetching a venue map from a caller-supplied full URL.
 */
package app.network2

import com.dalrorix.sdk.models.MPIVenueResponse
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single

interface MapDownloadService {

    @GET
    fun downloadMap(@Url mapDownloadUrl: String): Single<MPIVenueResponse>
}
