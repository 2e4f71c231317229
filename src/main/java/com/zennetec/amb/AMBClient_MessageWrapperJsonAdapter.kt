/*
 * Reads and writes AMBClient.MessageWrapper as a JSON object with the keys isSubscriptionMessage
 * and message, using Moshi's reader and writer. fromJson matches each name against a fixed options
 * list and passes its value to a boolean or Message adapter taken from the given Moshi. It builds
 * the wrapper only after the whole object is read. Both fields are required when reading and
 * always written.
 */
package com.zennetec.amb

import com.squareup.moshi.JsonAdapter
import com.zennetec.nowchat.amb.Message
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AMBClient_MessageWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AMBClient.MessageWrapper>() {
    /**
     * The order fixes the indexes selectName returns: 0 for isSubscriptionMessage, 1 for message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isSubscriptionMessage",
        "message"
    )

    /**
     * A primitive boolean adapter, so a JSON null for this field is rejected instead of being read
     * as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSubscriptionMessage")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(), "message")

    /**
     * The capacity of 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AMBClient.MessageWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): AMBClient.MessageWrapper {
        var isSubscriptionMessage: Boolean? = null
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isSubscriptionMessage = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isSubscriptionMessage", "isSubscriptionMessage",
                    reader)
                1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                    reader)
            }
        }
        reader.endObject()
        // A missing key throws only here, after the object is closed; when a key appears twice,
        // the last value wins.
        return AMBClient.MessageWrapper(
        isSubscriptionMessage = isSubscriptionMessage ?: throw Util.missingProperty("isSubscriptionMessage",
                    "isSubscriptionMessage", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AMBClient.MessageWrapper?) {
        if (value_ == null) {
            // Null cannot be written directly; Moshi's nullSafe wrapper handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSubscriptionMessage")
        booleanAdapter.toJson(writer, value_.isSubscriptionMessage)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
