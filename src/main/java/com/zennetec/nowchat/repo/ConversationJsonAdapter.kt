/*
 * Converts Conversation to and from Moshi JSON objects. Four properties are renamed: the JSON keys
 * topicId, topicTypeName, partial and deviceType map to conversationId, topicName, partialBool and
 * deviceTypeString. fromJson collects the six keys in any order, skips unknown keys, and clears
 * one mask bit per key read. If all six were read, it calls the constructor directly. Otherwise it
 * uses a reflected defaults constructor cached in constructorRef. toJson writes all six properties
 * back under their JSON names.
 */
package com.zennetec.nowchat.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * Each name's index is also the mask bit it clears: topicId is index 0 and clears bit 0, while
     * deviceType is index 5 and clears bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topicId",
        "topicTypeName",
        "messages",
        "status",
        "partial",
        "deviceType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "topicName"
    )

    /**
     * Messages stay as a list of raw String-keyed maps and are not converted into ConversationItem
     * objects.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        ),
        emptySet(),
        "messages"
    )

    private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(
            ConversationStatus::class.java,
            emptySet(),
            "status"
        )

    /**
     * Uses the boxed Boolean type so that partialBool can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "partialBool"
    )

    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    /**
     * A capacity of 34 is 21 characters for the prefix, 12 for the class name, and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')')
    }

    override fun fromJson(reader: JsonReader): Conversation {
        reader.beginObject()
        var conversationId: String? = null
        var topicName: String? = null
        var messages: List<Map<String, Any?>>? = null
        var status: ConversationStatus? = null
        var partialBool: Boolean? = null
        var deviceTypeString: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    // Only an explicit JSON null throws. An absent topicId has no missingProperty
                    // check, so it reaches the defaults constructor with bit 0 still set, and the
                    // default is used.
                    if (conversationId == null) {
                        throw Util.unexpectedNull(
                            "conversationId",
                            "topicId",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    topicName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableConversationStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The bit is cleared even when partial is null, so an explicit null overrides
                    // any default.
                    partialBool = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    deviceTypeString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly,
        // otherwise use the synthetic defaults constructor with the mask of read properties.
        if (mask0 == 0xffffffc0.toInt()) {
            return Conversation(
                conversationId = conversationId!!,
                topicName = topicName,
                messages = @Suppress("UNCHECKED_CAST") (messages as List<Map<String, Any>>?),
                status = status,
                partialBool = partialBool,
                deviceTypeString = deviceTypeString
            )
        } else {
            // The parameter list must match Conversation's synthetic defaults constructor: the six
            // property types, then the Int mask, then the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Conversation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                ConversationStatus::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Any value whose bit in mask0 is still set is replaced by its default. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                conversationId,
                topicName,
                messages,
                status,
                partialBool,
                deviceTypeString,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws, so callers that need to write null must use nullSafe. Keys are written
     * under their JSON names, not the Kotlin property names.
     */
    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("topicId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("topicTypeName")
        nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("messages")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("status")
        nullableConversationStatusAdapter.toJson(writer, value_.status)
        writer.name("partial")
        nullableBooleanAdapter.toJson(writer, value_.partialBool)
        writer.name("deviceType")
        nullableStringAdapter.toJson(writer, value_.deviceTypeString)
        writer.endObject()
    }
}
