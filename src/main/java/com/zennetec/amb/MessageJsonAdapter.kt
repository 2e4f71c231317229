/*
 * Converts Message to and from JSON with Moshi; every property is nullable. fromJson reads eight
 * known names through four nullable adapters and skips unknown ones. It also records, in a
 * bitmask, which of subscription, successful and error appeared, because those three have
 * constructor defaults. If all three appeared, the constructor is called directly; otherwise a
 * reflectively found constructor receives the mask and applies the defaults. That constructor is
 * cached in a volatile field, and toJson passes all eight properties in a fixed order.
 */
package com.zennetec.amb

import com.zennetec.nowchat.amb.Advice
import com.zennetec.nowchat.amb.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId",
      "subscription", "successful", "error", "data", "ext", "advice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "channel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "successful")

  /**
   * Shared by data and ext, both read as maps from String keys to values of any type.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "data")

  private val nullableAdviceAdapter: JsonAdapter<Advice?> =
      moshi.adapter<Advice?>(Advice::class.java, emptySet(), "advice")

  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun fromJson(reader: JsonReader): Message {
    // Bits 2, 3 and 4 stand for subscription, successful and error. A bit is cleared whenever its
    // name is read, even when the value is null, so an explicit null replaces the default rather
    // than triggering it.
    var mask0 = -1
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    var successful: Boolean? = null
    var error: String? = null
    var data: Map<String, Any>? = null
    var ext: Map<String, Any>? = null
    var advice: Advice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // channel, clientId, data, ext and advice touch no mask bit; they stay null when absent on
        // both construction paths.
        0 -> channel = nullableStringAdapter.fromJson(reader)
        1 -> clientId = nullableStringAdapter.fromJson(reader)
        2 -> {
          subscription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          successful = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        6 -> ext = nullableMapOfStringAnyAdapter.fromJson(reader)
        7 -> advice = nullableAdviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when bits 2 to 4 were all cleared: -1 and 0xfffffffb, 0xfffffff7 and 0xffffffef
    // gives 0xffffffe3.
    return if (mask0 == 0xffffffe3.toInt()) {
      Message(
          channel = channel,
          clientId = clientId,
          subscription = subscription,
          successful = successful,
          error = error,
          data = data,
          ext = ext,
          advice = advice
      )
    } else {
      // Reached when any of the three was absent. For example, reading subscription and error but
      // not successful leaves mask0 at 0xffffffeb, so successful takes its default. The trailing
      // null fills the marker parameter.
      val localConstructor: Constructor<Message> = this.constructorRef ?:
          Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Map::class.java,
          Map::class.java, Advice::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          channel,
          clientId,
          subscription,
          successful,
          error,
          data,
          ext,
          advice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("subscription")
    nullableStringAdapter.toJson(writer, value_.subscription)
    writer.name("successful")
    nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("ext")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.ext)
    writer.name("advice")
    nullableAdviceAdapter.toJson(writer, value_.advice)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }
}
