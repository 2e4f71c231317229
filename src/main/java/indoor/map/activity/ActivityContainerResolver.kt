/*
 * Contract for finding the id of the view container that hosts content in an Activity.
 */
package indoor.map.activity

import android.app.Activity

interface ActivityContainerResolver {
    fun resolveContainer(activity: Activity): Result<Int>
}
