/*
 * Converts ConversationsHistoryData to and from JSON with Moshi, requiring all three conversation
 * lists. One delegate adapter handles every field because they share the ConversationsList type;
 * fromJson collects values into nullable locals and constructs the object only after the reader
 * leaves it, and toJson writes the three names in declaration order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Automatically generated JSON adapter for [ConversationsHistoryData].
 */
class ConversationsHistoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationsHistoryData>() {

    /**
     * Option indexes 0, 1 and 2 must line up with the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("activeConversations", "notificationConversations", "closedConversations")

    private val conversationsListAdapter: JsonAdapter<ConversationsList> = moshi.adapter(ConversationsList::class.java,
            emptySet(), "activeConversations")

    /**
     * Capacity 46 is the exact length: 21 prefix characters, 24 for the class name and the closing
     * paren.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConversationsHistoryData").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationsHistoryData {
        var activeConversations: ConversationsList? = null
        var notificationConversations: ConversationsList? = null
        var closedConversations: ConversationsList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with both their name and value, so extra fields do not
            // break parsing; a duplicate key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with value null throws unexpectedNull immediately.
                0 -> activeConversations = conversationsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeConversations",
                        "activeConversations", reader)
                1 -> notificationConversations = conversationsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationConversations",
                        "notificationConversations", reader)
                2 -> closedConversations = conversationsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closedConversations",
                        "closedConversations", reader)
            }
        }
        reader.endObject()
        // Example: an object with activeConversations and closedConversations but no
        // notificationConversations reaches here and throws missingProperty for that field.
        return ConversationsHistoryData(
                activeConversations = activeConversations ?: throw Util.missingProperty("activeConversations",
                        "activeConversations", reader),
                notificationConversations = notificationConversations ?: throw
                Util.missingProperty("notificationConversations", "notificationConversations", reader),
                closedConversations = closedConversations ?: throw Util.missingProperty("closedConversations",
                        "closedConversations", reader)
        )
    }

    /**
     * Null input throws instead of producing a JSON null, so nullable use needs the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationsHistoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeConversations")
        conversationsListAdapter.toJson(writer, value_.activeConversations)
        writer.name("notificationConversations")
        conversationsListAdapter.toJson(writer, value_.notificationConversations)
        writer.name("closedConversations")
        conversationsListAdapter.toJson(writer, value_.closedConversations)
        writer.endObject()
    }
}
