/*
 * Moshi adapter that reads and writes StandardSearchResult as a JSON object keyed by template and
 * propValues. Names are matched by index through options, and each value is handed to a String or
 * Map<String, Any> adapter taken from the given Moshi.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StandardSearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandardSearchResult>() {
      /**
       * The order here fixes the branches in fromJson: index 0 is template and index 1 is
       * propValues.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("template",
      "propValues")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "template")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "propValues")

    override fun fromJson(reader: JsonReader): StandardSearchResult {
        var template_: String? = null
        var propValues_: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options, so unknown keys are skipped and the
            // loop goes on; a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key is caught only
                    // after endObject.
                    template_ = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("template", "template", reader)
                }

                1 -> {
                    propValues_ = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("propValues", "propValues", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"template":"a"} gets past this check and then fails on the
        // missing propValues.
        if (template_ == null) {
            throw Util.missingProperty("template", "template", reader)
        }

        return StandardSearchResult(
            template_,
            /* propValues = */
 propValues_ ?: throw Util.missingProperty("propValues", "propValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandardSearchResult?) {
        // A null value is rejected; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template")
        this.stringAdapter.toJson(writer, value_.template)
        writer.name("propValues")
        this.mapOfStringAnyAdapter.toJson(writer, value_.propValues)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString (42) {
            append("GeneratedJsonAdapter(").append("StandardSearchResult").append(')')
        }
    }
}
