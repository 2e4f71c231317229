/*
 * Reads and writes ResultEntity as a JSON object with a boolean "agentsAvailable" and a string
 * "averageWaitTime". fromJson uses a bit mask to record whether agentsAvailable appeared. If it
 * did, the constructor is called directly. Otherwise the Kotlin constructor that fills defaults is
 * invoked through reflection and cached in constructorRef. averageWaitTime is required on both
 * paths, and toJson writes both fields in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agentsAvailable",
      "averageWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "agentsAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "averageWaitTime")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ResultEntity>? = null

  override fun fromJson(reader: JsonReader): ResultEntity {
    // This starting value never reaches the object: the direct path needs the key to have been
    // read, and on the reflective path mask bit 0 makes the constructor use its own default.
    var agentsAvailable: Boolean? = false
    var averageWaitTime: String? = null
    reader.beginObject()
    // A mask of -1 has every bit set, meaning every parameter with a default still needs that
    // default; bit 0 stands for agentsAvailable.
    var _mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            agentsAvailable = booleanAdapter.fromJson(reader)
            if (agentsAvailable == null) {
                throw Util.unexpectedNull("agentsAvailable", "agentsAvailable", reader)
            }
            // Only bit 0 is cleared. {"agentsAvailable":true,"averageWaitTime":"2m"} leaves
            // 0xfffffffe and takes the direct path, while omitting the key leaves -1.
            _mask = 0xfffffffe.toInt()
        }
        1 -> {
            averageWaitTime = stringAdapter.fromJson(reader)
            if (averageWaitTime == null) {
                throw Util.unexpectedNull("averageWaitTime", "averageWaitTime", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this branch means agentsAvailable was read and found non-null, so the !! below
    // cannot fail.
    if (_mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResultEntity(
          agentsAvailable = agentsAvailable!!,
          averageWaitTime = averageWaitTime ?: throw Util.missingProperty("averageWaitTime", "averageWaitTime",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so missing arguments take their default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResultEntity> = this.constructorRef ?:
          ResultEntity::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: both values, then the mask choosing which
      // defaults apply, then null for the marker parameter.
      return localConstructor.newInstance(
          agentsAvailable,
          averageWaitTime ?: throw Util.missingProperty("averageWaitTime", "averageWaitTime", reader),
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ResultEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentsAvailable")
    booleanAdapter.toJson(writer, value.agentsAvailable)
    writer.name("averageWaitTime")
    stringAdapter.toJson(writer, value.averageWaitTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResultEntity").append(')')
    }
}
