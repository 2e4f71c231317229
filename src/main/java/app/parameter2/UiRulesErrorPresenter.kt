/*
 * Turns a failed UI rules script into a DetailedError dialog. The trigger chooses the title
 * resource, and the script's error code chooses the message resource. The trigger also decides
 * whether details are included. For submit failures the method returns early and nothing is shown.
 */
package app.parameter2

import android.view.View
import androidx.fragment.app.FragmentManager
import app.model.ThemeColors
import com.zennetec.lang.R
import com.zennetec.mobilesky.R as MobileskyR
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.ui.error.DetailedErrorPresenter
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.RuleTarget
import com.zennetec.sdk.scripts.ScriptResultErrorCode
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import javax.inject.Inject
import javax.inject.Provider

/**
 * Maps UI Rules script execution failures to localized, detailed error messages.
 *
 * The presenter translates [UIRulesScriptExecutionException] instances into [DetailedError]
 * messages depending on the trigger that produced the failure.
 */

class UiRulesErrorPresenter @Inject constructor(
    private val detailedErrorHandler: DetailedErrorPresenter,
    private val themeColors: Provider<ThemeColors>
) {
    companion object {
        /**
         * Codes missing from this map fall back to the general UI rules message.
         */
        private val ERROR_MESSAGES = mapOf(
            ScriptResultErrorCode.General to R.string.common_ui_rules_error,
            ScriptResultErrorCode.InvalidCondition to R.string.common__ui_rules_error_invalid_condition,
            ScriptResultErrorCode.InvalidCalculation to R.string.common_ui_rules_error_detailed_error_title_invalid_calculation,
            ScriptResultErrorCode.UnsupportedCalculation to R.string.common__ui_rules_error_unsupported_calculation,
            ScriptResultErrorCode.MinimumWordCount to MobileskyR.string.parameter_screen_ui_rules_error_minimum_word_count
        )
    }

    fun showRulesError(
        scriptExecutionException: UIRulesScriptExecutionException,
        targetType: RuleTarget,
        ruleTrigger: ClientRuleEvent,
        view: View,
        fragmentManager: FragmentManager
    ) {
        val ruleError = scriptExecutionException.getError()

        // On load, the title depends on whether the rule targeted the parameter screen or a
        // document or items. Async results and timeouts share a generic try-again message.
        val resId = when (ruleTrigger) {
            ClientRuleEvent.OnLoad -> onPageLoadError(targetType)
            ClientRuleEvent.OnChange -> MobileskyR.string.parameter_screen_ui_rules_on_change_error
            ClientRuleEvent.OnAsyncResult -> R.string.common_unknown_error_try_again_action
            ClientRuleEvent.OnAsyncTimeout -> R.string.common_unknown_error_try_again_action
            ClientRuleEvent.OnUserAction -> MobileskyR.string.parameter_screen_err_action_general
            ClientRuleEvent.OnSubmit -> return // Don't do any presentation of the error
            ClientRuleEvent.OnLensResult -> MobileskyR.string.parameter_screen_err_action_general
        }

        // Example: an InvalidCondition code selects its own string, while a null error or an
        // unlisted code both resolve to the general message.
        val errorResource =
            ruleError?.let { ERROR_MESSAGES[it.scriptResultErrorCode] ?: R.string.common_ui_rules_error }
                ?: R.string.common_ui_rules_error

        // Every trigger that reaches this point other than the two async ones includes details.
        val includeDetails = when (ruleTrigger) {
            ClientRuleEvent.OnAsyncResult -> false
            ClientRuleEvent.OnAsyncTimeout -> false
            else -> true
        }


        // The script's own message fills the details text, or an empty string when the exception
        // carries no error.
        val error = DetailedError(
            resId,
            includeDetails,
            view.context.getString(errorResource),
            ruleError?.message ?: "",
            null,
            null
        )
        // Theme colors are read from the provider at display time.
        detailedErrorHandler.show(error, view, fragmentManager, themeColors.get())
    }


    private fun onPageLoadError(targetType: RuleTarget) = when (targetType) {
        RuleTarget.ParameterScreen -> MobileskyR.string.parameter_screen_ui_rules_on_load_error
        RuleTarget.Document, RuleTarget.Items -> R.string.common_error_applying_ui_rules
    }
}
