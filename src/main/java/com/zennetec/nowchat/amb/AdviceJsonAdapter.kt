/*
 * Reads and writes Advice as a JSON object in which interval, timeout and reconnect are all
 * optional and may be null. Both Long fields share one nullable adapter. Unknown keys are skipped,
 * and output always includes all three names, with null written for any missing value.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Advice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interval", "timeout",
      "reconnect")

  /**
   * javaObjectType requests the boxed Long rather than primitive long, which matches the nullable
   * fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "interval")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reconnect")

  /**
   * Unlike the wrapper adapter, absent or null keys are accepted and the matching local just stays
   * null; for example, an object holding only timeout 30000 yields Advice(null, 30000, null).
   */
  override fun fromJson(reader: JsonReader): Advice {
    var interval: Long? = null
    var timeout: Long? = null
    var reconnect: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> interval = nullableLongAdapter.fromJson(reader)
        1 -> timeout = nullableLongAdapter.fromJson(reader)
        2 -> reconnect = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Advice(
        interval = interval,
        timeout = timeout,
        reconnect = reconnect
    )
  }

  override fun toJson(writer: JsonWriter, value: Advice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interval")
    nullableLongAdapter.toJson(writer, value.interval)
    writer.name("timeout")
    nullableLongAdapter.toJson(writer, value.timeout)
    writer.name("reconnect")
    nullableStringAdapter.toJson(writer, value.reconnect)
    writer.endObject()
  }

  /**
   * 28 is the exact length: 21 for the prefix, 6 for Advice and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Advice").append(')') }
}
