/*
 * Times each OkHttp call, captures the request and response headers and bodies, and passes the
 * record to the optional listener. The response body is read fully into memory, and a copy rebuilt
 * from those bytes is what goes back down the chain. Batch responses with code 200 have the Base64
 * bodies of their serviced_requests entries decoded before recording. A DocumentId taken from the
 * query or the request JSON is used to look up a template type in the metadata repository.
 */
package app.network2

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.OKHttpRequestCall
import com.zennetec.sdk.OKHttpResponseCall
import com.zennetec.sdk.RestCallRecordListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import metadata.MetadataRepository
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

class NetworkMetricsInterceptor @Inject constructor(
    private val metricsRepository: RestCallRecordListener?,
    private val metadataRepository: MetadataRepository
) : Interceptor {
    /**
     * Rewrites only the body field of each serviced_requests entry that has one. Other fields, and
     * entries without a body, are serialized back unchanged.
     */
    private fun decodeBatchBodies(responseBody: String): String {
        val gson = Gson()
        val responseJson = gson.fromJson(
            responseBody,
            JsonObject::class.java
        )
        val servicedRequests = responseJson?.getAsJsonArray("serviced_requests")
        servicedRequests?.forEach { requestElement ->
            val requestObj = requestElement.asJsonObject
            if (requestObj.has("body")) {
                val encodedBody = requestObj.get("body").asString
                val decodedStr = Base64.decode(
                    encodedBody, Base64.DEFAULT
                )
                // No charset is given here, so the platform default charset decodes the bytes.
                val decodedBody = String(decodedStr)
                try {
                    // Deserialize the body into a JsonObject
                    val bodyJson = gson.fromJson(decodedBody, JsonObject::class.java)
                    // Replace the encoded body with the decoded JSON object
                    requestObj.add("body", bodyJson)
                } catch (jsonEx: JsonSyntaxException) {
                    // If body is not a JSON, keep as string or handle accordingly
                    Timber.d(jsonEx)
                    // Decoded bodies that are not JSON are stored as plain strings, so the record
                    // still holds readable text.
                    requestObj.addProperty("body", decodedBody)
                }
            }
        }
        // Serialize the entire response JSON back to string
        return gson.toJson(responseJson)
    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. A null body gives "".
     * An IOException is logged and gives null, which intercept turns into "".
     */
    fun bodyToString(request: RequestBody?): String? = try {
        val buffer = Buffer()
        request?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        Timber.e(e); null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The timing spans only chain.proceed, so reading the bodies and building the record are
        // not counted in tookMs.
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        val tookMs = System.currentTimeMillis() - start
        val bodyRequest = bodyToString(request.body) ?: ""
        val okHttpRequestCall = OKHttpRequestCall(
            request.headers.toString(),
            bodyRequest, request.method
        )
        val responseBody = response.body
        // bytes() consumes the one-shot stream, so the body is rebuilt below and the copy must be
        // what is returned.
        val bodyBytes = response.body?.bytes() ?: ByteArray(0)
        // Falls back to UTF-8 when the content type is missing or names no charset.
        val body = String(bodyBytes, responseBody?.contentType()?.charset() ?: Charsets.UTF_8)
        val responseBodyCopy = bodyBytes
            .toResponseBody(responseBody?.contentType())
        // newBuilder keeps the status, headers and other response fields and swaps in only the
        // rebuilt body.
        val responseCopy = response.newBuilder().body(responseBodyCopy).build()
        val requestUrl = request.url
        val responseBodyString =
            if (requestUrl.encodedPathSegments.contains("batch") && response.code == 200) {
                decodeBatchBodies(body)
            } else {
                body
            }
        val responseCall = OKHttpResponseCall(
            response.headers.toString(),
            responseBodyString, response.code, response.message
        )
        // Extract DocumentId: First check the URL query, then the request body (gson)
        val documentId: String? = try {
            // A DocumentId in the query wins. Otherwise the request body is parsed as a JSON
            // object, and an empty body yields null without an exception.
            requestUrl.queryParameter("DocumentId") ?: okHttpRequestCall.body?.let { bodyString ->
                Gson().fromJson(bodyString, JsonObject::class.java)?.get("DocumentId")?.asString
            }
        } catch (e: Exception) {
            // Any parse or type error while reading DocumentId leaves it null instead of failing
            // the call.
            null
        }
        val templateType: TemplateType? = documentId?.let { id ->
            try {
                // The template JSON is parsed only for its Type field. Any lookup or parse failure
                // yields a null template type.
                val templateJson = metadataRepository.findByTypeAndId("Templates", id)
                Gson().fromJson(templateJson, UserClientTemplate::class.java).type
            } catch (e: Exception) {
                null
            }
        }

        // With no listener injected, nothing is recorded, but the rebuilt response is still
        // returned.
        metricsRepository?.onRecord(
            OKHttpRecord(
                UUID.randomUUID().toString(),
                requestUrl.toString(),
                okHttpRequestCall,
                responseCall,
                tookMs,
                templateType
            )
        )
        return responseCopy

    }
}
