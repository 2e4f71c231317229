package app.navigation4

import android.content.Intent
import androidx.annotation.StringRes
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R

/**
 * Every outcome of a phone action is one of these subtypes, so a when over the result can be
 * exhaustive without an else branch.
 */
sealed class PhoneActionResult {
    /** The action is allowed; contains the intent to start. */
    data class StartActivity(val intentToStart: Intent) : PhoneActionResult()

    /** The action cannot be performed; carries the message to show. */
    sealed class Error(@StringRes val errorStringResource: Int) : PhoneActionResult() {
        /** The action was blocked by a MAM policy. */
        object PolicyBlocked : Error(R.string.alerts_action_blocked_policy)

        /** No app is available to handle the action. */
        object NoAppFound : Error(LangR.string.common_err_no_app_for_action)
    }
}
