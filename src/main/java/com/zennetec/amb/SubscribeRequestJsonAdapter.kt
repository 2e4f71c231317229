/*
 * Reads and writes SubscribeRequest as a JSON object with string fields clientId, subscription and
 * channel, using one Moshi string adapter for each value. fromJson matches names against a fixed
 * option list and skips unknown keys. It requires clientId and subscription and keeps the object's
 * own channel when that key is absent. toJson writes all three fields in a fixed order.
 */
package com.zennetec.amb

import com.zennetec.nowchat.amb.SubscribeRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubscribeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeRequest>() {
    /**
     * This order defines the indices selectName returns: 0 clientId, 1 subscription, 2 channel,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription",
            "channel")

    /**
     * One non-null string adapter shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "clientId")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SubscribeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): SubscribeRequest {
        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws JsonDataException rather than
                // leaving the field unset.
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
        // A missing clientId or subscription throws. For
        // {"clientId":"a","subscription":"b","extra":1}, extra is ignored and channel stays at the
        // constructor's value.
        return SubscribeRequest(
            clientId = clientId ?: throw com.squareup.moshi.internal.Util.missingProperty("clientId", "clientId",
                    reader),
            subscription = subscription ?: throw com.squareup.moshi.internal.Util.missingProperty("subscription", "subscription", reader)
        ).also {
                // channel is assigned after construction, so an absent key keeps the default set
                // by the constructor.
                it.channel = channel ?: it.channel
            }
    }

    /**
     * Null input throws NullPointerException; an adapter wrapped with nullSafe() writes JSON null
     * instead.
     */
    public override fun toJson(writer: JsonWriter, value_: SubscribeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three fields are always written, in this order, while fromJson accepts them in any
        // order.
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
