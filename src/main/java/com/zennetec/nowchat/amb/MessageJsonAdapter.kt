/*
 * Converts Message objects to and from JSON objects with the keys channel, clientId, subscription,
 * successful, error, data, ext and advice. Reading fills one local per key, then builds the
 * Message either by a direct constructor call or by reflection on a constructor that takes an
 * extra int mask and a marker. The mask tracks which of subscription, successful and error
 * appeared in the input. The reflective constructor is looked up once and cached for later reads.
 * Writing emits every key in a fixed order.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

public class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
  /**
   * Positions in this list are the numbers selectName returns, so the order must match the when
   * branches in fromJson (channel is 0, advice is 7).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId",
      "subscription", "successful", "error", "data", "ext", "advice")

  /**
   * One adapter is shared by channel, clientId, subscription and error. It reads and writes JSON
   * null as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "successful")

  /**
   * The data and ext fields share this adapter. The values are typed Any, so nested JSON comes
   * back as whatever Moshi's standard Object adapter builds.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  private val nullableAdviceAdapter: JsonAdapter<Advice?> = moshi.adapter(Advice::class.java,
      emptySet(), "advice")

  /**
   * Starts null and is filled on the first read that needs the reflective path. Volatile lets
   * other threads see the cached value; two threads may each look it up once, which only repeats
   * the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  /**
   * A key that appears twice keeps its last value. Keys not in the options list are skipped, value
   * included.
   */
  override fun fromJson(reader: JsonReader): Message {
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    var successful: Boolean? = null
    var error: String? = null
    var data: Map<String, Any>? = null
    var ext: Map<String, Any>? = null
    var advice: Advice? = null
    // All 32 bits start set; reading subscription, successful or error clears bit 2, 3 or 4, and a
    // key counts as read even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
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
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so the direct call happens only when all
    // three keys were present. For example, reading subscription and successful but not error
    // leaves 0xffffffef and takes the reflective path.
    if (mask0 == 0xffffffe3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Message(
        channel = channel,
        clientId = clientId,
        subscription = subscription,
        successful = successful,
        error = error,
        data = data,
        ext = ext,
        advice = advice
      )
    }
    // Not every defaulted property was read; the synthetic constructor fills in the rest from the mask
    val localConstructor: Constructor<Message> = this.constructorRef ?:
        Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java, Map::class.java, Map::class.java, Advice::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed with its bits still set for keys that were absent, and null fills the
    // marker parameter.
    return localConstructor.newInstance(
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

  /**
   * A null property is still handed to its adapter; whether a null value then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("subscription")
    nullableStringAdapter.toJson(writer, value.subscription)
    writer.name("successful")
    nullableBooleanAdapter.toJson(writer, value.successful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value.data)
    writer.name("ext")
    nullableMapOfStringAnyAdapter.toJson(writer, value.ext)
    writer.name("advice")
    nullableAdviceAdapter.toJson(writer, value.advice)
    writer.endObject()
  }
}
