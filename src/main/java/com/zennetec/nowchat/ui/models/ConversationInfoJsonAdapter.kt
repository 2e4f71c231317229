/*
 * Converts ConversationInfo to and from JSON with Moshi, reading the object field by field into
 * nullable locals and building the data class only once the object closes. Strings go through two
 * delegate adapters, one rejecting null and one allowing it, and both flags share one primitive
 * boolean adapter. Writing emits all four names in a fixed order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Automatically generated JSON adapter for [ConversationInfo].
 */
class ConversationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationInfo>() {

    /**
     * Index order here must match the when branches in fromJson: 0 id, 1 label, 2
     * hasUnreadMessages, 3 liveAgentActive.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "hasUnreadMessages", "liveAgentActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "hasUnreadMessages")

    /**
     * Capacity 38 is the exact output length: 21 for the prefix, 16 for the class name, 1 for the
     * paren.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConversationInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationInfo {
        var id: String? = null
        var label: String? = null
        var hasUnreadMessages: Boolean? = null
        var liveAgentActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index or -1; a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once, while an absent field
                // fails only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> hasUnreadMessages = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnreadMessages",
                        "hasUnreadMessages", reader)
                3 -> liveAgentActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveAgentActive", "liveAgentActive", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"a","hasUnreadMessages":true} parses but throws here because
        // liveAgentActive was never set; a missing label just stays null.
        return ConversationInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label,
                hasUnreadMessages = hasUnreadMessages ?: throw Util.missingProperty("hasUnreadMessages", "hasUnreadMessages", reader),
                liveAgentActive = liveAgentActive ?: throw Util.missingProperty("liveAgentActive", "liveAgentActive", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("hasUnreadMessages")
        booleanAdapter.toJson(writer, value_.hasUnreadMessages)
        writer.name("liveAgentActive")
        booleanAdapter.toJson(writer, value_.liveAgentActive)
        writer.endObject()
    }
}
