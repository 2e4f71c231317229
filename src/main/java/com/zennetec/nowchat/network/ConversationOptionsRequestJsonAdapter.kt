/*
 * Reads and writes a ConversationOptionsRequest as a JSON object with the keys conversationId,
 * offset, limit and searchText. fromJson gathers each field into a local and records in a bit mask
 * which defaultable fields were present. It then builds the object either with a direct
 * constructor call or with a cached reflective call that lets the class fill in defaults. toJson
 * writes all four keys in a fixed order through the same two shared value adapters.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ConversationOptionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationOptionsRequest>() {
  /**
   * selectName returns a key's index in this list, so this order fixes the branch numbers 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
      "offset", "limit", "searchText")

  /**
   * Serves both conversationId and searchText.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

  /**
   * Serves both offset and limit.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "offset")

  @Volatile
  private var constructorRef: Constructor<ConversationOptionsRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConversationOptionsRequest").append(')') }

  override fun fromJson(reader: JsonReader): ConversationOptionsRequest {
    var conversationId: String? = null
    var offset: Int? = null
    var limit: Int? = 0
    var searchText: String? = null
    // All bits start set, and reading a field clears its bit: 0x4 for limit and 0x8 for
    // searchText. A bit that is still set tells the reflective constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws rather than leaving the field unset; only an absent key
        // reaches the missingProperty checks below.
        0 -> {
          conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
              "conversationId", reader)
        }
        1 -> {
          // Wrap in a local variable before assigning to support smart cast
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            offset = value
          } else {
            throw Util.unexpectedNull("offset", "offset", reader)
          }
        }
        2 -> {
          // Wrap in a local variable before assigning to support smart cast
          val value = intAdapter.fromJson(reader)
          if (value != null) {
            limit = value
          } else {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          searchText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchText", "searchText",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0x4 and 0x8 from -1 gives -13, so this branch runs only when both limit and
    // searchText were read, and the casts never see the placeholder values. If only limit was
    // read, mask0 is -5 and the else branch defaults searchText.
    if (mask0 == -13) {
      return ConversationOptionsRequest(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit as Int,
        searchText = searchText as String
      )
    } else {
      // The synthetic constructor takes the four fields, the mask and a marker. A limit of 0 or a
      // null searchText passed here is ignored whenever that field's mask bit is still set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConversationOptionsRequest> = this.constructorRef ?:
          ConversationOptionsRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit,
        searchText,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationOptionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("searchText")
    stringAdapter.toJson(writer, value_.searchText)
    writer.endObject()
  }
}
