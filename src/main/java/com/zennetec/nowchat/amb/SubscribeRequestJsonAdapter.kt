/*
 * Converts SubscribeRequest to and from a JSON object keyed clientId, subscription and channel,
 * reading and writing all three through one shared String adapter. Reading gathers values into
 * nullable locals, skips unknown keys and lets a repeated key overwrite the earlier value.
 * clientId and subscription are required, while a missing channel leaves the class default in
 * place. Any of the three keys that is present with a JSON null value fails at once, channel
 * included.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeRequest>() {
    /**
     * The order of these names fixes the indexes 0 to 2 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription", "channel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")


    override fun fromJson(reader: JsonReader): SubscribeRequest {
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
        return SubscribeRequest(
                clientId = clientId ?: throw missingProperty("clientId", "clientId", reader),
                subscription = subscription ?: throw missingProperty("subscription", "subscription", reader)
        ).apply {
            // The local channel shadows the property here: input without a channel key keeps
            // /meta/subscribe, while {"channel":"/x"} replaces it with /x.
            this.channel = channel ?: this.channel

        }

    }

    override fun toJson(writer: JsonWriter, value_: SubscribeRequest?) {
        if (value_ == null) {
            // Writing null is refused; wrap the adapter with nullSafe to allow it.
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
        return "GeneratedJsonAdapter(${"SubscribeRequest"})"
    }
}
