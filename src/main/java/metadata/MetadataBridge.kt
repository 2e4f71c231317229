package metadata

import android.webkit.JavascriptInterface
import com.zennetec.sdk.scripts.JsBridge
import javax.inject.Inject

/**
 * Gives the mobile client scripts read access to the instance metadata cached from the user
 * client, one element (as JSON text) by type and id.
 */
class MetadataBridge @Inject constructor(
    private val metadataRepository: MetadataRepository
) : JsBridge {
    override val name: String
        get() = "metadataBridge"

    /** The element's JSON text, or null when nothing is cached for the type and id. */
    @JavascriptInterface
    fun getMetadata(type: String, id: String?): String? = metadataRepository.getString(type, id)
}
