package app.models

import com.zennetec.sdk.scripts.JsBridge
import javax.inject.Inject

/**
 * The client object of the client scripts' environment; scripts log and report errors through it.
 */
class ClientBridge @Inject constructor() : JsBridge {
    override val name: String
        get() = "ClientBridge"
}
