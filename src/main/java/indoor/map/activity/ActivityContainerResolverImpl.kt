/*
 * Looks up the container view id for an Activity by its runtime type. When the type is not
 * handled, it logs a warning and returns a failure.
 */
package indoor.map.activity

import android.app.Activity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import app.resources2.ViewIds

class ActivityContainerResolverImpl(
    private val indoorMapLogger: IndoorMapEventLogger
) : ActivityContainerResolver {

    override fun resolveContainer(activity: Activity): Result<Int> {
        val containerId = when (activity) {
            is TabsActivity -> ViewIds.fragmentContainer
            is SingleTabActivity -> ViewIds.SingleTabContainer
            else -> null
        }

        // Only TabsActivity and SingleTabActivity yield an id. Any other Activity reaches null
        // above and gets an IllegalStateException failure with the same message that was logged.
        return containerId?.let { Result.success(it) } ?: run {
            val errorMsg = "no corresponding container identified for activity"

            indoorMapLogger.log(IndoorMapEvent.Warning(errorMsg))
            Result.failure(IllegalStateException(errorMsg))
        }
    }
}
