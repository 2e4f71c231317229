package metadata

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle

/**
 * Holds the "Metadata" object of the instance's user client (`sg/user_client`): one table per
 * element type ("Templates", "Buttons", ...), each holding the elements of that type by id.
 * TabBarRepository caches it on every user client load and clears it on logout; an offline
 * payload saves the metadata it carries. Lookups return null while nothing is cached, for an
 * unknown type and for an unknown id.
 */
class MetadataRepository {

    @Volatile
    private var metadata: JsonObject? = null

    /** Metadata that is not a JSON object is treated as absent. */
    fun cacheMetadata(metadataModel: JsonElement?) {
        metadata = metadataModel?.takeIf { it.isJsonObject }?.asJsonObject
    }

    /** The metadata of an offline payload replaces the cached metadata, like a user client load. */
    fun saveMetadata(metadataJson: JsonElement?) = cacheMetadata(metadataJson)

    fun clear() {
        metadata = null
    }

    /**
     * The element of [type] with [id]. A table is an object keyed by id; a table given as an
     * array is searched for the object whose "Id" is [id].
     */
    fun getMetadataElement(type: String, id: String?): JsonElement? {
        if (id == null) return null
        val table = metadata?.get(type) ?: return null
        return when {
            table.isJsonObject -> table.asJsonObject.get(id)
            table.isJsonArray -> table.asJsonArray.firstOrNull {
                it.isJsonObject && it.asJsonObject.get("Id")?.takeIf { v -> v.isJsonPrimitive }?.asString == id
            }
            else -> null
        }
    }

    fun findElement(type: String, id: String?): JsonElement? = getMetadataElement(type, id)

    fun findByTypeAndId(type: String, id: String?): JsonElement? = getMetadataElement(type, id)

    /** The element's JSON text, as EventActionRepository reads a button. */
    fun getString(type: String, id: String?): String? = getMetadataElement(type, id)?.toString()

    /**
     * How the parameter screen of the button [actionId] is shown: the PresentationStyle of its
     * ParameterDocumentProperties in the "Buttons" table; null when the button or the style is unknown.
     */
    fun findPresentationStyle(actionId: String?): PresentationStyle? {
        val button = getMetadataElement("Buttons", actionId)?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val properties = button.get("ParameterDocumentProperties")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val style = properties.get("PresentationStyle")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return PresentationStyle.values().firstOrNull { it.name.equals(style, ignoreCase = true) }
    }
}
