package com.zennetec.velvirex

import android.webkit.WebResourceResponse
import java.util.Date
import javax.inject.Inject

/**
 * Decides whether a failed request of a web (service portal) screen means the session must be
 * renewed. A URL whose authentication already failed within [LOOP_WINDOW_MS] counts as a loop, so
 * a page that keeps failing does not trigger renewal after renewal.
 */
class ServicePortalReAuthManager @Inject constructor() {

    /** For a request about to be loaded: only a URL that just failed is reported (as a loop). */
    fun reAuthNeeded(url: String, authFailedUrls: Map<String, Date>): ReAuthResult =
        if (failedRecently(url, authFailedUrls)) ReAuthResult.AuthLoop else ReAuthResult.NoActionNeeded

    /** For an HTTP error answer: 401 means the session is gone, unless that URL just failed. */
    fun reAuthNeeded(
        errorResponse: WebResourceResponse?,
        url: String,
        authFailedUrls: Map<String, Date>,
    ): ReAuthResult = when {
        errorResponse?.statusCode != HTTP_UNAUTHORIZED -> ReAuthResult.NoActionNeeded
        failedRecently(url, authFailedUrls) -> ReAuthResult.AuthLoop
        else -> ReAuthResult.AuthNeedsInvalidation
    }

    private fun failedRecently(url: String, authFailedUrls: Map<String, Date>): Boolean {
        val failedAt = authFailedUrls[url] ?: return false
        return System.currentTimeMillis() - failedAt.time < LOOP_WINDOW_MS
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val LOOP_WINDOW_MS = 30_000L
    }
}
