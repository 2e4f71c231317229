/*
 * Sends a bitmap to the Cloud Vision API and returns the names of detected objects as a Result2.
 * detectObjects runs on the injected dispatcher: it reads the API key from server properties, PNG-
 * and Base64-encodes the bitmap, recycles it, posts the request and filters the response by score.
 */
package app.imagerecognition

import android.graphics.Bitmap
import android.util.Base64
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.utils.AppSignatureHasher
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.Result2
import com.zennetec.sdk.utils.Result2.Error as ResultError
import com.zennetec.sdk.utils.Result2.Success as ResultSuccess
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GoogleVisionService @Inject constructor(
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val googleCloudService: CloudVisionApi,
    private val packageUtils: AppSignatureHasher,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * The bitmap is recycled once encoded, so callers must not reuse it afterwards. If no key is
     * found, the method returns early and leaves the bitmap untouched.
     */
    suspend fun detectObjects(bitmap: Bitmap, minScore: Float = 0f): Result2<List<String>> {
        return withContext(coroutineDispatcher) {
            // Get api key
            val apiKey = getApiKey() ?: return@withContext ResultError<List<String>>(java.lang.Exception("No api key"))

            // Convert bitmap to base64 string
            val imageBase64String = convertToBase64String(bitmap)

            // Recycle the bitmap to free up the memory
            bitmap.recycle()

            // Create request
            val request = CloudVisionLabelRequest(base64Image = imageBase64String)

            // Any exception from the call becomes a ResultError. Example: with minScore 0.5, an
            // object scored 0.7 is kept, one with a null score (treated as 0) is dropped, and any
            // object without a name is dropped.
            return@withContext try {
                val response = googleCloudService.annotateImage(
                    googleCloudKey = apiKey,
                    packageName = packageUtils.packageName,
                    signature = packageUtils.signatureHash,
                    request = request
                )
                // Objects without a score count as 0
                ResultSuccess(
                    response.objects.filter { (it.score ?: 0f) >= minScore }
                        .mapNotNull { it.name }
                )
            } catch (exception: Exception) {
                ResultError(exception)
            }
        }
    }

    private fun getApiKey(): String? {
        return serverPropertiesRepo.get()?.getImageRecognitionApiKey()
    }

    private fun convertToBase64String(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 75 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 75, outputStream)
        val imageBytes = outputStream.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }
}
