package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * The values of a parameter screen by input (or variable) name: strings, numbers, booleans, lists
 * (e.g. of choices) or objects, as the inputs hold them. Gson reads it through
 * ParameterDataValueMapDeserializer.
 */
class ParameterDataValueMap() : HashMap<String, Any?>() {
    constructor(values: Map<String, Any?>) : this() {
        putAll(values)
    }
}
