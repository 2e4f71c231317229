package indoormap.lifecycle

import android.app.Activity

/**
 * Lifecycle changes of an indoor map fragment, each carrying the activity that hosts it, for the
 * bottom nav and the screen orientation.
 */
sealed class IndoorMapFragmentLifecycleEvent {
    abstract val fragment: Activity

    data class Visible(override val fragment: Activity) : IndoorMapFragmentLifecycleEvent()

    data class Hidden(override val fragment: Activity) : IndoorMapFragmentLifecycleEvent()

    data class Detached(override val fragment: Activity) : IndoorMapFragmentLifecycleEvent()
}
