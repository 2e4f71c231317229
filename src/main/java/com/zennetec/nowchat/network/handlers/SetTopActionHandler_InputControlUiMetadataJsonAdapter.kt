/*
 * Converts InputControlUiMetadata to and from a JSON object with the single key "options". Its
 * value is parsed as a list of TopButtonConfig by an adapter that Moshi resolves for that
 * parameterized list type. Reading accepts a missing or null "options" and ignores any other keys.
 * Writing always emits the key, even when the list is null.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

internal class SetTopActionHandler_InputControlUiMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetTopActionHandler.InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi applies the TopButtonConfig
   * adapter to each list entry instead of treating the value as a raw List.
   */
  private val nullableListOfTopButtonConfigAdapter:
      JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter<List<TopButtonConfig>?>(Types.newParameterizedType(List::class.java, TopButtonConfig::class.java),
      emptySet(), "options")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControlUiMetadata").append(')')
      }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControlUiMetadata {
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The selector must be written as this.options, because the bare name refers to the local
      // list declared above, which shadows the field.
      when (reader.selectName(this.options)) {
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControlUiMetadata(
        options = options,
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: SetTopActionHandler.InputControlUiMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
