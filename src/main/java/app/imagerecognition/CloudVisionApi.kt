/*
 * Retrofit interface for the Cloud Vision annotate endpoint. The API key goes as a query
 * parameter, and the app's package name and certificate hash go as headers.
 */
package app.imagerecognition

import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudVisionApi {
    @POST("v1/images:annotate")
    suspend fun annotateImage(
        @Query("key") googleCloudKey: String,
        @Header("X-Android-Package") packageName: String,
        @Header("X-Android-Cert") signature: String,
        @Body request: CloudVisionLabelRequest
    ): CloudVisionLabelResponse
}
