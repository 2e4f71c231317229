/*
 * Converts PushAps to and from JSON, passing "alert" to a PushAlert adapter and "thread-id" to a
 * nullable String adapter. fromJson records which constructor parameters it read in a bit mask.
 * When alert was present, it calls the plain constructor. Otherwise it uses Kotlin's
 * default-arguments constructor through reflection, so the declared default alert applies. That
 * constructor is looked up on first need and cached in a volatile field shared by later calls.
 */
package com.zennetec.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PushApsJsonAdapter(moshi: Moshi) : JsonAdapter<PushAps>() {
  /**
   * Index 0 is "alert" and index 1 is the JSON name "thread-id", not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alert", "thread-id")

  private val pushAlertAdapter: JsonAdapter<PushAlert> = moshi.adapter(PushAlert::class.java, emptySet(),
      "alert")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "threadId")

  @Volatile
  private var constructorRef: Constructor<PushAps>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PushAps").append(')') }

  override fun fromJson(reader: JsonReader): PushAps {
    var alert: PushAlert? = null
    var threadId: String? = null
    // A cleared bit marks a parameter that was given explicitly, and bit 0 stands for alert. The
    // starting value of -1 has every bit set, so every parameter counts as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for alert is rejected because the property is non-null. The
          // exception names the member and the reader's path.
          alert = pushAlertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert",
              "alert", reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, which marks alert as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // threadId has no default, so it takes no mask bit; if the member is absent, the value
          // stays null.
          threadId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when alert was read, so every parameter has a value and the
    // plain constructor is enough.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      PushAps(
          alert = alert as PushAlert,
          threadId = threadId
      )
    } else {
      // Otherwise the constructor that takes the mask and a marker is used. With bit 0 still set,
      // it substitutes PushAlert(null, null) for alert.
      val localConstructor: Constructor<PushAps> = this.constructorRef ?:
          PushAps::class.java.getDeclaredConstructor(PushAlert::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the lookup order: alert (null here), threadId, the mask, and null for
      // the marker.
      localConstructor.newInstance(
          alert,
          threadId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushAps?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("alert")
      // Writes alert even when it equals the default.
      pushAlertAdapter.toJson(writer, value_.alert)

      writer.name("thread-id")
      nullableStringAdapter.toJson(writer, value_.threadId)

      writer.endObject()
  }
}
