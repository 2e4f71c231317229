/*
 * Converts WebSearchData to and from a JSON object with the keys sessionId, actionMessage,
 * conversationId and deviceType. The actionMessage key maps to the webSearchActionMessage property
 * and is parsed by the adapter Moshi supplies for WebSearchActionMessage. sessionId and
 * actionMessage are required and conversationId may be null. deviceType has a default in
 * WebSearchData, so fromJson records in a bit mask whether it was read. When deviceType is absent,
 * the object is built through the synthetic defaults constructor, which is looked up by reflection
 * once and then cached.
 */
package com.zennetec.nowchat.network.webSearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class WebSearchDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSearchData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "actionMessage", "conversationId", "deviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * The property name webSearchActionMessage is passed to the error helpers, and the JSON key
   * actionMessage is passed alongside it.
   */
  private val webSearchActionMessageAdapter: JsonAdapter<WebSearchActionMessage> =
      moshi.adapter(WebSearchActionMessage::class.java, emptySet(), "webSearchActionMessage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  /**
   * Volatile makes a constructor found on one thread visible to the others; if two threads race,
   * both do the lookup, which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<WebSearchData>? = null

  override fun fromJson(reader: JsonReader): WebSearchData {
    var sessionId: String? = null
    var webSearchActionMessage: WebSearchActionMessage? = null
    var conversationId: String? = null
    var deviceType: String? = null
    // All bits start set, and bit 3 (value 8) stands for deviceType, the fourth parameter. Reading
    // deviceType clears that bit: -1 and 0xfffffff7 gives 0xfffffff7, which selects the
    // direct-constructor branch.
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
            "sessionId", reader)
        // An explicit null for actionMessage throws instead of being stored.
        1 -> webSearchActionMessage = webSearchActionMessageAdapter.fromJson(reader) ?: throw unexpectedNull("webSearchActionMessage",
            "actionMessage", reader)
        2 -> conversationId = nullableStringAdapter.fromJson(reader)
        3 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceType",
              "deviceType", reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an exact match takes this branch, and it also makes the cast of deviceType to String
    // below non-failing, because the cleared bit means a non-null value was read.
    if (mask2 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebSearchData(
          sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
          webSearchActionMessage = webSearchActionMessage ?: throw missingProperty("webSearchActionMessage", "actionMessage", reader),
          conversationId = conversationId,
          deviceType = deviceType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then we have a new WebSearchData instance.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WebSearchData> = this.constructorRef ?: WebSearchData::class.java.getDeclaredConstructor(String::class.java, WebSearchActionMessage::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask, then a null marker slot. With bit 3
      // still set, the constructor ignores the null deviceType and applies its default.
      return localConstructor.newInstance(
          sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
          webSearchActionMessage ?: throw missingProperty("webSearchActionMessage", "actionMessage", reader),
          conversationId,
          deviceType,
          mask2,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebSearchData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("actionMessage")
    webSearchActionMessageAdapter.toJson(writer, value_.webSearchActionMessage)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WebSearchData").append(')')
    }
}
