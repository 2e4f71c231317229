/*
 * Reads and writes UnsubscribeRequest as a JSON object with string fields clientId, subscription
 * and channel, sharing one Moshi string adapter. fromJson looks names up in a fixed option list
 * and skips anything else. It fails when clientId or subscription is missing or null and keeps the
 * object's channel default when that key is absent. toJson always emits the three fields in the
 * same order.
 */
package com.zennetec.amb

import com.zennetec.nowchat.amb.UnsubscribeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnsubscribeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnsubscribeRequest>() {
    /**
     * selectName returns the position in this list: 0 clientId, 1 subscription, 2 channel, and -1
     * for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription",
            "channel")

    /**
     * A single non-null string adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "clientId")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UnsubscribeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): UnsubscribeRequest {
        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws JsonDataException instead of being treated as
                // absent.
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw
                    com.squareup.moshi.internal.Util.unexpectedNull("clientId", "clientId", reader)
                1 -> subscription = stringAdapter.fromJson(reader) ?: throw
                    com.squareup.moshi.internal.Util.unexpectedNull("subscription", "subscription", reader)
                2 -> channel = stringAdapter.fromJson(reader) ?: throw
                    com.squareup.moshi.internal.Util.unexpectedNull("channel", "channel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing clientId or subscription throws. {"subscription":"s","clientId":"c"} parses
        // despite the reversed order and leaves channel at its default.
        return UnsubscribeRequest(
            clientId = clientId ?: throw com.squareup.moshi.internal.Util.missingProperty("clientId", "clientId",
                    reader),
            subscription = subscription ?: throw com.squareup.moshi.internal.Util.missingProperty("subscription", "subscription", reader)
        ).also {
                // Setting channel after construction means an absent key leaves the constructor's
                // value untouched.
                it.channel = channel ?: it.channel
            }
    }

    /**
     * A null value throws NullPointerException unless the adapter is wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: UnsubscribeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output always contains all three fields in this fixed order, whatever order the input
        // had.
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
