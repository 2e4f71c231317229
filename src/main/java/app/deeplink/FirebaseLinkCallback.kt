/*
 * Connects one pending Maybe to the repository's callbacks: a delivered link is parsed as a
 * Firebase link, while onOpen and onClose parse the original uri as a non-Firebase link.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.MaybeEmitter
import logging.Logger

class FirebaseLinkCallback(
    private val resolver: DeepLinkResolver,
    private val emitter: MaybeEmitter<MobileDeepLink>,
    private val uri: Uri
) : DeepLinkHandler {

    // Firebase failed, so the original uri is parsed
    override fun onOpen() {
        Logger.log("Firebase failed to process $uri")
        resolver.resolveAndEmit(emitter, uri, false)
    }

    override fun onClose() {
        resolver.resolveAndEmit(emitter, uri, false)
    }

    override fun onLink(deepLinkUri: Uri) {
        resolver.resolveAndEmit(emitter, deepLinkUri, true)
    }

}
