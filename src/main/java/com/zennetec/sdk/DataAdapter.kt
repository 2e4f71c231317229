/*
 * Turns server JSON payloads into typed response models, passing them first through JavaScript
 * transforms when the document protocol is V2. Each public method wraps its work in a Single. On
 * the V2 path it builds a script that calls V2Transform, evaluates it through the script manager,
 * decodes the returned JSON string and parses it with Gson. On the V1 path it hands the raw JSON
 * text straight to the same Gson parser. The version is read from the provider when the Single is
 * subscribed, and runScript reports each conversion to the optional performance tracker as it
 * runs.
 */
package com.zennetec.sdk

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.analytics.TraceAttribute2
import app.network2.SyncProtocolVersion as DocumentProtocolVersion
import com.zennetec.sdk.RestClient.ResponseAdapter
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.rest.responces.PrefetchDocumentsResponse
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager
import com.zennetec.sdk.scripts.ScriptEnvironment2
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * The version provider is queried on every conversion rather than once, so a change in protocol
 * version takes effect on the next subscription; a null tracker only turns off timing.
 */
internal class DataAdapter @javax.inject.Inject constructor(
    private val scriptRepository: JavascriptEvaluatorManager,
    private val gson: Gson,
    private val documentVersionProvider: javax.inject.Provider<DocumentProtocolVersion>,
    private val performanceTracker: AnalyticsTracker?
) : ResponseAdapter {

    /**
     * Each constant selects a V2Transform call in buildScript, and its asString value is sent as
     * the trace type attribute in runScript.
     */
    enum class ConversionType(val asString: String) {
        V2_TO_V1_DOCUMENT_CONVERSION("V2ToV1DocumentConversion"),
        V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION("V2ToV1DocumentOfflineConversion"),
        V2_GROUPS_CONVERSION("V2GroupsConversion"),
        V2_GROUPS_CONVERSION_OFFLINE("V2GroupsConversionOffline"),
        V2_SECTION_INITIALIZE_CONVERSION("V2SectionInitializeConversion"),
        V2_ALP_INITIALIZE_CONVERSION("V2AlpInitializeConversion"),
        V2_REFERENCE_LIST("V2ReferenceListConversion"),
        V2_BUTTON_CONVERSION("V2ButtonConversion"),
        V2_TO_V1_WRITE_BACK_ACTION_CONVERSION("V2ToV1WriteBackActionConversion"),
        V2_TO_V1_REFRESH_ITEM("V2ToV1RefreshItemConversion"),
        V2_TO_V1_EVENT_RESULT("V2ToV1EventResultConversion"),
        V2_TO_V1_PREFETCH_DOCUMENTS("V2ToV1PrefetchDocumentsConversion"),
        V2_TO_V1_OFFLINE_SYNC("V2ToV1OfflineSync"),
        V2_TO_V1_SEARCH_DOCUMENT_CONVERSION("V2ToV1SearchDocumentConversion"),
        V2_TO_V1_GENIUS_RESULT_CONVERSION("V2ToV1GeniusResultConversion")
    }

    companion object {}

    /**
     * V2 alert payloads are converted with the write-back-action transform, the same one
     * convertWriteBackActions uses; only the Gson target type differs.
     */
    override fun alertResponses(json: JsonElement?): Single<AlertResponse> {
        // Deferring moves the isV2Enabled check from the call to subscription time, so every
        // resubscription reads the current version again.
        return Single.defer {
            if (isV2Enabled()) {
                // A null json still yields text here, because Kotlin's toString on a null
                // reference gives "null", so the script or Gson receives the JSON literal null.
                convertScriptDeferred(json.toString(), ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION)
                    .flatMap { parseAlertResponse(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseAlertResponse(json.toString())
            }
        }
    }

    override fun alpFeeds(jsonElement: JsonElement?): Single<AlpFeeds> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_ALP_INITIALIZE_CONVERSION)
                    .flatMap { parseAlpFeeds(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseAlpFeeds(jsonElement.toString())
            }
        }
    }

    /**
     * This path never checks isV2Enabled: buttons always go through the script.
     */
    override fun convertActionButton(buttonId: String, jsonElement: JsonElement): Single<ActionButtonModel> {
        return Single.defer {
            val v2Json = jsonElement.toString()
            // Ids are written as JSON string literals so quotes in them cannot alter the script
            val script = "JSON.stringify(V2Transform.parseButton(${gson.toJson(buttonId)}, $v2Json))"
            // The script is passed straight to runScript because parseButton is called here with
            // the id and the payload, while buildScript's button case passes only one argument.
            runScript(ConversionType.V2_BUTTON_CONVERSION, script)
                .flatMap { parseActionButton(it) }
                .doOnError { logConvertError(it) }
        }
    }

    /**
     * On V1 the input string is returned unchanged, since it is already in the V1 document shape.
     */
    override fun toV1Document(jsonElement: String): Single<String>{
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement, ConversionType.V2_TO_V1_DOCUMENT_CONVERSION)
                    .doOnError { logConvertError(it) }
            } else {
                Single.just(jsonElement)
            }
        }
    }

    /**
     * Blocks the calling thread until the script finishes and always uses the V2 transform
     * whatever the protocol version; a conversion or parse error is logged and then thrown from
     * blockingGet.
     */
    fun getSelreVanBlocking(jsonElement: JsonElement?): GetSelreVanItemsResponse {
        val result = convertScriptDeferred(jsonElement.toString(), ConversionType.V2_SECTION_INITIALIZE_CONVERSION)
            .flatMap { parseSectionItems(it) }
            .doOnError { logConvertError(it) }.blockingGet()
        return result
    }

    override fun sectionItems(jsonElement: JsonElement?): Single<GetSelreVanItemsResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_SECTION_INITIALIZE_CONVERSION)
                    .flatMap { parseSectionItems(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseSectionItems(jsonElement.toString())
            }
        }
    }

    /**
     * The payload is turned into text once, before the branch, so both paths parse the same
     * string.
     */
    override fun searchResults(jsonElement: JsonElement?): Single<GlobalSearchResultsResponse> {
        return Single.defer {
            val json = jsonElement.toString()
            if (isV2Enabled()) {
                convertScriptDeferred(json, ConversionType.V2_TO_V1_SEARCH_DOCUMENT_CONVERSION)
                    .flatMap { parseSearchResults(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseSearchResults(json)
            }
        }
    }

    override fun geniusResultsTemplate(jsonElement: JsonElement?): Single<GeniusResultsTemplateModel> {
        return Single.defer {
            val json = jsonElement.toString()
            if (isV2Enabled()) {
                convertScriptDeferred(json, ConversionType.V2_TO_V1_GENIUS_RESULT_CONVERSION)
                    .flatMap { parseGeniusResults(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseGeniusResults(json)
            }
        }
    }

    /**
     * Unlike its siblings this has no version check and no error logging, so V1 payloads also go
     * through parseEventResult; the script is still built lazily because convertScriptDeferred
     * defers.
     */
    override fun eventResults(jsonElement: JsonElement?): Single<EventResult> {
        return convertScriptDeferred(jsonElement.toString(), ConversionType.V2_TO_V1_EVENT_RESULT)
            .flatMap { parseEventResult(it) }
    }

    override fun refreshedItem(jsonElement: JsonElement): Single<RefreshedItem> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_TO_V1_REFRESH_ITEM)
                    .flatMap { parseRefreshedItem(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseRefreshedItem(jsonElement.toString())
            }
        }
    }

    /**
     * Used for write-back actions stored offline; it shares its V2 script with alertResponses but
     * parses into the synchronize response.
     */
    fun convertWriteBackActions(jsonElement: JsonElement): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION)
                    .flatMap { parseOfflineWriteBackActions(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseOfflineWriteBackActions(jsonElement.toString())
            }
        }
    }

    /**
     * Same parse target as convertWriteBackActions but uses the parseOfflineSynch transform on V2.
     */
    fun convertOfflineSyncRemote(jsonElement: JsonElement): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_TO_V1_OFFLINE_SYNC)
                    .flatMap { parseOfflineWriteBackActions(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseOfflineWriteBackActions(jsonElement.toString())
            }
        }
    }

    /**
     * Groups need the document id as a second argument, so the script is assembled here and
     * buildScript's empty group case is never reached.
     */
    override fun calendar2Groups(jsonElement: JsonElement?, documentId: String): Single<SGVGroup<Calendar2ListItem>> {
        return Single.defer {
            if (isV2Enabled()) {
                // The payload is inserted as a raw JavaScript expression, while documentId is
                // quoted by Gson; for id a"b the script gets "a\"b".
                val script = "JSON.stringify(V2Transform.parseGroup(${jsonElement}, ${gson.toJson(documentId)}))"
                runScript(ConversionType.V2_GROUPS_CONVERSION, script)
                    .flatMap { parseCalendar2Group(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseCalendar2Group(jsonElement.toString())
            }

        }
    }

    /**
     * Runs the same parseGroup script as calendar2Groups; the two differ only in the type Gson
     * decodes the result into.
     */
    override fun listTemplateGroups(jsonElement: JsonElement?, documentId: String): Single<SGVGroup<ListTemplateItem>> {
        return Single.defer {
            if (isV2Enabled()) {
                val script = "JSON.stringify(V2Transform.parseGroup(${jsonElement}, ${gson.toJson(documentId)}))"
                runScript(ConversionType.V2_GROUPS_CONVERSION, script)
                    .flatMap { parseListTemplateGroup(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseListTemplateGroup(jsonElement.toString())
            }

        }
    }

    /**
     * Always runs the offline group transform, with no version check, and returns a generic
     * JsonElement tree so the caller decides the final model type.
     */
    fun buildGroupsFromDocument(json: String, groupId: String, paginationContext: String?): Single<JsonElement> {
        return Single.defer {
            // A null paginationContext is written as the JSON literal null, so the script
            // receives a JS null, not the string "null".
            val script = "JSON.stringify(V2Transform.parseDocumentAndBuildGroup($json, ${gson.toJson(groupId)}, ${gson.toJson(paginationContext)} ))"
            // The output is parsed into a JsonElement, not a model, so malformed JSON from the
            // script fails this Single.
            runScript(ConversionType.V2_GROUPS_CONVERSION_OFFLINE, script)
                .flatMap { parseJsonElementAsync(it) }
                .doOnError { logConvertError(it) }
        }
    }

    /**
     * On V2 the reference list transform runs first; on V1 the payload is parsed as-is.
     */
    override fun parameterReferences(jsonElement: JsonElement?): Single<ParameterReferenceListResponse> {
        return Single.defer {
            if (isV2Enabled()) {
                convertScriptDeferred(jsonElement.toString(), ConversionType.V2_REFERENCE_LIST)
                    .flatMap { parseParameterReferenceList(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parseParameterReferenceList(jsonElement.toString())
            }

        }
    }

    /**
     * Both branches parse the same text, with the prefetch transform applied first only on V2.
     */
    override fun prefetchDocuments(jsonElement: JsonElement?): Single<PrefetchDocumentsResponse> {
        return Single.defer {
            val documents = jsonElement.toString()
            if (isV2Enabled()) {
                convertScriptDeferred(documents, ConversionType.V2_TO_V1_PREFETCH_DOCUMENTS)
                    .flatMap { parsePrefetchDocuments(it) }
                    .doOnError { logConvertError(it) }
            } else {
                parsePrefetchDocuments(documents)
            }
        }
    }

    /**
     * All the parse helpers below run Gson inside fromCallable, so a parse exception becomes an
     * onError signal instead of a throw at call time; JSON text "null" makes Gson return null, and
     * RxJava then fails the Single with a NullPointerException.
     */
    private fun parseRefreshedItem(json: String): Single<RefreshedItem> {
        return Single.fromCallable {
            gson.fromJson<RefreshedItem>(json, object : TypeToken<RefreshedItem>() {}.type)
        }
    }

    private fun parseParameterReferenceList(json: String): Single<ParameterReferenceListResponse> {
        return Single.fromCallable { gson.fromJson(json, ParameterReferenceListResponse::class.java) }
    }

    private fun parseOfflineWriteBackActions(json: String): Single<OfflineWriteBackActionsSynchronizeResponse> {
        return Single.fromCallable {
            gson.fromJson<OfflineWriteBackActionsSynchronizeResponse>(json, object : TypeToken<OfflineWriteBackActionsSynchronizeResponse>() {}.type)
        }
    }

    private fun parsePrefetchDocuments(json: String): Single<PrefetchDocumentsResponse> {
        return Single.fromCallable { gson.fromJson(json, PrefetchDocumentsResponse::class.java) }
    }

    private fun parseSectionItems(json: String): Single<GetSelreVanItemsResponse> {
        return Single.fromCallable { gson.fromJson(json, GetSelreVanItemsResponse::class.java) }
    }

    private fun parseSearchResults(json: String): Single<GlobalSearchResultsResponse> {
        return Single.fromCallable { gson.fromJson(json, GlobalSearchResultsResponse::class.java) }
    }

    private fun parseEventResult(json: String): Single<EventResult> {
        return Single.fromCallable { gson.fromJson(json, EventResult::class.java) }
    }

    /**
     * Public, unlike the other parsers, so an already converted button string can be parsed
     * without running the script.
     */
    fun parseActionButton(jsonStr: String): Single<ActionButtonModel> {
        return Single.fromCallable { gson.fromJson<ActionButtonModel>(jsonStr, object : TypeToken<ActionButtonModel>() {}.type) }
    }

    private fun parseAlpFeeds(json: String): Single<AlpFeeds> {
        return Single.fromCallable { gson.fromJson(json, AlpFeeds::class.java) }
    }

    private fun parseAlertResponse(json: String): Single<AlertResponse> {
        return Single.fromCallable { gson.fromJson(json, AlertResponse::class.java) }
    }

    private fun parseGeniusResults(json: String): Single<GeniusResultsTemplateModel> {
        return Single.fromCallable { gson.fromJson(json, GeniusResultsTemplateModel::class.java) }
    }

    private fun parseCalendar2Group(json: String): Single<SGVGroup<Calendar2ListItem>> {
        // Gson is asked for the concrete Calendar2Group type and its result is used as
        // SGVGroup<Calendar2ListItem>; that generic cast is unchecked.
        return Single.fromCallable { gson.fromJson<SGVGroup<Calendar2ListItem>>(json, object : TypeToken<Calendar2Group>() {}.type) }
    }

    private fun parseListTemplateGroup(json: String): Single<SGVGroup<ListTemplateItem>> {
        // The TypeToken keeps the ListTemplateItem type argument, so Gson builds the item elements
        // as that type.
        return Single.fromCallable { gson.fromJson<SGVGroup<ListTemplateItem>>(json, object : TypeToken<SGVGroup<ListTemplateItem>>() {}.type) }
    }

    /**
     * Produces a JsonElement tree from the converted text; buildGroupsFromDocument relies on this.
     */
    private fun parseJsonElementAsync(json: String): Single<JsonElement> {
        return Single.fromCallable { gson.fromJson(json, JsonElement::class.java) }
    }

    /**
     * Deferring postpones building the script until subscription, so the string work happens on
     * whatever scheduler subscribes.
     */
    private fun convertScriptDeferred(inputJson: String, requestType: ConversionType): Single<String> = Single.defer {
        // For group types buildScript returns an empty script, so callers pass those types to
        // runScript with their own script instead.
        val script = buildScript(inputJson, requestType)
        runScript(requestType, script)
    }

    // Evaluates the script among the mobile client scripts and decodes its JSON string result
    private fun runScript(requestType: ConversionType, executionScript: String): Single<String> {
        // The evaluation result is itself JSON; the flatMap below decodes it to a plain String.
        val result = scriptRepository.evaluate(ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS, executionScript)
            .doOnSubscribe {
                Timber.d("DataAdapter: convert $requestType")
                performanceTracker?.trackStart(name = "adaptDocument", attributes = mapOf(TraceAttribute2.Type to requestType.asString))
            }
            .doFinally { performanceTracker?.trackStop(name = "adaptDocument") }
            .flatMap {
                // Decodes a JSON string literal into its text: a result of "\"{\\\"a\\\":1}\""
                // becomes {"a":1}. A result that is not a JSON string makes Gson throw, and
                // flatMap turns that into an error.
                val response = gson.fromJson(it, String::class.java)
                Timber.d("DataAdapter: json converted successfully")
                Single.just(response)
            }
        return result
    }

    /**
     * The JSON is pasted verbatim as a JavaScript argument, so it must be a valid expression; with
     * json {"a":1} the parseDocument case yields
     * JSON.stringify(V2Transform.parseDocument({"a":1})).
     */
    private fun buildScript(json: String, type: ConversionType): String {
        return when (type) {
            ConversionType.V2_TO_V1_DOCUMENT_CONVERSION -> "JSON.stringify(V2Transform.parseDocument($json))"
            ConversionType.V2_TO_V1_DOCUMENT_OFFLINE_CONVERSION -> "JSON.stringify(V2Transform.parseDocumentOffline($json))"
            ConversionType.V2_SECTION_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($json))"
            // ALP feeds use the same sectionInitialize transform as section items; the output is
            // read as AlpFeeds by alpFeeds.
            ConversionType.V2_ALP_INITIALIZE_CONVERSION -> "JSON.stringify(V2Transform.sectionInitialize($json))"
            ConversionType.V2_REFERENCE_LIST -> "JSON.stringify(V2Transform.parseReferenceList($json))"
            // Callers of this class build their own button script in convertActionButton, which
            // passes an id as well.
            ConversionType.V2_BUTTON_CONVERSION -> "JSON.stringify(V2Transform.parseButton($json))"
            ConversionType.V2_TO_V1_WRITE_BACK_ACTION_CONVERSION -> "JSON.stringify(V2Transform.parseWriteBackAction($json))"
            ConversionType.V2_TO_V1_REFRESH_ITEM -> "JSON.stringify(V2Transform.parseRefreshItem($json))"
            ConversionType.V2_TO_V1_EVENT_RESULT -> "JSON.stringify(V2Transform.parseEventResult($json))"
            ConversionType.V2_TO_V1_PREFETCH_DOCUMENTS -> "JSON.stringify(V2Transform.parsePreFetch($json))"
            ConversionType.V2_TO_V1_OFFLINE_SYNC -> "JSON.stringify(V2Transform.parseOfflineSynch($json))"
            ConversionType.V2_TO_V1_SEARCH_DOCUMENT_CONVERSION -> "JSON.stringify(V2Transform.parseSearchDocument($json))"
            ConversionType.V2_TO_V1_GENIUS_RESULT_CONVERSION -> "JSON.stringify(V2Transform.parseGeniusResult($json))"
            // The two group types have no script here; calendar2Groups, listTemplateGroups and
            // buildGroupsFromDocument give runScript their own.
            ConversionType.V2_GROUPS_CONVERSION -> ""
            ConversionType.V2_GROUPS_CONVERSION_OFFLINE -> ""
        }
    }

    /**
     * Any version other than V2 takes the V1 path in the methods that check this.
     */
    private fun isV2Enabled(): Boolean {
        return documentVersionProvider.get() == DocumentProtocolVersion.V2
    }

    /**
     * Only the message is logged, without the stack trace; the error still reaches the subscriber,
     * since doOnError does not consume it.
     */
    private fun logConvertError(throwable: Throwable) {
        Timber.e("DataAdapter: convert error, ${throwable.message}")
    }

}
