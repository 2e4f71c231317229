package com.zennetec.mobilesky.parameter.clientscript

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.analytics.OperationType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElementType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.scripts.JsBridge
import app.veldavex.ClientScriptError
import app.veldavex.InputScriptError
import logging.Logger
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A bridge to communicate between javascript client script and native Android
 */
class InputValueBridge(
    private val parameterDocumentInputValueRepository: ParameterDocumentManager,
    private val documentKey: DocumentKey?,
    private val allInputs: List<Input>,
    private val gson: Gson,
    private val clientScriptErrorType: PublishSubject<ClientScriptError>,
    private val analyticsScriptEventsTracker: OperationCounter?
) : JsBridge {

    /**
     * Values set by client scripts, keyed by input name; entries live until a successful save
     * clears them, and a null value means the script explicitly cleared the input.
     */
    private val inputValues = HashMap<String, Any?>()

    /** Lock guarding [inputValues] */
    private val lock = Any()

    /**
     * Subclass tokens capture the generic list type so Gson can deserialize lists of strings and
     * lists of reference selections.
     */
    private class StringListTypeToken : TypeToken<List<String>>()
    private class ReferenceListSelectionListTypeToken :
        TypeToken<List<ReferenceListSelection>>()

    override val name = "InputValueBridge"

    /**
     * Collects the selected values of reference inputs that still need display values,
     * keyed by input id.
     * @return selected reference values by input id
     */
    fun getSelectedReferenceValues(): Map<String, List<String>> {
        synchronized(lock) {
            // A reference input qualifies only when a value is stored and a single selection, or
            // any selection in a list, lacks a display value.
            val referenceInputsWithDisplayValue =
                allInputs.filter { it.type == InputType.REFERENCE }.filter { input ->
                    if (inputValues[input.name] != null) {
                        (inputValues[input.name] as? ReferenceListSelection)?.let { it.displayValue.isNullOrEmpty() } == true ||
                                (inputValues[input.name] as? List<ReferenceListSelection>)?.any {
                                    it.displayValue.isNullOrEmpty()
                                } == true
                    } else {
                        false
                    }
                }


            // Multi-select inputs map to their non-empty values only; a single-select input always
            // yields a one-element list, using an empty string when the value is missing.
            return referenceInputsWithDisplayValue.associate { input ->
                Pair(input.id!!, if (input.attributes?.multiSelect == true) {
                    (inputValues[input.name] as? List<ReferenceListSelection>)?.filter { referenceListSelection ->
                        !referenceListSelection.value.isNullOrEmpty()
                    }?.map { referenceListSelection ->
                        referenceListSelection.value!!
                    } ?: emptyList()
                } else {
                    // A stored value whose shape does not match the multiSelect flag is treated as
                    // absent here.
                    val referenceListSelection = inputValues[input.name] as? ReferenceListSelection
                    listOf(referenceListSelection?.value ?: "")
                })
            }
        }
    }

    /**
     * Updates the stored reference selections with the display values from the given result.
     * @param displayValuesByInputJsonResult - json holding the display values by input id
     */
    fun updateDisplayValues(displayValuesByInputJsonResult: JsonElement) {
        synchronized(lock) {
            // Expects a shape like {"DisplayValuesByInput": {"<input id>": {"<value id>":
            // "<display>"}}}; any other shape leaves the stored values untouched.
            val displayValuesByInputJsonResultObject =
                displayValuesByInputJsonResult.asJsonObject?.get("DisplayValuesByInput")?.asJsonObject
            if(displayValuesByInputJsonResultObject != null) {
                val referenceInputsWithDisplayValue =
                    allInputs.filter { it.type == InputType.REFERENCE && inputValues.containsKey(it.name) }

                referenceInputsWithDisplayValue.forEach { input ->
                    val inputDisplayValuesJson =
                        displayValuesByInputJsonResultObject.asJsonObject.get(input.id)
                    // Multi-select values are rebuilt from scratch, so a selection missing from
                    // the result is dropped rather than kept without a display value.
                    if(input.attributes?.multiSelect == true) input.name?.let { inputValues[it] = ArrayList<ReferenceListSelection>() }
                    inputDisplayValuesJson?.asJsonObject?.keySet()?.forEach { referenceValueId ->
                        val inputName = input.name
                        // Entries with a JSON null display value are skipped; for single-select
                        // inputs the previously stored selection then stays.
                        if (inputName != null &&
                            inputDisplayValuesJson.asJsonObject.get(referenceValueId) != null &&
                            !inputDisplayValuesJson.asJsonObject.get(referenceValueId).isJsonNull
                        ) {
                            val referenceListSelection = ReferenceListSelection(
                                referenceValueId,
                                inputDisplayValuesJson.asJsonObject.get(referenceValueId)?.asString
                            )
                            // For single-select inputs each key overwrites the last, so with
                            // several keys only the last one iterated remains.
                            if (input.attributes?.multiSelect == true) {
                                (inputValues[inputName] as?
                                        MutableList<ReferenceListSelection>)?.add(referenceListSelection)

                            } else {
                                inputValues[inputName] = referenceListSelection
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves all values of client script into value repository
     */
    fun saveInputValues(
        interactionId: String
    ): Completable = Single.fromCallable { collectValuesByInput() }
        .flatMapCompletable { inputValues: Map<Input?, Any?> ->
            (documentKey?.let {
                // Values are applied as visible, non-interactive changes tagged with the caller's
                // interaction id.
                parameterDocumentInputValueRepository.applyPendingValues(
                    documentKey = it,
                    pendingValues = inputValues.mapNotNull { (input, value) -> input?.let { key -> key to value } }.toMap(),
                    runVeldaVex = false,
                    applyUiRules = true,
                    activePageIdForUIRule = null
                )
            } ?: Completable.error(IllegalStateException("Document key is not set")))
                .andThen(Completable.fromAction {
                    // Stored values are cleared only after the repository call completes, so a failed save
                    // keeps them for a retry; values set since collection are kept for the next save.
                    clearSavedValues(inputValues)
                })
        }

    /** Removes stored values that were saved and have not changed since they were collected **/
    private fun clearSavedValues(savedValues: Map<Input?, Any?>) {
        synchronized(lock) {
            inputValues.entries.removeAll { (name, value) ->
                val input = allInputs.find { it.name == name }
                input == null || (savedValues.containsKey(input) && savedValues[input] === value)
            }
        }
    }

    /** Converts values obtained by client script into a map of input to its value **/
    private fun collectValuesByInput(): Map<Input?, Any?> {
        // Fails before taking the lock so a missing key surfaces as an error in the save chain
        // instead of a silent empty map.
        documentKey ?: throw IllegalStateException("Document key is not set")
        synchronized(lock) {
            // Names with no matching input map to a null key; if several do, only one of them
            // survives in the resulting map.
            return inputValues.mapNotNull { (key, value) ->
                allInputs.find { input ->
                    input.name == key
                } to value
            }.toMap()
        }
    }

    @JavascriptInterface
    override fun log(message: String) {
        super.log(message)
    }

    @JavascriptInterface
    override fun error(message: String) {
        super.error(message)
    }

    @JavascriptInterface
    fun getTypeOfInput(inputName: String): String {
        // Unknown inputs and inputs without a type give an empty string rather than null to the
        // script.
        var inputTypeString = ""
        val input = allInputs.find { it.name == inputName }
        input?.type?.value?.let { inputTypeString = it }
        return inputTypeString
    }

    /**
     * Get the current value for the given input.
     * First checks the storage for a value previously set by the client.
     * If a value is not found, [documentKey] is used to query the value from the repository.
     * @param inputName - name of the input
     * @return value of the input
     */
    @JavascriptInterface
    fun getValue(inputName: String): String {
        // Load any locally set value and if can't be found fall back to the repository
        var inputRawValue = synchronized(lock) { inputValues[inputName] } ?: documentKey?.let {
            // A stored null also falls through to the repository, so a value cleared by the script
            // reads back as the saved value until the save happens.
            parameterDocumentInputValueRepository.getInputValueByName(it, inputName)
        } ?: ""

        val input = allInputs.find { it.name == inputName }

        val type = resolveType(input)
        if (type != null) {
            val converter = createConverter(input, type)
            // When serialization yields null the raw value is returned unchanged.
            val serializedValue = converter.serialize(inputRawValue)
            if (serializedValue != null) {
                inputRawValue = serializedValue
            }
        }

        input?.type?.let { analyticsScriptEventsTracker?.recordOperation(OperationType.GET, it) }

        // Wrapped as {"value": ...} so the script always receives a JSON object, even for an empty
        // string.
        return gson.toJson(mapOf("value" to inputRawValue))
    }

    /**
     * Stores the value of the input in [inputValues]
     * so that it is saved by [saveInputValues].
     * @param inputName name
     * @param value json object whose "value" field holds the new value
     */
    @JavascriptInterface
    fun setValue(inputName: String, value: String?) {
        try {
            val input = allInputs.find { it.name == inputName }
            val type = resolveType(input)

            if (input != null) {
                if (type != null) {
                    // Inputs whose type resolves to null, such as attachments, are ignored but
                    // still counted for analytics.
                    val valueJson = gson.fromJson(value, JsonObject::class.java)
                    // Only deserialize input, if value was provided
                    val inputValue = valueJson["value"]?.let { element ->
                        convertJsonValue(input, element, type)
                    }
                    synchronized(lock) {
                        // A payload without a "value" field, or with a JSON null, stores null and
                        // so clears the input on save.
                        inputValues[inputName] = inputValue
                    }
                }

                input.type?.let { analyticsScriptEventsTracker?.recordOperation(OperationType.SET, it) }
            }

        } catch (customClientScriptError: RuntimeException) {
            // Runtime failures, including malformed JSON from the script, are reported as input
            // errors instead of escaping into the WebView thread.
            clientScriptErrorType.onNext(
                InputScriptError(
                    customClientScriptError.message.orEmpty(),
                    inputName
                )
            )
            Logger.d("clientScriptErrorType " + customClientScriptError.message)
        }
    }


    /**
     * Resolves the Java type used to deserialize the value of the given input.
     * Multi-select choice and reference inputs resolve to list types.
     * @param input object of type Input
     * @return Type object to be used for json deserialization
     */
    private fun resolveType(input: InputElement?): Type? =
        when (input?.type) {
            InputType.BOOLEAN -> Boolean::class.javaPrimitiveType
            InputType.STRING -> String::class.java
            InputType.NUMBER -> resolveNumberClass(input)
            InputType.DATE_TIME -> String::class.java
            InputType.ATTACHMENT -> null
            InputType.CHOICE ->
                if (input.attributes?.multiSelect == true) {
                    StringListTypeToken().type
                } else {
                    String::class.java
                }
            InputType.REFERENCE -> if (input.attributes?.multiSelect == true) {
                ReferenceListSelectionListTypeToken().type
            } else {
                ReferenceListSelection::class.java
            }
            InputType.SCREEN -> null
            InputType.SIGNATURE -> null
            InputType.RANKING -> null
            InputType.CUSTOM_MAP -> null
            InputType.BARCODE -> null
            DescriptiveElementType.RICH_TEXT -> null
            DescriptiveElementType.Text-> null
            null -> null
            DescriptiveElementType.RICH_TEXT -> null
            else -> null
        }

    private fun resolveNumberClass(input: InputElement): Class<*> =
        when (input.attributes?.renderType) {
            // Only integer render types map to Int; every other number is read as Double, so 3
            // arrives as 3.0.
            RenderType.INTEGER -> Int::class.javaPrimitiveType
            else -> Double::class.javaPrimitiveType
        } ?: Double::class.java

    private fun convertJsonValue(input: Input?, jsonElement: JsonElement, inputType: Type): Any? {
        return if (jsonElement.isJsonNull) {
            // value for input was not set
            null
        } else {
            val converter = createConverter(input, inputType)
            converter.deserialize(jsonElement)
        }
    }

    private fun createConverter(input: Input?, inputType: Type): SelectionSerializer {
        // Reference inputs need their own adapter because their values are selection objects
        // rather than plain JSON values.
        return if (input?.type == InputType.REFERENCE) {
            ReferenceListSelectionTypeAdapter(gson, inputType)
        } else {
            GsonValueConverter(gson, inputType)
        }
    }

    companion object {
        /**
         * Not referenced anywhere in this class.
         */
        const val INITIAL_CAPACITY = 8
    }
}
