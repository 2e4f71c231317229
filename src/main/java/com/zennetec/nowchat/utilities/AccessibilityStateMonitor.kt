/*
 * Tracks whether the device's accessibility services are on and which kinds of feedback they give,
 * and publishes the result as a StateFlow and as an RxJava Observable. The constructor works out
 * the first status and then registers touch-exploration and accessibility-state listeners on the
 * AccessibilityManager. Every path ends in setAccessibilityState, the only writer of the shared
 * flow. That method queries the enabled service list again each time and folds the services'
 * feedback bitmasks into one Active value, or falls back to Inactive. Compose code reaches the
 * instance through LocalAccessibilitySupplier.
 */
package com.zennetec.nowchat.utilities

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.utilities.AccessibilityStatus.Active
import com.zennetec.nowchat.utilities.AccessibilityStatus.Inactive
import kotlinx.coroutines.rx3.asObservable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Utility class for checking accessibility state.
 */
@NowChatScope
class AccessibilityStateMonitor @Inject constructor(private val accessibilityManager: AccessibilityManager) {
    /**
     * Starts as Inactive only until init, which replaces it right away with the real status.
     */
    private val _accessibilityState: MutableStateFlow<AccessibilityStatus> = MutableStateFlow(Inactive)
    val accessibilityStatus: StateFlow<AccessibilityStatus> = _accessibilityState
    /**
     * Because it is built from a StateFlow, each new subscriber first gets the current status and
     * then every later change.
     */
    val accessibilityObservable = accessibilityStatus.asObservable()
    
    companion object {
        // Reading this local with no provider above it in the composition throws at once.
        val LocalAccessibilitySupplier = compositionLocalOf<AccessibilityStateMonitor> {
            error("No accessibility manager provided")
        }
    }
    
    /**
     * The first status is set before the listeners are added, so collectors never see a state the
     * device did not report.
     */
    init {
        // Check the initial status using accessibilityManager.isEnabled and isTouchExplorationEnabled
        val currentState = accessibilityManager.isEnabled || accessibilityManager.isTouchExplorationEnabled
        setAccessibilityState(currentState)
        
        // Set the listeners for touch exploration and accessibility state changes.
        accessibilityManager.addTouchExplorationStateChangeListener { enabled ->
            NowChatLog.d("onTouchExplorationStateChanged: $enabled")
            // Touch exploration being turned off still counts as enabled while accessibility
            // itself stays on.
            setAccessibilityState(enabled = enabled || accessibilityManager.isEnabled)
        }

        accessibilityManager.addAccessibilityStateChangeListener { enabled ->
            NowChatLog.d("onAccessibilityStateChanged: $enabled")
            // This listener uses only the reported flag; the touch-exploration state does not play
            // a part here.
            setAccessibilityState(enabled = enabled)
        }
    }
    
    private fun setAccessibilityState(enabled: Boolean) {
        NowChatLog.d("setAccessibilityState: $enabled")
        // Spoken, haptic, audible, visual and braille feedback types
        val services = accessibilityManager.getEnabledAccessibilityServiceList(47)
        // Inactive is chosen when accessibility is off or no service is listed, so the fold never
        // starts from an empty list.
        val status =
            if(!enabled || services.isEmpty()) Inactive
            else {
                // The fold ORs each flag across services, so a flag set by any one service stays
                // set; for example, a spoken service plus a haptic-and-audible one yields spoken,
                // haptic and audible all set.
                var feedbackAll = services.map { it.feedbackType }
                    .fold(
                        initial = Active()
                    ){ acc, it ->
                        acc.copy(
                            spokenFeedbackEnabled = (acc.spokenFeedbackEnabled || (it and AccessibilityServiceInfo.FEEDBACK_SPOKEN == AccessibilityServiceInfo.FEEDBACK_SPOKEN)),
                            hapticFeedbackEnabled = (acc.hapticFeedbackEnabled || (it and AccessibilityServiceInfo.FEEDBACK_HAPTIC == AccessibilityServiceInfo.FEEDBACK_HAPTIC)),
                            audibleFeedbackEnabled = (acc.audibleFeedbackEnabled || (it and AccessibilityServiceInfo.FEEDBACK_AUDIBLE == AccessibilityServiceInfo.FEEDBACK_AUDIBLE)),
                            visualFeedbackEnabled = (acc.visualFeedbackEnabled || (it and AccessibilityServiceInfo.FEEDBACK_VISUAL == AccessibilityServiceInfo.FEEDBACK_VISUAL)),
                            brailleFeedbackEnabled = (acc.brailleFeedbackEnabled || (it and AccessibilityServiceInfo.FEEDBACK_BRAILLE == AccessibilityServiceInfo.FEEDBACK_BRAILLE)),
                        )
                    }
                // A folded Active whose isAccessibilityEnabled is false becomes null here, and the
                // elvis turns it into Inactive.
                if(feedbackAll.isAccessibilityEnabled) feedbackAll else null
            } ?: Inactive

        NowChatLog.d("setAccessibilityState: $enabled with status: $status")

        // Set the status
        _accessibilityState.value = status
    }

    /**
     * Determines if accessibility is active.
     */
    fun isAccessibilityActive(): Boolean {
        // Reads the current flow value, so the answer follows the latest listener update; Inactive
        // always gives false.
        val status = _accessibilityState.value
        return status is Active && status.isAccessibilityEnabled
    }
}
