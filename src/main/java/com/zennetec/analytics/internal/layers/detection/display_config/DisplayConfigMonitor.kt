/*
 * Watches the foreground activity's display and window state, posting a DetectionPauseBroadcast
 * when display info changes and a VisibleRectBroadcast when the visible screen rectangle changes.
 * It registers itself as ComponentCallbacks on the current activity at start and, through
 * ActivityWatcher, on later resumes. Configuration changes and resumes go through a throttled post
 * before updateDisplay runs. Last window flags, UI visibility and rectangle are cached so
 * broadcasts go out only on change, and activityHash records which activity got the registration
 * in onStart.
 */
package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionPauseBroadcast
import com.zennetec.analytics.internal.layers.detection.broadcasts.VisibleRectBroadcast
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig
import com.zennetec.analytics.internal.utils.AnalyticsLogger
import com.zennetec.analytics.internal.utils.Clock
import com.zennetec.analytics.internal.utils.DisplayInfo
import com.zennetec.analytics.internal.utils.HandlerUtils
import com.zennetec.analytics.internal.utils.ViewUtils
import com.zennetec.analytics.internal.utils.broadcasts.EventBus
import java.lang.ref.WeakReference

internal class DisplayConfigMonitor(
    bus: EventBus,
    private val activityTracker: ComponentHost
) : BaseDetectionLayer(bus), ComponentCallbacks {

    /**
     * Identity hash of the activity registered in onStart; set back to null when that activity
     * pauses.
     */
    private var activityHash: Int? = null
    private var displayInfo: DisplayInfo? = null
    private var lastRect: Rect? = null
    private var lastFlags: Int? = null
    private var lastUiVisibility: Int? = null

    /**
     * Holds a weak activity reference, so a queued refresh doesn't keep a finished activity alive;
     * onScheduledRefresh drops the refresh if it was collected.
     */
    private val refreshThrottle = HandlerUtils.createLimitedValue<WeakReference<Activity>>(
        { this.onScheduledRefresh(it) }, HandlerUtils.mainHandler, false, 300
    )

    override fun onStart() {
        super.onStart()
        // Calls updateDisplay directly instead of through the throttle, so the starting state is
        // captured at once.
        activityTracker.activity?.let {
            it.registerComponentCallbacks(this)
            activityHash = System.identityHashCode(it)
            updateDisplay(it)
        }
    }

    override fun createComponents(): Array<DetectionComponent> = arrayOf(
        ActivityWatcher(this, activityTracker)
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        activityTracker.activity?.let { scheduleRefresh(it) }
    }

    override fun onLowMemory() {}

    private fun scheduleRefresh(activity: Activity) {
        refreshThrottle.post(200, WeakReference(activity))
    }

    private fun onScheduledRefresh(ref: WeakReference<Activity>) {
        val activity = ref.get() ?: return
        updateDisplay(activity)
    }

    private fun updateDisplay(activity: Activity) {
        Clock.getInstance().update()
        val newInfo = Clock.getDisplayInfo(activity)
        // Compares by reference, so a new DisplayInfo object broadcasts even if its contents match
        // the old one.
        if (displayInfo == null || displayInfo !== newInfo) {
            displayInfo = newInfo
            postBroadcast(DetectionPauseBroadcast(newInfo))
        }
        // With offline caching on or Clock disabled, only the display-info step runs and the flag,
        // visibility and rect caches keep their old values.
        if (NetworkConfig.getInstance().getCacheWhenOffline() || !Clock.isEnabled()) return

        var shouldCheck = false
        activity.window.attributes?.let { attrs ->
            val currentFlags = attrs.flags
            if (lastFlags == null || currentFlags != lastFlags) {
                // A missing previous value counts as 0. FLAG_LAYOUT_NO_LIMITS is 0x200, so old
                // flags 0x100 and new flags 0x300 give change 0x200 and a rect check, while new
                // flags 0x101 give 0x001 and none.
                val change = (lastFlags ?: 0) xor currentFlags
                lastFlags = currentFlags
                shouldCheck = change and android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0
            }
        }

        val visibility = activity.window.decorView.systemUiVisibility
        // Same XOR test for the hide-navigation bit; the cache updates on every call, so a given
        // toggle triggers a check only once.
        val visChanged = (visibility xor (lastUiVisibility ?: 0))
        lastUiVisibility = visibility
        if (shouldCheck || visChanged and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0) {
            try {
                val rect = ViewUtils.getVisibleScreenRect(activity)
                // Rect equality compares coordinates, so only a different rectangle is broadcast.
                if (lastRect == null || rect != lastRect) {
                    lastRect = rect
                    postBroadcast(VisibleRectBroadcast(rect))
                }
            } catch (e: Exception) {
                AnalyticsLogger.logError(e, TouchDispatcher.unscramble(""))
            }
        }
    }

    companion object {
        /**
         * These companion helpers let ActivityWatcher reach the monitor's private scheduling and
         * hash state.
         */
        fun requestRefresh(monitor: DisplayConfigMonitor, activity: Activity) {
            return monitor.scheduleRefresh(activity)
        }

        fun setActivityHash(monitor: DisplayConfigMonitor, hash: Int?) {
            monitor.activityHash = hash
        }

        fun getActivityHash(monitor: DisplayConfigMonitor) = monitor.activityHash

    }
}
