/*
 * Converts ActionMessage to and from a JSON object holding the single string field
 * actionMessageType. Reading matches each name against a preselected option list, skips unknown
 * names, and fails if the field is null or absent; writing emits just that field.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ActionMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionMessage>() {
  /**
   * selectName returns 0 for this name and -1 for any other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionMessageType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionMessageType")

  override fun fromJson(reader: JsonReader): ActionMessage {
    var actionMessageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws.
        0 -> actionMessageType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actionMessageType", "actionMessageType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value is still null only when the key never appeared, so an input of {} ends in
    // missingProperty.
    return ActionMessage(
        actionMessageType = actionMessageType ?: throw Util.missingProperty("actionMessageType",
            "actionMessageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionMessageType")
    stringAdapter.toJson(writer, value_.actionMessageType)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ActionMessage").append(')') }
}
