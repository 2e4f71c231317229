/*
 * Converts ConversationsList to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's names and matches each one against the options table by index. It
 * hands each value to a child adapter that the Moshi instance supplies once, at construction. Each
 * local starts as null and is set when its key appears. After the object closes, any local still
 * null raises a missing-property error, so all four keys are required. toJson writes the four
 * properties in a fixed order with the same child adapters.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class ConversationsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationsList>() {
    /**
     * selectName returns 0 to 3 in this order, so the when branches in fromJson must stay aligned
     * with it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("enableShowMore", "conversationBasicInfoList", "title",
        "subTitle")

    /**
     * Looked up with the primitive boolean class, so the JSON value must be true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enableShowMore")

    /**
     * Built for the parameterized type List<ConversationInfo>, so Moshi resolves an element
     * adapter for ConversationInfo.
     */
    private val listOfConversationInfoAdapter: JsonAdapter<List<ConversationInfo>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, ConversationInfo::class.java),
            emptySet(), "conversationBasicInfoList")

    /**
     * One String adapter serves both title and subTitle.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ConversationsList").append(')') }

    /**
     * A key that is present with a JSON null value throws unexpectedNull at once. An absent key is
     * only detected after endObject, through missingProperty. Duplicate keys are not rejected, and
     * a later value overwrites the earlier one: for example {"title":"A","title":"B"} leaves title
     * as B.
     */
    override fun fromJson(reader: JsonReader): ConversationsList {
        var enableShowMore: Boolean? = null
        var conversationBasicInfoList: List<ConversationInfo>? = null
        var title: String? = null

        var subTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enableShowMore = booleanAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("enableShowMore",
                                "enableShowMore", reader)

                1 -> conversationBasicInfoList = listOfConversationInfoAdapter.fromJson(reader) ?:
                throw com.squareup.moshi.internal.Util.unexpectedNull("conversationBasicInfoList",
                        "conversationBasicInfoList",
                        reader)

                2 -> title = stringAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("title",
                                "title",
                                reader)

                3 -> subTitle = stringAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("subTitle",
                                "subTitle",
                                reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is discarded whole, even a nested object or
                    // array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the result is built.
        reader.endObject()
        // The null checks run in argument order, so the first missing key in this order is the one
        // the error names.
        return ConversationsList(
                enableShowMore = enableShowMore ?:
                        throw com.squareup.moshi.internal.Util.missingProperty("enableShowMore",
                                "enableShowMore", reader),
                conversationBasicInfoList = conversationBasicInfoList ?:
                throw com.squareup.moshi.internal.Util.missingProperty("conversationBasicInfoList",
                        "conversationBasicInfoList",
                        reader),
                title = title ?:
                        throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),

                subTitle = subTitle ?:
                        throw com.squareup.moshi.internal.Util.missingProperty("subTitle",
                                "subTitle",
                                reader),
        )
    }

    /**
     * Keys are written in declaration order, and the output always holds all four keys because no
     * property is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationsList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableShowMore")
        booleanAdapter.toJson(writer, value_.enableShowMore)
        writer.name("conversationBasicInfoList")
        listOfConversationInfoAdapter.toJson(writer, value_.conversationBasicInfoList)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }
}
