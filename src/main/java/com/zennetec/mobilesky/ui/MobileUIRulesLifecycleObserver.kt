/*
 * On activity creation, subscribes to the rules processor's error stream and shows each script
 * execution error through the error presenter, reported as a document-level rule run on load. The
 * observation is bound to the activity's lifecycle, and nothing is observed when no processor is
 * supplied.
 */
package com.zennetec.mobilesky.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.parameter2.UiRulesErrorPresenter
import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.RuleTarget
import com.zennetec.sdk.rules.UiRulesProcessor
import app.resources2.ViewIds

class MobileUIRulesLifecycleObserver(
    appCompatActivity: AppCompatActivity,
    private val uiRulesProvider: UiRulesProcessor?,
    private val uiRulesErrorHandler: UiRulesErrorPresenter,
) : SGLifecycleObserver<AppCompatActivity>(appCompatActivity) {
    private lateinit var uiRulesErrorObserver: (UIRulesScriptExecutionException) -> Unit

    init {
        addCallback(Lifecycle.Event.ON_CREATE, this::observeErrors)
    }

    private fun observeErrors(appCompatActivity: AppCompatActivity) {
        // Falls back to the window's root view when the activity has no content container. The
        // view picked here is captured once and used for every later error.
        val rootView =
            appCompatActivity.findViewById<View>(ViewIds.contentContainer)
                ?: appCompatActivity.window.decorView.rootView
        val handler = { uiRulesScriptExecutionException: UIRulesScriptExecutionException ->
            uiRulesErrorHandler.showRulesError(
                scriptExecutionException = uiRulesScriptExecutionException,
                targetType = RuleTarget.Document,
                ruleTrigger = ClientRuleEvent.OnLoad,
                view = rootView,
                fragmentManager = appCompatActivity.supportFragmentManager,
            )
        }
        // The same lambda instance is kept in the field and passed to observe.
        uiRulesErrorObserver = handler
        uiRulesProvider?.getErrors()?.observe(appCompatActivity, uiRulesErrorObserver)
    }
}
