package app.deeplink

import android.net.Uri

/**
 * Result of parsing a mobile deep link.
 *
 * @param isFirebaseLink whether the link is a Firebase link.
 * @param isCustomSchemeMatch whether the link matches a custom scheme.
 * @param customSchemeLink the resolved custom scheme link.
 */
data class MobileDeepLink(
    val isFirebaseLink: Boolean,
    val isCustomSchemeMatch: Boolean,
    val customSchemeLink: Uri
)
