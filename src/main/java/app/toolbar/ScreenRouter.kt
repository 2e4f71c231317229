/*
 * Once the activity reaches ON_CREATE, subscribes to script errors from the UI rules processor and
 * shows each one through the error presenter, anchored to a fixed view.
 */
package app.toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.parameter2.UiRulesErrorPresenter
import app.resources2.ViewIds
import com.zennetec.mobilesky.ui.utils.LifecycleEventDispatcher
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.RuleTarget
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import javax.inject.Inject

class ScreenRouter @Inject constructor(
    appCompatActivity: AppCompatActivity,

    private val mobileUIRulesRepository: UiRulesProcessor?,
    private val uiRulesErrorHandler: UiRulesErrorPresenter,
) : LifecycleEventDispatcher<AppCompatActivity>(appCompatActivity) {

    private lateinit var uiRulesErrorObserver: (UIRulesScriptExecutionException) -> Unit

    init {
        addListener(Lifecycle.Event.ON_CREATE) { observeUiRules(it) }
    }

    private fun observeUiRules(activity: AppCompatActivity) {
        // Falls back to the window's root view when the activity has no error anchor view.
        val targetView =
            activity.findViewById<View>(ViewIds.errorAnchorView) ?: activity.window.decorView.rootView
        // Assigned here, before observing, so the lateinit field is set whenever it is used.
        uiRulesErrorObserver = { e -> handleScriptError(targetView, activity, e) }
        // With no rules processor there is nothing to observe, and errors are never shown.
        mobileUIRulesRepository?.getErrors()
            ?.observe(activity, Observer(uiRulesErrorObserver))
    }

    private fun handleScriptError(
        targetView: View,
        activity: AppCompatActivity,
        exception: UIRulesScriptExecutionException,
    ) {
        // Every error is reported as a document-level OnLoad failure, whatever script raised it.
        uiRulesErrorHandler.showRulesError(
            exception,
            RuleTarget.Document,
            ClientRuleEvent.OnLoad,
            targetView,
            activity.supportFragmentManager,
        )

    }
}
