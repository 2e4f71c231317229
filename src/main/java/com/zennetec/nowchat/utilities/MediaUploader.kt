/*
 * Talks to the host's media endpoint over OkHttp to upload a local content Uri as multipart form
 * data, delete an uploaded attachment, and poll an attachment's status until it reads available.
 * Each operation is a Single whose body runs blocking calls on a client from the provider; only
 * upload moves itself onto the IO scheduler. Responses are parsed with Moshi into
 * MediaUploadResponse, and its Result is emitted. Upload also starts and stops a Firebase media
 * trace through the NowChat callback and deletes the source Uri once the Single ends.
 */
package com.zennetec.nowchat.utilities

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.source

class MediaUploader @Inject constructor(
    val clientProvider: Provider<OkHttpClient>,
    private val contentResolver: ContentResolver,
    private val moshi: Moshi,
    private val hostUrlProvider: Provider<String>,
    private val nowChat: NowChat
) {
    /**
     * Emits true only for a 2xx response that has a body; 405 and 500 map to their own exception
     * types, and every other outcome emits a generic error.
     */
    fun deleteAttachment(sysId: String, csrfToken: String?, timeout: Long): Single<Boolean> {
        return Single.create { emitter ->
            val request = Request.Builder()
                .url("${hostUrlProvider.get()}/api/now/v2/cs/media/$sysId?sysparm_ck=$csrfToken").delete()
                .build()
            val response: Response = clientProvider.get()
                .newCall(request).execute()
            if (response.isSuccessful) {
                val responseBody = response.body
                if (responseBody != null && responseBody.source() != null) {
                    emitter.onSuccess(true)
                    return@create
                }
            }
            if (response.code == 405) {
                emitter.onError(DeleteApiResource405())
            } else if (response.code == 500) {
                emitter.onError(DeleteApiResource500())
            } else {
                emitter.onError(Throwable("File delete timed out"))
            }
        }
    }

    private fun getMediaTypeFromFile(fileUri: Uri) = getMimeTypeFromFile(fileUri).toMediaType()

    /**
     * Falls back in three steps: the resolver's type, then the type for the path's extension, then
     * application/octet-stream; for a file Uri ending in photo.jpg with no resolver type this
     * yields image/jpeg.
     */
    private fun getMimeTypeFromFile(fileUri: Uri) = contentResolver.getType(fileUri) ?: run {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(fileUri.path)
        )
    } ?: "application/octet-stream"

    fun upload(sourceUriString: String, fileName: String, sysId: String, csrfToken: String?): Single<Result> {
        return Single.create<Result> { emitter ->
            val client = clientProvider.get()
            val sourceUri = Uri.parse(sourceUriString)
            checkNotNull(sourceUri)
            val mediaType = getMediaTypeFromFile(sourceUri)
            // The body streams from the content resolver only when OkHttp writes it, so the file
            // is read at send time, not here, and the body declares no length.
            val requestBody: RequestBody = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return mediaType
                }

                override fun writeTo(sink: BufferedSink) {
                    val inputStream = contentResolver.openInputStream(sourceUri)
                    // If the resolver returns no stream, nothing is written and an empty part is
                    // sent.
                    inputStream?.let { iStream ->
                        val source = iStream.source()
                        sink.writeAll(source.buffer())
                        sink.flush()
                        source.close()
                    }
                }
            }
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, requestBody)
                .build()
            val request = Request.Builder()
                .url("${hostUrlProvider.get()}/api/now/v2/cs/media/$sysId?sysparm_ck=$csrfToken").post(multipartBody)
                .build()
            // execute blocks; the subscribeOn(Schedulers.io()) below moves this work off the
            // subscriber's thread.
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val responseBody = response.body
                if (responseBody != null) {
                    val source = responseBody.source()
                    if (source != null) {
                        val jsonAdapter: JsonAdapter<MediaUploadResponse> = moshi.adapter(MediaUploadResponse::class.java)
                        val uploadResponse = jsonAdapter.fromJson(source)
                        if (uploadResponse != null) {
                            val callback = nowChat.getNowChatCallback()
                            val trace = FirebaseTrace.MediaApi
                            callback.startFirebaseTracing(
                                traceName = trace.traceName,
                                attributes = emptyMap(),
                                isApi = trace.isApi
                            )
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(uploadResponse.result)
                            }
                            return@create
                        }
                    }
                }
                // Reached when a 2xx response has no body or its body parses to null.
                emitter.onError(Throwable("Error uploading! Something is likely null"))
            } else {
                emitter.onError(Throwable("Error uploading! Response ${response.code}: ${response.message}"))
            }
        }.subscribeOn(Schedulers.io()).doFinally {
            val callback = nowChat.getNowChatCallback()
            val trace = FirebaseTrace.MediaApi
            callback.stopFirebaseTracing(
                traceName = trace.traceName,
                isApi = trace.isApi
            )
            var deletedRows = 0
            try {
                // Deleting through the resolver works for Uris the app may write; a
                // SecurityException is expected for others and is only logged as a warning,
                // leaving the file in place.
                deletedRows = contentResolver.delete(Uri.parse(sourceUriString), null, null)
            } catch (e: SecurityException) {
                NowChatLog.w("$TAG: Unable to delete file $sourceUriString due to security exception - this is sometimes expected")
            } catch (e: Exception) {
                NowChatLog.e("$TAG: Unable to delete file $sourceUriString due to exception", e)
            }
            NowChatLog.d("$TAG: After upload, deleting $deletedRows row(s) from Uri")
        }
    }

    /**
     * Poll the server until the file state is "available", indicating that virus test is complete
     */
    fun verifyAttachmentUpload(mediaUrl: String, timeout: Long): Single<Result> {
        return Single.create { emitter ->
            val timeoutMillis = System.currentTimeMillis() + (timeout * 1000)
            var isFileSafe = false
            val url = URL(mediaUrl)

            // The status request uses the last path segment of the media URL, so a path ending in
            // /media/abc123 queries status/abc123.
            val fileSysId = url.path?.substringAfterLast("/")
            val request = Request.Builder()
                .url("${hostUrlProvider.get()}/api/now/v2/cs/media/status/$fileSysId")
                .build()
            // This loop sleeps and blocks on the subscribing thread because this Single sets no
            // scheduler, so subscribing on the main thread would block it.
            while (!isFileSafe && System.currentTimeMillis() < timeoutMillis) {
                Thread.sleep(2000L)
                val response: Response = clientProvider.get()
                    .newCall(request).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body

                    if (responseBody != null) {
                        val source = responseBody.source()
                        if (source != null) {
                            val jsonAdapter: JsonAdapter<MediaUploadResponse> = moshi.adapter(MediaUploadResponse::class.java)
                            val uploadResponse = jsonAdapter.fromJson(source)
                            if (uploadResponse != null) {
                                uploadResponse.result?.let {
                                    // Any state other than available keeps polling; only available
                                    // emits the Result and returns.
                                    isFileSafe = uploadResponse.result.state == "available"
                                    if (isFileSafe) {
                                        response.close()
                                        if (!emitter.isDisposed) {
                                            emitter.onSuccess(it)
                                        }
                                        return@create
                                    }
                                }
                            }
                        }
                    }
                }
                // Each unsuccessful or not-yet-available response is closed before the next poll.
                response.close()
            }
            // Reached only when the deadline passes without an available state.
            emitter.onError(Throwable("File virus scan timed out"))
        }
    }

    /**
     * Thrown by deleteAttachment for HTTP 405 and 500; both share one message, so callers tell
     * them apart by type.
     */
    class DeleteApiResource405: Exception("Resource not found")
    class DeleteApiResource500: Exception("Resource not found")
}
