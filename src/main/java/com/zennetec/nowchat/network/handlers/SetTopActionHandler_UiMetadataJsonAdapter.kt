/*
 * Converts UiMetadata to and from JSON, where inputControls is required. fromJson throws if the
 * key holds null or is absent, so callers get an exception rather than a partially built object.
 * Each list entry goes through the InputControl adapter that Moshi resolves for the list type.
 * toJson always writes the single key.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

internal class SetTopActionHandler_UiMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetTopActionHandler.UiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inputControls")

  private val listOfInputControlAdapter: JsonAdapter<List<SetTopActionHandler.InputControl>> =
      moshi.adapter<List<SetTopActionHandler.InputControl>>(Types.newParameterizedType(List::class.java,
      SetTopActionHandler.InputControl::class.java), emptySet(), "inputControls")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.UiMetadata").append(')') }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.UiMetadata {
    var inputControls: List<SetTopActionHandler.InputControl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, naming the key and the reader path, before the
        // rest of the object is read.
        0 -> inputControls =
            listOfInputControlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputControls",
            "inputControls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with the local still null means the key never appeared, which is
    // reported as a missing property rather than as an unexpected null.
    return SetTopActionHandler.UiMetadata(
        inputControls = inputControls ?: throw Util.missingProperty("inputControls", "inputControls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetTopActionHandler.UiMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputControls")
    listOfInputControlAdapter.toJson(writer, value_.inputControls)
    writer.endObject()
  }
}
