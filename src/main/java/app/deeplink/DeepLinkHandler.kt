/*
 * Callbacks for a deep link handler: opening, closing, and each incoming link Uri.
 */
package app.deeplink

import android.net.Uri

interface DeepLinkHandler {
    fun onOpen()
    fun onClose()
    fun onLink(uri: Uri)
}
