/*
 * Contract that receives indoor map fragment lifecycle events for handling.
 */
package indoormap.lifecycle

internal interface FragmentLifecycleListener {
    fun handleEvent(indoorMapFragmentLifecycleEvent: IndoorMapFragmentLifecycleEvent)
}
