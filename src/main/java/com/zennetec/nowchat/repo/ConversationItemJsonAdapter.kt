/*
 * Converts ConversationItem to and from Moshi JSON objects, with each of its 22 JSON keys matching
 * a constructor parameter of the same name. fromJson reads the keys in any order into nullable
 * locals and skips unknown keys. It throws when a non-nullable property holds a JSON null, and it
 * throws when a required property is missing. A bit mask records which properties with default
 * values were read, and that mask decides between a direct constructor call and a reflected
 * defaults constructor cached in constructorRef. toJson writes all 22 keys in a fixed order, using
 * delegate adapters fetched once from the given Moshi and shared by fields of the same type.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConversationItemJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationItem>() {
    /**
     * Each name's position is the index that selectName returns, and both the when branches and
     * the mask bits in fromJson depend on it. Reordering or inserting a name means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "messageId",
        "taskId",
        "sessionId",
        "data",
        "responseType",
        "responseData",
        "responseDataMessageId",
        "date",
        "responseDeliveredStatus",
        "type",
        "sequence",
        "isLiveAgentItem",
        "avatarUrl",
        "name",
        "localSequence",
        "inputMode",
        "isAgent",
        "messageInfoMessageId",
        "isHidden",
        "feedbackState",
        "synthesizedSearchTerm"
    )

    /**
     * A single instance serves every optional String property, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId"
    )

    /**
     * Used only for messageId. fromJson checks its result for null and throws, so a JSON null
     * never reaches the constructor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageId"
    )

    /**
     * Map values may be any JSON type, including null. The resulting map is passed to
     * ConversationItem's data parameter.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "data"
    )

    private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> = moshi.adapter(
        ResponseType::class.java,
        emptySet(),
        "responseType"
    )

    /**
     * The primitive long result is boxed into the nullable date local, so that fromJson can tell
     * whether the key was seen.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "date"
    )

    private val responseDeliveredStatusAdapter: JsonAdapter<ResponseDeliveredStatus> =
        moshi.adapter(
            ResponseDeliveredStatus::class.java,
            emptySet(),
            "responseDeliveredStatus"
        )

    private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(
        MessageType::class.java,
        emptySet(),
        "type"
    )

    /**
     * Shared by isLiveAgentItem and isHidden. Each of those fromJson branches throws if the result
     * is null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isLiveAgentItem"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "localSequence"
    )

    /**
     * Uses the boxed Boolean type so that isAgent can hold a JSON null, unlike booleanAdapter,
     * which uses the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAgent"
    )

    private val feedbackStateAdapter: JsonAdapter<FeedbackState> =
        moshi.adapter(
            FeedbackState::class.java,
            emptySet(),
            "feedbackState"
        )

    @Volatile
    private var constructorRef: Constructor<ConversationItem>? = null

    /**
     * A capacity of 38 is the exact length of the result: 21 characters for the prefix, 16 for the
     * class name, and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConversationItem").append(')')
    }

    /**
     * The reader must be positioned at the start of an object, and the whole object is consumed
     * through endObject.
     */
    override fun fromJson(reader: JsonReader): ConversationItem {
        reader.beginObject()
        var conversationId: String? = null
        var messageId: String? = null
        var taskId: String? = null
        var sessionId: String? = null
        var data: Map<String, Any?>? = null
        var responseType: ResponseType? = null
        var responseData: String? = null
        var responseDataMessageId: String? = null
        var date: Long? = null
        var responseDeliveredStatus: ResponseDeliveredStatus? = null
        var type: MessageType? = null
        var sequence: String? = null
        // These false and 0 starting values are placeholders. On the defaults path, any property
        // whose mask bit is still set gets the constructor's default instead.
        var isLiveAgentItem: Boolean? = false
        var avatarUrl: String? = null
        var name: String? = null
        var localSequence: Int? = 0
        var inputMode: String? = null
        var isAgent: Boolean? = null
        var messageInfoMessageId: String? = null
        var isHidden: Boolean? = false
        var feedbackState: FeedbackState? = null
        var synthesizedSearchTerm: String? = null
        // All bits start set. Each property with a default clears the bit whose index equals its
        // position in options.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Discards both the unknown key and its entire value, including any nested
                    // arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conversationId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // A JSON null throws here immediately, whereas an absent messageId fails only
                    // after the whole object has been read.
                    if (messageId == null) {
                        throw Util.unexpectedNull(
                            "messageId",
                            "messageId",
                            reader
                        )
                    }
                }
                2 -> taskId = nullableStringAdapter.fromJson(reader)
                3 -> sessionId = nullableStringAdapter.fromJson(reader)
                4 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                5 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
                6 -> responseData = nullableStringAdapter.fromJson(reader)
                7 -> responseDataMessageId = nullableStringAdapter.fromJson(reader)
                8 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader
                        )
                    }
                }
                9 -> {
                    responseDeliveredStatus =
                        responseDeliveredStatusAdapter.fromJson(reader)
                    if (responseDeliveredStatus == null) {
                        throw Util.unexpectedNull(
                            "responseDeliveredStatus",
                            "responseDeliveredStatus",
                            reader
                        )
                    }
                }
                10 -> {
                    type = messageTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }
                11 -> {
                    sequence = nullableStringAdapter.fromJson(reader)
                    // Example: sequence sits at index 11, and 0xfffff7ff has only bit 11 clear.
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    isLiveAgentItem = booleanAdapter.fromJson(reader)
                    if (isLiveAgentItem == null) {
                        throw Util.unexpectedNull(
                            "isLiveAgentItem",
                            "isLiveAgentItem",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // A JSON null throws rather than falling back to the default of 0.
                    localSequence = intAdapter.fromJson(reader)
                    if (localSequence == null) {
                        throw Util.unexpectedNull(
                            "localSequence",
                            "localSequence",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                // inputMode and messageInfoMessageId clear no bit. When absent, they stay null and
                // are passed as null on both paths.
                16 -> inputMode = nullableStringAdapter.fromJson(reader)
                17 -> {
                    isAgent = nullableBooleanAdapter.fromJson(reader)
                    // Bit 17 is cleared even when isAgent is null, so an explicit JSON null
                    // overrides any default value.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> messageInfoMessageId = nullableStringAdapter.fromJson(reader)
                19 -> {
                    isHidden = booleanAdapter.fromJson(reader)
                    if (isHidden == null) {
                        throw Util.unexpectedNull(
                            "isHidden",
                            "isHidden",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    feedbackState = feedbackStateAdapter.fromJson(reader)
                    if (feedbackState == null) {
                        throw Util.unexpectedNull(
                            "feedbackState",
                            "feedbackState",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    synthesizedSearchTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was present: call the primary constructor directly,
        // otherwise use the synthetic defaults constructor with the mask of read properties.
        if (mask0 == 0xffc507ff.toInt()) {
            // The mask tracks only defaulted properties, so required properties can still be
            // absent on this path and must each be checked.
            if (messageId == null) {
                throw Util.missingProperty(
                    "messageId",
                    "messageId",
                    reader
                )
            }
            if (date == null) {
                throw Util.missingProperty(
                    "date",
                    "date",
                    reader
                )
            }
            val tmpDate = date
            if (responseDeliveredStatus == null) {
                throw Util.missingProperty(
                    "responseDeliveredStatus",
                    "responseDeliveredStatus",
                    reader
                )
            }
            if (type == null) {
                throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                )
            }
            val tmpType = type
            val tmpIsLiveAgentItem = isLiveAgentItem
            val tmpLocalSequence = localSequence
            val tmpIsHidden = isHidden
            // The !! operators cannot fail here. A clear bit means that property's branch ran, and
            // each of those branches throws on null.
            return ConversationItem(
                conversationId = conversationId,
                messageId = messageId,
                taskId = taskId,
                sessionId = sessionId,
                `data` = data as Map<String, Any>?,
                responseType = responseType,
                responseData = responseData,
                responseDataMessageId = responseDataMessageId,
                date = tmpDate,
                responseDeliveredStatus = responseDeliveredStatus,
                type = tmpType,
                sequence = sequence,
                isLiveAgentItem = tmpIsLiveAgentItem!!,
                avatarUrl = avatarUrl,
                name = name,
                localSequence = tmpLocalSequence!!,
                inputMode = inputMode,
                isAgent = isAgent,
                messageInfoMessageId = messageInfoMessageId,
                isHidden = tmpIsHidden!!,
                feedbackState = feedbackState!!,
                synthesizedSearchTerm = synthesizedSearchTerm
            )
        } else {
            // The parameter list mirrors the 22 properties, followed by an Int mask and the
            // marker. It must match ConversationItem's synthetic defaults constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException. Adding, removing or retyping a
            // property means updating this list and the newInstance arguments together.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ConversationItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                ResponseType::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                ResponseDeliveredStatus::class.java,
                MessageType::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                FeedbackState::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // These checks run after the constructor lookup, so a missing required property still
            // throws missingProperty rather than reaching reflection.
            if (messageId == null) {
                throw Util.missingProperty(
                    "messageId",
                    "messageId",
                    reader
                )
            }
            if (date == null) {
                throw Util.missingProperty(
                    "date",
                    "date",
                    reader
                )
            }
            if (responseDeliveredStatus == null) {
                throw Util.missingProperty(
                    "responseDeliveredStatus",
                    "responseDeliveredStatus",
                    reader
                )
            }
            if (type == null) {
                throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                )
            }
            // Arguments must follow the same order as the lookup list. mask0 fills the Int slot
            // and null fills the marker slot. Any parameter whose bit is set gets its default
            // instead of the placeholder passed here.
            return localConstructor.newInstance(
                conversationId,
                messageId,
                taskId,
                sessionId,
                data,
                responseType,
                responseData,
                responseDataMessageId,
                date,
                responseDeliveredStatus,
                type,
                sequence,
                isLiveAgentItem,
                avatarUrl,
                name,
                localSequence,
                inputMode,
                isAgent,
                messageInfoMessageId,
                isHidden,
                feedbackState,
                synthesizedSearchTerm,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written in options order. Null values of nullable properties are handed to
     * their adapters as null rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationItem?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value_.taskId)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.`data`)
        writer.name("responseType")
        nullableResponseTypeAdapter.toJson(writer, value_.responseType)
        writer.name("responseData")
        nullableStringAdapter.toJson(writer, value_.responseData)
        writer.name("responseDataMessageId")
        nullableStringAdapter.toJson(writer, value_.responseDataMessageId)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("responseDeliveredStatus")
        responseDeliveredStatusAdapter.toJson(
            writer,
            value_.responseDeliveredStatus
        )
        writer.name("type")
        messageTypeAdapter.toJson(writer, value_.type)
        writer.name("sequence")
        nullableStringAdapter.toJson(writer, value_.sequence)
        writer.name("isLiveAgentItem")
        booleanAdapter.toJson(writer, value_.isLiveAgentItem)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("localSequence")
        intAdapter.toJson(writer, value_.localSequence)
        writer.name("inputMode")
        nullableStringAdapter.toJson(writer, value_.inputMode)
        writer.name("isAgent")
        nullableBooleanAdapter.toJson(writer, value_.isAgent)
        writer.name("messageInfoMessageId")
        nullableStringAdapter.toJson(writer, value_.messageInfoMessageId)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("feedbackState")
        feedbackStateAdapter.toJson(writer, value_.feedbackState)
        writer.name("synthesizedSearchTerm")
        nullableStringAdapter.toJson(writer, value_.synthesizedSearchTerm)
        writer.endObject()
    }
}
