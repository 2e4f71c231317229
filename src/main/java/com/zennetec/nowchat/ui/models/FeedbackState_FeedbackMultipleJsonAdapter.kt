/*
 * Converts FeedbackState.FeedbackMultiple to and from a JSON object that holds a feedbackType
 * value and a feedbackTypes map. Both keys are required: fromJson throws unexpectedNull on an
 * explicit JSON null, and missingProperty when a key never appears. Unknown keys are skipped. The
 * child adapters for FeedbackType and the map come from Moshi once, in the constructor.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class FeedbackState_FeedbackMultipleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackState.FeedbackMultiple>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feedbackType", "feedbackTypes")

    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> = moshi.adapter(
            FeedbackType::class.java,emptySet(), "feedbackType")

    /**
     * The key type is the boxed Integer class. JSON object names are strings, and Moshi's map
     * adapter reads each name as a value, so the name "2" becomes the Int key 2 and is written
     * back as "2".
     */
    private val mapOfIntFeedbackTypeAdapter: JsonAdapter<Map<Int, FeedbackType>>
            = moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
            FeedbackType::class.java), emptySet(), "feedbackTypes")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackMultiple").append(')') }

    override fun fromJson(reader: JsonReader): FeedbackState.FeedbackMultiple {
        var feedbackType: FeedbackType? = null
        var feedbackTypes: Map<Int, FeedbackType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order in options, and -1 means the key is neither.
            when (reader.selectName(options)) {
                0 -> feedbackType = feedbackTypeAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("feedbackType",
                                "feedbackType", reader)

                1 -> feedbackTypes = mapOfIntFeedbackTypeAdapter.fromJson(reader) ?:
                throw com.squareup.moshi.internal.Util.unexpectedNull("feedbackTypes",
                        "feedbackTypes", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"feedbackType": a value} without feedbackTypes reaches this point with
        // feedbackTypes null, so it fails with missingProperty for feedbackTypes.
        return FeedbackState.FeedbackMultiple(
                feedbackType = feedbackType ?:
                        throw com.squareup.moshi.internal.Util.missingProperty("feedbackType",
                                "feedbackType", reader),
                feedbackTypes = feedbackTypes ?:
                throw com.squareup.moshi.internal.Util.missingProperty("feedbackTypes",
                        "feedbackTypes",
                        reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackMultiple?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, feedbackType first and then feedbackTypes.
        writer.beginObject()
        writer.name("feedbackType")
        feedbackTypeAdapter.toJson(writer, value_.feedbackType)
        writer.name("feedbackTypes")
        mapOfIntFeedbackTypeAdapter.toJson(writer, value_.feedbackTypes)
        writer.endObject()
    }
}
