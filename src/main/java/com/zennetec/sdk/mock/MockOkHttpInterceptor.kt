/*
 * Answers selected HTTP requests on the device with canned data instead of sending them to the
 * network. intercept asks MockServerConfig whether the URL should be mocked. For a mocked request,
 * routeHttpCall reads the request body as text and picks a MockRestApi call by URL path; the
 * pre-auth path goes to MockPreAuthRestService instead. It then waits on the resulting Single and
 * turns its value into JSON, which becomes the body of a 200 response. All other requests go down
 * the chain unchanged.
 */
package com.zennetec.sdk.mock

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.GetSelreVanItemsBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxSingle
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber
import java.io.IOException

class MockOkHttpInterceptor @Inject constructor(
    private val mockRestService: MockRestApi,
    private val gson: Gson,
    private val verifyInstanceRestService: MockPreAuthRestService,
) : Interceptor {

    /**
     * Maps an environment name found anywhere in the request URL to a user-client asset file, so a
     * URL containing "empjos" gets the contents of empjos_user_client.json on the v2 user_client
     * path.
     */
    private val userClients = listOf(
        MockUserClientEntry("empjos", "empjos_user_client.json")
    )

    /**
     * Returns an empty string for a null body and also when writing the body fails; a failure is
     * only logged, so routing still goes ahead with "".
     */
    private fun readRequestBody(request: RequestBody?): String{
        try {
            val buffer = Buffer()
            if(request != null){
                request.writeTo(buffer)
                return buffer.readUtf8()
            }
            return ""
        } catch (e: IOException){
            Timber.e(e)
        }
        return ""
    }

    private fun routeHttpCall(httpUrl: HttpUrl, body: String, headers: Headers?): String? {
        val url = httpUrl.toUrl()

        val endpoint = url.path
        val uri = Uri.parse(url.toURI().toString())
        // substring(1) drops the leading slash, so "/api/now/sg/list" matches "api/now/sg/list";
        // the path holds no query string, which is why query parameters are read from uri.
        val mockResponse = when (endpoint.substring(1)) {
            "api/now/sg/properties" -> {
                mockRestService.getServerProperties2()
            }

            "api/now/sg/user_client" -> {
                // On the v1 path, a URL with a mapped environment gets a null result and so an
                // empty body; other URLs go to getUserClient2 with the first X-Mobile-Event header
                // value, or null if that header is absent.
                val userClientMock = userClients.find { url.toString().contains(it.environmentName) }
                val mockResult = if (userClientMock != null) {
                    null
                } else {
                    mockRestService.getUserClient2(headers?.values("X-Mobile-Event")?.firstOrNull())
                }
                mockResult
            }

            "api/now/v2/sg/user_client" -> {
                val userClientMock = userClients.find { url.toString().contains(it.environmentName) }
                // On the v2 path, a mapped environment loads its asset file as a UserClientModel,
                // and any other URL falls back to getUserClient2.
                val mockResult = userClientMock?.let {
                    mockRestService.loadMock(it.userClientMock, UserClientModel::class.java)
                } ?: mockRestService.getUserClient2(headers?.values("X-Mobile-Event")?.firstOrNull())
                mockResult
            }

            "api/now/sg/event_result" -> {
                mockRestService.postEventResult(gson.fromJson(body, EventResultBody::class.java))
            }

            "api/now/sg/list" -> {
                mockRestService.postList(gson.fromJson(body, PostListBody::class.java), uri.getQueryParameter("ListId"))
            }

            "api/now/v2/sg/section/initialize" -> {
                mockRestService.initializeSectionsItemsV2(gson.fromJson(body, GetSelreVanItemsBody::class.java))
            }

            "api/now/sg/section/initialize" -> {
                mockRestService.initializeSectionsItems(gson.fromJson(body, GetSelreVanItemsBody::class.java))
            }

            "api/now/sg/writeback" -> {
                // The third argument is always an empty string here.
                mockRestService.postWriteBack(
                    gson.fromJson(body, PostWriteBackActionBody::class.java),
                    uri.getQueryParameter("ActionId"),
                    "",
                )
            }

            "api/now/sg/applications" -> {
                mockRestService.getApplications2()
            }

            "api/now/v2/sg/applet_launcher/refresh" -> {
                mockRestService.refreshAppletLauncherV2(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/sg/applet_launcher/refresh" -> {
                mockRestService.refreshAppletLauncher(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/v2/sg/applet_launcher/initialize" -> {
                mockRestService.initializeAppletLauncherV2(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/sg/applet_launcher/initialize" -> {
                mockRestService.initializeAppletLauncher2(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/sg/applet_launcher/feed" -> {
                mockRestService.getAppletLauncherFeed(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/sg/applet_launcher" -> {
                mockRestService.getAppletLauncher(uri.getQueryParameter("applet_launcher_id"))
            }

            "api/now/sg/document" -> {
                mockRestService.postDocument(gson.fromJson(body, PostDocumentBody::class.java), uri.getQueryParameter("DocumentId"))
            }

            "api/now/v2/sg/document" -> {
                mockRestService.postDocumentV2(gson.fromJson(body, PostDocumentBody::class.java), uri.getQueryParameter("DocumentId"))
            }

            "api/now/sg/reference_input/display_values" -> {
                // The same asset file is returned for every request, whatever its body or query.
                mockRestService.loadMock(
                    "display_values_by_input.json", JsonElement::class.java
                )
            }

            "api/now/sg/pre_auth" -> {
                // rxSingle wraps the suspend call in a Single, so this branch is unwrapped by the
                // same blockingGet as the others.
                rxSingle { verifyInstanceRestService.getSupportedClients("", "") }
            }

            else -> {
                // An unknown path yields null, which becomes a response with no body.
                null
            }
        }

        // blockingGet holds the OkHttp thread until the Single emits, and rethrows its error. The
        // value is serialised with a new Gson, so settings on the injected gson do not apply to
        // the output.
        return mockResponse?.blockingGet()?.let { Gson().toJson(it) }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (MockServerConfig.isMockUrl(chain.request().url.toString())) {
            val json = routeHttpCall(chain.request().url, readRequestBody(chain.request().body), chain.request().headers)
            // The response is always 200 over HTTP_2 with an empty message, even when json is
            // null.
            Response.Builder()
                .protocol(Protocol.HTTP_2)
                .code(200)
                .request(chain.request())
                .message("")
                .body(json?.toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            // Requests that are not mocked are sent on unchanged.
            chain.proceed(chain.request())
        }
    }

    companion object
}
