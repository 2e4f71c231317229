package app.models

import com.zennetec.sdk.scripts.JsBridge
import javax.inject.Inject

/**
 * The translation cache object of the client scripts' environment.
 */
class TranslationCacheBridge @Inject constructor() : JsBridge {
    override val name: String
        get() = "TranslationCacheBridge"
}
