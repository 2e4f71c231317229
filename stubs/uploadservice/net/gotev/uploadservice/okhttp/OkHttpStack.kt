// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.okhttp

import java.io.File
import java.io.IOException
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.network.ServerResponse
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/** Sends uploads with the given OkHttp client, streaming the file in chunks. */
class OkHttpStack @JvmOverloads constructor(private val client: OkHttpClient = OkHttpClient()) : HttpStack {

    override fun upload(
        uploadId: String,
        method: String,
        url: String,
        headers: List<Pair<String, String>>,
        file: File,
        onProgress: (Long) -> Boolean
    ): ServerResponse {
        val contentType = headers.lastOrNull { it.first.equals("Content-Type", true) }?.second?.toMediaTypeOrNull()
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = contentType

            override fun contentLength(): Long = file.length()

            override fun writeTo(sink: BufferedSink) {
                file.inputStream().use { input ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        written += read
                        if (!onProgress(written)) throw IOException("Upload $uploadId stopped")
                    }
                }
            }
        }
        val request = Request.Builder().url(url).tag(uploadId)
        headers.forEach { (name, value) -> request.addHeader(name, value) }
        request.method(method, body)
        client.newCall(request.build()).execute().use { response ->
            val answer = LinkedHashMap<String, String>()
            response.headers.forEach { (name, value) -> answer[name] = value }
            return ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0), answer)
        }
    }
}
