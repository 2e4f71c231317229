/*
 * Turns image URLs into Glide models, adding a bearer Authorization header only when the URL's
 * host matches the environment, and rewrites attachment URLs into sized image URLs. Callers that
 * need a token first go through loadImage, which fetches a token and then runs the Glide load. The
 * injected fields are filled in init. The width and height set through setSize are shared state,
 * read later by resolveImageUrl, so setSize must come first for the size to count.
 */
package com.zennetec.sdk.ui.views

import android.annotation.SuppressLint
import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zennetec.sdk.auth.AuthenticationManager
import com.zennetec.sdk.auth.BearerHeaderFormatter
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.storage.FileStore
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

@Suppress("TooManyFunctions")
open class ImageLoader2 {
	/**
	 * Both zero means no size is known, and the large variant is requested.
	 */
	private var width: Int = 0
	private var height: Int = 0

	@javax.inject.Inject
	lateinit var authenticationManager: AuthenticationManager

	@javax.inject.Inject
	lateinit var environment: ChatSession

	@javax.inject.Inject
	lateinit var fileVault: FileStore

	init {
		// If the component is null, the lateinit fields stay unset; fetchAuthToken checks for
		// this, but other members that read them throw.
		RestClient.getInstance().environmentComponent?.injectView(this)
	}

	private fun buildAuthHeaders(): LazyHeaders {
		return LazyHeaders.Builder()
			.addHeader("Authorization", BearerHeaderFormatter.toBearerHeader(getAuthToken()))
			.build()
	}

	@Throws(UnsupportedOperationException::class)
	private fun buildImageUrl(imageURI: Uri, path: String): String {
		return Uri.Builder().run {
			authority(imageURI.authority)
			scheme(imageURI.scheme)
			path(path)

			// The requested view size picks the image variant; no size means the large one
			val size = if (width != 0 || height != 0) {
				if (width <= 150 && height <= 100) {
					ImageSize.SMALL.value
				} else if (width <= 320 && height <= 240) {
					ImageSize.MEDIUM.value
				} else {
					ImageSize.LARGE.value
				}
			} else {
				ImageSize.LARGE.value
			}

			// The variant name travels in the t query parameter.
			appendQueryParameter("t", size)
		}.build().toString()
	}

	private fun getAuthToken(): String? {
		return authenticationManager.getAuthAccessToken()
	}

	private fun fetchAuthToken(urlModel: UrlModel?): Single<String> {
		if (!::authenticationManager.isInitialized) {
			return Single.error(IllegalStateException("AuthenticationManager is not initialized"))
		}
		return authenticationManager.run {
			// For other hosts or offline mode, the stored token is read synchronously, or an empty
			// string if there is none; only same-host online requests use the async fetch.
			if (urlModel?.isUrlHostSameAsEnvironment() != true ||
				environment.isOfflineMode
			) {
				Single.fromCallable {
					getAuthAccessToken().orEmpty()
				}
			} else {
				getAccessTokenAsync()
			}
		}
	}

	fun toGlideModel(
		imageUrl: UrlModel,
		isLoadFull: Boolean = false,
	): GlideUrl? {
		// A full load skips the attachment rewrite and keeps the URL as given.
		val fullUrl = if (isLoadFull) {
			imageUrl.fullUrl
		} else {
			resolveImageUrl(imageUrl.fullUrl)
		}

		// A blank URL yields null, so there is nothing for Glide to load.
		if (fullUrl.isBlank()) {
			return null
		}

		// Only environment URLs get the token header, so the token is not sent to other hosts.
		return if (imageUrl.isUrlHostSameAsEnvironment()) {
			GlideUrl(fullUrl, buildAuthHeaders())
		} else {
			GlideUrl(fullUrl)
		}
	}

	fun toGlideModelFromPath(imageUrl: String): GlideUrl? {
		val glideUrl = StringBuilder()

		// Without an instance URL there is no base, so null is returned.
		val instanceUrl: String = RestClient.getInstance().getInstanceUrl() ?: return null

		glideUrl.append(instanceUrl)

		if (!imageUrl.startsWith("/")) {
			glideUrl.append("/")
		}

		glideUrl.append(imageUrl)
		return GlideUrl(glideUrl.toString(), buildAuthHeaders())
	}

	/**
	 * The token value itself is not passed on; its arrival only triggers glideLoad, and a failure
	 * goes to onError.
	 */
	@SuppressLint("CheckResult")
	fun loadImage(urlModel: UrlModel?, onError: ((Throwable) -> Unit)?, glideLoad: () -> Unit) {
		fetchAuthToken(urlModel)
			.subscribe(
				SuccessCallback(glideLoad, onError), ErrorCallback(
					onError,
				),
			)
	}

	fun setSize(width: Int, height: Int) {
		this.width = width
		this.height = height
	}

	fun resolveImageUrl(imageURL: String): String {
		try {
			val imageURI = Uri.parse(imageURL)
			val path = imageURI.path.orEmpty()
			val query = imageURI.query.orEmpty()

			// Handle attachment image URLs. These look like http://<instance>/sys_attachment.do?sys_id=<uid>
			if (path.contains("sys_attachment.do") && query.contains("sys_id=")) {
				val sysId = imageURI.getQueryParameter("sys_id")
				if (sysId.isNullOrBlank()) {
					// An empty or blank sys_id leaves the URL as it was.
					return imageURL
				}
				return buildImageUrl(imageURI, "$sysId.iix")
			}
		} catch (e: UnsupportedOperationException) {
			Timber.e(e)
		}

		return imageURL
	}

	/**
	 * Only IllegalArgumentException from glideLoad is caught and reported with a generic message;
	 * other exceptions escape.
	 */
	private class SuccessCallback(
		private val glideLoad: () -> Unit,
		private val onError: ((Throwable) -> Unit)?,
	) : Consumer<String> {
		override fun accept(t: String) {
			try {
				glideLoad()
			} catch (e: IllegalArgumentException) {
				onError?.invoke(Throwable("Couldn't load image with Glide"))
				Timber.e(e)
			}
		}
	}

	private class ErrorCallback(
		private val onError: ((Throwable) -> Unit)?,
	) : Consumer<Throwable> {
		override fun accept(t: Throwable) {
			onError?.invoke(t)
			Timber.e(t)
		}
	}

	/**
	 * Each value is the text sent in the t query parameter.
	 */
	enum class ImageSize(val value: String) {
		SMALL("small"),
		MEDIUM("medium"),
		LARGE("large"),
	}
}
