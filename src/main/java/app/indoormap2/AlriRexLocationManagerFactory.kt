/*
 * Creates the SDK location manager from a context, key bundle and storage; it is open so
 * subclasses can override creation.
 */
package app.indoormap2

import android.content.Context
import android.os.Bundle
import com.alrirex.android.sdk.IALocationManager

open class AlriRexLocationManagerFactory {

    open fun createLocationManager(context: Context,
                                   keys: Bundle,
                                   secureAlriRexStorage: AlriRexSecureStorage): IALocationManager {
        return IALocationManager.create(context, keys, secureAlriRexStorage)
    }
}
