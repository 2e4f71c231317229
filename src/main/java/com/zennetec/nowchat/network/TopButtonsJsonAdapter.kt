/*
 * Converts TopButtons to and from a JSON object that holds two nested button configurations under
 * contactAgent and newConversation. Both nested values go through one TopButtonConfig adapter
 * obtained from the Moshi instance, so that adapter's parsing and writing rules apply to each. A
 * missing key and a JSON null both leave the property null, and unknown keys are skipped.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TopButtonsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopButtons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contactAgent", "newConversation")

    /**
     * One adapter instance serves both keys, even though the lookup is labelled with contactAgent.
     */
    private val nullableTopButtonConfigAdapter: JsonAdapter<TopButtonConfig?> =
            moshi.adapter(TopButtonConfig::class.java, emptySet(), "contactAgent")

    /**
     * Capacity 32 is the length of the result: 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TopButtons").append(')') }

    override fun fromJson(reader: JsonReader): TopButtons {
        var contactAgent: TopButtonConfig? = null
        var newConversation: TopButtonConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contactAgent = nullableTopButtonConfigAdapter.fromJson(reader)
                }
                1 -> {
                    newConversation = nullableTopButtonConfigAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are passed explicitly, so an absent key yields null rather than any
        // default the class might declare.
        return TopButtons(
            contactAgent = contactAgent,
            newConversation = newConversation
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TopButtons?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contactAgent")
        nullableTopButtonConfigAdapter.toJson(writer, value.contactAgent)
        writer.name("newConversation")
        nullableTopButtonConfigAdapter.toJson(writer, value.newConversation)
        writer.endObject()
    }
}
