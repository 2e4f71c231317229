/*
 * Reads and writes InputControlUiMetadata as a JSON object whose only handled key is options,
 * passing the list itself to a Moshi adapter for List<TopButtonConfig>. Reading keeps the options
 * value, skips every other key with its value, and leaves options null when the key is absent.
 * Writing opens an object, names options and lets the list adapter write the value.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class InputControlUiMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  /**
   * The qualifier set is empty, and "options" is the property name Moshi uses in its error
   * messages.
   */
  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopButtonConfig::class.java),
      emptySet(), "options")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InputControlUiMetadata").append(')')
    }

  public override fun fromJson(reader: JsonReader): InputControlUiMetadata {
    // Stays null unless an options key appears; if the key repeats, the last value read wins.
    var optionsValue: List<TopButtonConfig>?? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for the options key and -1 for any other name.
      when (reader.selectName(this.options)) {
        0 -> optionsValue = this.nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputControlUiMetadata(
        options = optionsValue,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputControlUiMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    this.nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
