package com.zennetec.sdk.rules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager
import com.zennetec.sdk.scripts.MobileScriptRepository
import com.zennetec.sdk.scripts.ScriptEnvironment2
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.sdk.scripts.UIRulesScriptResult
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import javax.inject.Provider
import com.zennetec.sdk.RestClient

/**
 * Runs the instance's mobile UI rules (the "mobile-ui-rules" script environment) on documents,
 * parameter screens and item groups. Rules run only when the instance is not legacy and the rules
 * scripts are loaded; otherwise every call hands its input back unchanged. Document load errors
 * are published through [getErrors]; a script error that carries a partial document still yields
 * that document.
 */
class UiRulesProcessor(
    private val javascriptEvaluatorManager: JavascriptEvaluatorManager,
    private val gson: Gson,
    private val mobileScriptRepository: MobileScriptRepository,
    private val apiVersionProvider: Provider<ApiVersion>,
) : RestClient.UiRulesListener {
    private val errors = MutableLiveData<UIRulesScriptExecutionException>()

    fun getErrors(): LiveData<UIRulesScriptExecutionException> = errors

    private fun isActive(): Boolean =
        !apiVersionProvider.get().isLegacy &&
            javascriptEvaluatorManager.hasEnvironment(ScriptEnvironment2.MOBILE_UI_RULES)

    /**
     * Parameter screen rules for [uiRuleEvent]. Empty when nothing changed (or rules are off), so
     * callers keep their current document. The input name goes to the script as its argument;
     * the event details go in the add-ons.
     */
    fun processRules(
        fullDocumentNetworkModel: FullDocumentNetworkModel,
        uiRuleEvent: ClientRuleEvent,
        inputName: String? = null,
        uiRuleAsyncResult: JsonElement? = null,
        uiRulesParameterActionAttributes: ParameterActionAttributes? = null,
        activePageIdForUIRule: String? = null,
        lensInput: String? = null,
        shouldIgnoreUiRulesAfterLensUpdate: Boolean = false,
    ): Maybe<UIRulesParameterScreenResult> {
        if (!isActive()) return Maybe.empty()
        val addOns = mutableMapOf<String, JsonElement>()
        activePageIdForUIRule?.let { addOns["activePageId"] = JsonPrimitive(it) }
        uiRuleAsyncResult?.let { addOns["asyncResult"] = it }
        uiRulesParameterActionAttributes?.let { addOns["actionAttributes"] = gson.toJsonTree(it) }
        lensInput?.let {
            addOns["lensInput"] = JsonPrimitive(it)
            addOns["ignoreUiRulesAfterLensUpdate"] = JsonPrimitive(shouldIgnoreUiRulesAfterLensUpdate)
        }
        return mobileScriptRepository.runDocumentRules(
            fullDocumentNetworkModel, RuleTarget.ParameterScreen, uiRuleEvent, gson.toJson(inputName), addOns
        )
    }

    /** Document rules on load; the input comes back when rules are off, unchanged or failing. */
    fun loadDocumentModel(fullDocumentNetworkModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        if (!isActive()) return Single.just(fullDocumentNetworkModel)
        return mobileScriptRepository.runDocumentRules(
            fullDocumentNetworkModel, RuleTarget.Document, ClientRuleEvent.OnLoad, null, emptyMap()
        )
            .map { it.fullDocumentNetworkModel }
            .defaultIfEmpty(fullDocumentNetworkModel)
            .onErrorReturn { e ->
                if (e is UIRulesScriptExecutionException) {
                    errors.postValue(e)
                    e.fullDocumentNetworkModel ?: fullDocumentNetworkModel
                } else {
                    fullDocumentNetworkModel
                }
            }
    }

    /** Parses the document JSON and applies [loadDocumentModel]; only a parse failure is an error. */
    fun loadDocumentSafely(documentString: String): Single<FullDocumentNetworkModel> =
        Single.fromCallable { gson.fromJson(documentString, FullDocumentNetworkModel::class.java) }
            .flatMap { loadDocumentModel(it) }

    fun loadParameterReferences(referenceList: ParameterReferenceListResponse): Single<ParameterReferenceListResponse> =
        runItemRules(gson.toJsonTree(referenceList), referenceList, ParameterReferenceListResponse::class.java)

    fun applyUiRules(
        itemViews: List<ItemView>,
        groups: List<SearchGroup<ListTemplateItem>>,
    ): Single<List<SearchGroup<ListTemplateItem>>> =
        runItemRules(groupsJson(itemViews, groups), groups, object : TypeToken<List<SearchGroup<ListTemplateItem>>>() {}.type)

    fun getCalendar2Groups(
        itemViews: List<ItemView>,
        groups: List<SGVGroup<Calendar2ListItem>>,
    ): Single<List<SGVGroup<Calendar2ListItem>>> =
        runItemRules(groupsJson(itemViews, groups), groups, object : TypeToken<List<SGVGroup<Calendar2ListItem>>>() {}.type)

    fun getListTemplateGroups(
        itemViews: List<ItemView>,
        groups: List<SGVGroup<ListTemplateItem>>,
    ): Single<List<SGVGroup<ListTemplateItem>>> =
        runItemRules(groupsJson(itemViews, groups), groups, object : TypeToken<List<SGVGroup<ListTemplateItem>>>() {}.type)

    /** Item views and groups under the keys an SGV template uses for them. */
    private fun groupsJson(itemViews: List<ItemView>, groups: List<*>): JsonElement = JsonObject().apply {
        add("ItemViews", gson.toJsonTree(itemViews))
        add("Groups", gson.toJsonTree(groups))
    }

    /**
     * Item rules through the same script entry as document rules, target "items". The result data
     * is read back as [type]; unchanged results, rules being off and failures keep [input].
     */
    private fun <T : Any> runItemRules(payload: JsonElement, input: T, type: Type): Single<T> {
        if (!isActive()) return Single.just(input)
        return javascriptEvaluatorManager.evaluate(
            ScriptEnvironment2.MOBILE_UI_RULES,
            "runUIRules(${gson.toJson(payload)}, \"${RuleTarget.Items.asString}\", \"${ClientRuleEvent.OnLoad.asString}\", null, {})"
        ).map { resultString ->
            val result = gson.fromJson(resultString, UIRulesScriptResult::class.java)
            when (result.scriptResultCode) {
                UIRulesScriptResult.UIRulesScriptResultCode.Success ->
                    result.data?.let { gson.fromJson<T>(it, type) } ?: input
                UIRulesScriptResult.UIRulesScriptResultCode.Error ->
                    throw UIRulesScriptExecutionException(result.scriptResultError)
                UIRulesScriptResult.UIRulesScriptResultCode.Unchanged -> input
            }
        }.onErrorReturn { e ->
            if (e is UIRulesScriptExecutionException) errors.postValue(e)
            input
        }
    }
}
