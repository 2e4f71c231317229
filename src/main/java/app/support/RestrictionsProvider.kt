/*
 * Looks up the system RestrictionsManager from an Application; the cast throws if the lookup
 * returns null.
 */
package app.support

import android.app.Application
import android.content.Context
import android.content.RestrictionsManager

class RestrictionsProvider {
    fun getRestrictionsManager(application: Application): RestrictionsManager {
        return application.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    }

    companion object
}
