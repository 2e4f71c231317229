package parameterui

import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the client (UI rule) scripts of one parameter screen and reports each failed run together
 * with the rule event that triggered it.
 */
interface ScriptRunner {
    fun observeResults(): Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>>
}
