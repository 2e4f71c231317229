/*
 * Adds a tappable counter of recorded REST calls to an activity's content view while the debug
 * preference for network metrics is on. subscribeToMetrics keeps recordCount in step with the
 * store's records LiveData, but only when the activity is a LifecycleOwner, and asks the store to
 * repost its records whenever its observable emits. showOverlay attaches the label, and onStop
 * disposes the subscription and detaches the label. recordCount is kept apart from the label so
 * that a label created after records arrived starts with the current count.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.injection.debug.AccessibilityHelper
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import jsmetrics.MetricsCallback

/**
 * Debug overlay of one activity: while network metrics are enabled in the debug preferences, a
 * small label counts the recorded REST calls and opens [NetworkMetricsActivity] when tapped.
 */
class NetworkMetricsActivityComposition(
    private val activity: Activity,
    private val debugPreferences: AccessibilityHelper,
    private val networkMetricsRepository: RestCallHistoryStore,
    private val jsMetricsManager: MetricsCallback
) {
    /**
     * Non-null while subscribed; subscribeToMetrics returns early then, so repeated calls do not
     * stack subscriptions.
     */
    private var subscription: Disposable? = null
    private var overlay: TextView? = null
    /**
     * Last known size of the record list; it can change before any label exists.
     */
    private var recordCount = 0

    fun subscribeToMetrics() {
        if (!debugPreferences.isNetworkMetricsEnabled() || subscription != null) return
        (activity as? LifecycleOwner)?.let { owner ->
            networkMetricsRepository.getRecordsLiveData().observe(owner) { records ->
                recordCount = records.size
                // The label may not be shown yet, so only the stored count changes then.
                overlay?.text = recordCount.toString()
            }
        }
        // A refresh request reposts the records, so the count is filtered again.
        subscription = networkMetricsRepository.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ networkMetricsRepository.notifyRecords() }, { })
    }

    fun showOverlay() {
        if (!debugPreferences.isNetworkMetricsEnabled() || overlay != null) return
        // Without a content view there is nowhere to attach the label, and overlay stays null so a
        // later call can try again.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val label = TextView(activity).apply {
            text = recordCount.toString()
            setOnClickListener { activity.startActivity(Intent(activity, NetworkMetricsActivity::class.java)) }
        }
        // The content view is given FrameLayout parameters, so the gravity pins the label to the
        // bottom end corner over the screen.
        content.addView(label, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        overlay = label
    }

    /**
     * Both fields are reset to null, so the guards in subscribeToMetrics and showOverlay let the
     * next start subscribe and attach again.
     */
    fun onStop() {
        subscription?.dispose()
        subscription = null
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
