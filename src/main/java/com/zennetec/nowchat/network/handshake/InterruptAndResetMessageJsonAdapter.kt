/*
 * Converts InterruptAndResetMessage to and from a JSON object with its six fields. Reading fills a
 * local for each recognised name, skips unknown names and records in a bitmask which fields
 * appeared. When all six appeared the primary constructor is called; otherwise Kotlin's defaults
 * constructor, looked up by reflection and cached, fills in the absent ones. Writing names every
 * field in declaration order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InterruptAndResetMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InterruptAndResetMessage>() {
  /**
   * Indices returned by selectName match the branches in fromJson: 0 is sessionId through 5 is
   * richControl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "conversationId", "messageId", "direction", "sendTime", "richControl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sendTime")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "richControl")

  /**
   * Cached reflective lookup; Volatile makes a found constructor visible to other threads, and a
   * race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InterruptAndResetMessage>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(InterruptAndResetMessage)"

  public override fun fromJson(reader: JsonReader): InterruptAndResetMessage {
    var sessionId: String? = null
    var conversationId: String? = null
    var messageId: String? = null
    var direction: String? = null
    // A non-null placeholder for the primitive parameter; when sendTime is absent its mask bit
    // stays set and the constructor uses the default instead.
    var sendTime: Long? = 0L
    var richControl: Map<String, Any>? = null
    // Starts with every bit set; bit i is cleared when field i is read, and set bits tell the
    // defaults constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null for a non-null property fails with a JsonDataException naming the field
          // instead of yielding null.
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime", "sendTime",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Clearing the six low bits of -1 gives 0xffffffc0. Example: JSON with only sessionId and
    // messageId leaves mask0 at 0xfffffffa, so this test fails and conversationId, direction,
    // sendTime and richControl take their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InterruptAndResetMessage(
          sessionId = sessionId,
          conversationId = conversationId,
          messageId = messageId as String,
          direction = direction as String,
          sendTime = sendTime as Long,
          richControl = richControl
      )
    }
    // The parameter list mirrors the primary constructor plus the int mask and marker that Kotlin
    // adds to its defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<InterruptAndResetMessage> =
        this.constructorRef ?:
        InterruptAndResetMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        MutableMap::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        sessionId,
        conversationId,
        messageId,
        direction,
        sendTime,
        richControl,
        mask0,
        null // Constructor markers
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InterruptAndResetMessage?) {
    if (value_ == null) {
      // Null messages are rejected; callers that need null support wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("sendTime")
    longAdapter.toJson(writer, value_.sendTime)
    writer.name("richControl")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.richControl)
    writer.endObject()
  }
}
