package app.navigation4

import android.content.pm.PackageManager
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.general.Phone
import app.resources2.OfflineModeManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * Resolves a selected phone action into a [PhoneActionResult], checking MAM policies and app availability.
 */
class PhoneActionResolver @Inject constructor(
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val offlineModeTracker: OfflineModeManager,
    private val intentFactory: IntentFactory,
    private val packageManager: PackageManager
) {

    /**
     * Resolves the selected phone action into either a [PhoneActionResult.StartActivity],
     * [PhoneActionResult.Error.PolicyBlocked], or [PhoneActionResult.Error.NoAppFound].
     */
    fun resolve(selectedOption: PhoneNumberOptionsFragment.PhoneNumberOption, phone: Phone): PhoneActionResult {
        // A MAM block returns straight out of resolve, so the app-availability check below never
        // runs for a blocked action.
        val intent = try {
            // Create the intent based on selected option
            // IntentFactory methods may throw MAMBlockedException if blocked by MAM policy
            if (PhoneNumberOptionsFragment.PhoneNumberOption.DIAL_NUMBER == selectedOption) {
                // Tracking runs before the intent is built, so a dial attempt is counted even when
                // the policy then blocks it.
                trackDialAction()
                intentFactory.dialPhoneChecked(phone)
            } else {
                // Every option other than DIAL_NUMBER falls through to a text intent.
                intentFactory.sendSmsIntent(phone)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            return PhoneActionResult.Error.PolicyBlocked
        }

        // Check if an app exists to handle the intent
        return if (intent != null && intent.resolveActivity(packageManager) != null) {
            // Returned only when the intent is non-null and some activity resolves it, so starting
            // it should not fail for lack of a handler.
            PhoneActionResult.StartActivity(intent)
        } else {
            // A null intent is also reported as no app found, not as a separate error.
            PhoneActionResult.Error.NoAppFound
        }
    }

    private fun trackDialAction() {
        // When the tracker provider yields null, the call is skipped and nothing is tracked.
        appseeAnalyticsTracker.get()?.trackPhoneCall(
            offlineModeTracker.isOffline(),
            AppseeAnalyticsTracker.ScreenType.RECORD
        )
    }
}
