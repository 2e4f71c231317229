/*
 * Turns a server-supplied redirect string into a usable URL and answers questions about it.
 * fullUrl does the core work: it escapes malformed input through getProcessedUrl, then prefixes
 * relative paths with environmentUrl, which comes from the RestClient singleton. fullVideoUrl,
 * uri, isValidUrl, isAssetsUri and isUrlHostSameAsEnvironment all start from fullUrl, so each call
 * resolves the URL again against the current instance URL. Equality, hashing and parceling look
 * only at redirectURL.
 */
package com.zennetec.sdk.rest.models.general

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.utils.VideoUrlUtils
import java.net.URI
import java.net.URISyntaxException
import timber.log.Timber
import reporting.ErrorReporter
import app.data.DeepLinkLauncher

open class UrlModel constructor(
    @SerializedName("RedirectURL") val redirectURL: String? = null
) : Parcelable {
    val fullUrl: String
        get() {
            // A null or blank redirect gives an empty string, never the bare environment URL.
            val url = redirectURL.takeIf { !it.isNullOrBlank() } ?: return ""
            var resultURL = getProcessedUrl(url)
            try {
                val fullURI = URI(resultURL)
                when {
                    // URLs already on the instance, or with an external scheme (DeepLinkLauncher.isExternalScheme),
                    // are returned unchanged.
                    resultURL.startsWith(
                        environmentUrl.toString(),
                        true
                    ) || DeepLinkLauncher.isExternalScheme(resultURL) -> return resultURL
                    Uri.parse(resultURL).isRelative || !fullURI.isAbsolute -> {
                        environmentUrl?.let { environmentUrl ->
                            resultURL =
                                if (url.startsWith("/")) {
                                    "${environmentUrl}${resultURL}"
                                } else {
                                    "${environmentUrl}/${resultURL}"
                                }
                        }
                    }
                }
            } catch (e: Exception) {
                // If parsing still fails after escaping, the error is reported and the escaped
                // string is returned without an environment prefix.
                ErrorReporter.reportException(e, "Invalid form for redirectURL: $url")
            }

            return resultURL
        }

    /**
     * Converts the full URL through the video URL helper when it matches one of its video link forms.
     */
    val fullVideoUrl: String
        get() = fullUrl.let { url ->
            if (VideoUrlUtils.isVideoUrl(url)) {
                VideoUrlUtils.getEmbedUrl(url)
            } else {
                url
            }
        }

    val uri: Uri
        get() = Uri.parse(fullUrl)

    fun isUrlHostSameAsEnvironment(): Boolean {
        val environmentUrl = environmentUrl
        val urlString = fullUrl

        // A missing environment or an empty resolved URL never counts as a match.
        if (environmentUrl.isNullOrEmpty() || urlString.isEmpty()) {
            return false
        }
        val environment = Uri.parse(environmentUrl)
        if (environment.isHierarchical.not()) {
            return false
        }
        val url = Uri.parse(urlString)
        if (url.isHierarchical.not()) {
            return false
        }
        // A URL that is still relative is treated as belonging to the environment.
        if (url.isRelative) {
            return true
        }

        return environment.host.equals(url.host)
                && environment.scheme.equals(url.scheme)
                && environment.authority.equals(url.authority)
                && environment.port == url.port
    }

    fun isEmpty() = redirectURL.isNullOrBlank()

    fun isValidUrl() = URLUtil.isValidUrl(fullUrl)

    private fun getProcessedUrl(urlString: String): String {
        // Characters to be replaced, mapped to the value used for them in the url.
        val characterToString = mapOf("\"" to "%22")
        // The URI constructor serves only as a syntax check, and well-formed strings come back
        // unchanged.
        try {
            URI(urlString)
        } catch (e: URISyntaxException) {
            // Only if the URL is malformed
            var resultURLString = urlString
            characterToString.forEach {
                resultURLString = resultURLString.replace(it.key, it.value)
            }
            // Alphanumerics and the listed characters stay as they are, so "/", "?" and existing
            // "%" escapes survive. For example, a b"c becomes a%20b%22c: the quote is mapped first
            // and the space is encoded here.
            val encodeURL = Uri.encode(resultURLString, "-_.~!*'();:@&=+$,/?%")
            Timber.d("processed URL = %s", encodeURL)
            return encodeURL
        }
        return urlString;
    }

    /**
     * This is read on every access, so a change to the singleton's instance URL affects later
     * results.
     */
    internal open val environmentUrl: String?
        get() = RestClient.getInstance().getInstanceUrl()

    /**
     * @return true, if url is starting with `file:///android_asset` prefix
     */
    fun isAssetsUri(): Boolean {
        return fullUrl.startsWith(ASSETS_PROTOCOL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because classes must match exactly, a subclass instance never equals a plain UrlModel
        // with the same redirectURL.
        if (javaClass != other?.javaClass) return false

        other as UrlModel

        if (redirectURL != other.redirectURL) return false

        return true
    }

    override fun hashCode(): Int {
        return redirectURL?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only redirectURL is written, and CREATOR rebuilds a plain UrlModel, so a subclass type is
     * not restored from a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redirectURL)
    }

    companion object {
        private const val ASSETS_PROTOCOL = "file:///android_asset"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlModel> {
            override fun createFromParcel(parcel: Parcel) = UrlModel(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UrlModel>(size)
        }
    }
}
