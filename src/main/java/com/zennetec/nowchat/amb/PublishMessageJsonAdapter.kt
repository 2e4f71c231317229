/*
 * Converts PublishMessage to and from a JSON object with the keys channel, clientId and data. Both
 * strings share one String adapter, and the payload goes through Moshi's Any adapter. Reading
 * collects each known key into a nullable local and skips unknown keys. The message is built only
 * after the object is closed, so a key that is missing or explicitly null makes it throw. Writing
 * always emits all three keys in that fixed order.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PublishMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessage>() {
    /**
     * Positions 0, 1 and 2 in this list are the branch numbers matched in fromJson, so reordering
     * the names means reordering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channel")
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): PublishMessage {
        var channel: String? = null
        var clientId: String? = null
        var data: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel", "channel", reader)
                1 -> clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "clientId", reader)
                // The Any adapter yields maps, lists, strings, doubles or booleans, so a JSON
                // number in data comes back as a Double.
                2 -> data = anyAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublishMessage(
                channel = channel ?: throw missingProperty("channel", "channel", reader),
                clientId = clientId ?: throw missingProperty("clientId", "clientId", reader),
                data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishMessage?) {
        if (value_ == null) {
            // A null value is rejected outright; callers must wrap the adapter in nullSafe to
            // write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("data")
        anyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PublishMessage"})"
    }
}
