/*
 * Reads and writes ResultResponse<T>. The single "result" field is handled by an adapter for the
 * concrete type argument passed in types, and unknown names are skipped while reading. toJson
 * rejects a null wrapper.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ResultResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<T>

  init {
    // types holds the actual type arguments of ResultResponse. Exactly one is needed for T,
    // otherwise an IllegalArgumentException is thrown.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
      }

    resultAdapter = moshi.adapter(types[0], emptySet(), "result")
  }

  override fun fromJson(reader: JsonReader): ResultResponse<T> {
    var result: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null value leaves result null.
        0 -> result = resultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cast is unchecked: if "result" is missing or null, the wrapper holds null even when T is
    // a non-null type.
    return ResultResponse(
        result = result as T
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
    }
}
