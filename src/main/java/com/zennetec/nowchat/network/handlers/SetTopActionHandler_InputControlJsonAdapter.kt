/*
 * Reads and writes one InputControl JSON object with Moshi, passing each field to a nested adapter
 * resolved from the supplied Moshi instance. fromJson walks the object's keys once, matches them
 * by index against a fixed option list, and builds the value from whatever it found. Both fields
 * are nullable, so a missing key leaves its field null. toJson always writes both keys in the same
 * order.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

internal class SetTopActionHandler_InputControlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetTopActionHandler.InputControl>() {
  /**
   * The index order here must match the when branches in fromJson: index 0 is uiType and index 1
   * is uiMetadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uiType")

  private val nullableInputControlUiMetadataAdapter:
      JsonAdapter<SetTopActionHandler.InputControlUiMetadata?> =
      moshi.adapter<SetTopActionHandler.InputControlUiMetadata?>(SetTopActionHandler.InputControlUiMetadata::class.java,
      emptySet(), "uiMetadata")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControl").append(')') }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControl {
    var uiType: String? = null
    var uiMetadata: SetTopActionHandler.InputControlUiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, including any nested object or array, so an unrecognised
          // key is ignored and does not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last occurrence wins, because each match overwrites the local
    // variable.
    return SetTopActionHandler.InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetTopActionHandler.InputControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.name("uiMetadata")
    nullableInputControlUiMetadataAdapter.toJson(writer, value_.uiMetadata)
    writer.endObject()
  }
}
