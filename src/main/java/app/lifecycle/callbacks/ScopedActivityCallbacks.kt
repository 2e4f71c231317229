package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import app.resources2.EmptyActivityCallbacks

/**
 * A simple [Application.ActivityLifecycleCallbacks] that associates custom state with an [Activity]
 */
abstract class ScopedActivityCallbacks<T>
constructor(private val excludedActivities: List<Class<out Activity>> = listOf()) : EmptyActivityCallbacks() {
    /**
     * Keyed by Activity instance, so each activity holds a strong reference until
     * onActivityDestroyed removes it.
     */
    private val activityScopes = HashMap<Activity, T?>()
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        // Excluded activities get no entry, so getScope returns null for them and subclass
        // callbacks skip them.
        if (excludedActivities.contains(activity.javaClass)) return
        activityScopes[activity] = createScope(activity)
    }

    /**
     * Returns null for excluded activities, for activities not yet pre-created and after destroy.
     */
    fun getScope(activity: Activity): T? {
        return activityScopes[activity]
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activityScopes.remove(activity)
    }

    /**
     * Creates the custom state to associate with [activity].
     * @param activity the activity to associate the state with.
     * @return a custom state to associate with the given [activity].
     */
    abstract fun createScope(activity: Activity): T
}
