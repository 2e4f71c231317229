/*
 * Converts UnsubscribeRequest to and from a JSON object keyed clientId, subscription and channel,
 * using one shared String adapter for every field. fromJson holds each value in a nullable local
 * until endObject, ignores keys it does not know, and keeps the last value when a key repeats. It
 * throws if clientId or subscription is absent or if any of the three keys carries JSON null. An
 * absent channel is not an error, because the constructor already set the default.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UnsubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnsubscribeRequest>() {
    /**
     * Positions 0 to 2 here are the selectName results handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription", "channel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")


    override fun fromJson(reader: JsonReader): UnsubscribeRequest {
        reader.beginObject()
        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "clientId", reader)
                1 -> subscription =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscription", "subscription", reader)
                2 -> channel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel", "channel", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnsubscribeRequest(
                clientId = clientId ?: throw missingProperty("clientId", "clientId", reader),
                subscription = subscription ?: throw missingProperty("subscription", "subscription", reader)
        ).apply {
            // The local channel wins over the property: no channel key leaves /meta/unsubscribe,
            // and {"channel":"/y"} sets /y.
            this.channel = channel ?: this.channel

        }

    }

    override fun toJson(writer: JsonWriter, value_: UnsubscribeRequest?) {
        // Non-null only; use nullSafe to serialize a null request.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UnsubscribeRequest"})"
    }
}
