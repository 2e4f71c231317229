/*
 * Converts MessageSyncResponse to and from JSON with Moshi, delegating each field to a typed
 * adapter obtained from the Moshi instance at construction. Reading matches names against a
 * prebuilt options table, requires responseTime and leaves messages and lastReadSerialNumber null
 * when absent; writing always emits all three names.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageSyncResponseJsonAdapter(moshi: Moshi) :
  com.squareup.moshi.JsonAdapter<MessageSyncResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "responseTime",
      "messages",
      "lastReadSerialNumber"
	  )

  @OptIn(ExperimentalStdlibApi::class)
  private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "responseTime")

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableListOfMapOfStringAnyAdapter: com.squareup.moshi.JsonAdapter<List<Map<String,
      Any>>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "messages")

  @OptIn(ExperimentalStdlibApi::class)
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
	  emptySet(), "lastReadSerialNumber")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageSyncResponse").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): MessageSyncResponse {
    var responseTime: Long? = null
    var messages: List<Map<String, Any>>? = null
    var lastReadSerialNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options; if a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for responseTime throws here, while a missing responseTime throws at
        // construction below.
        0 -> responseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseTime",
            "responseTime", reader)

        1 -> messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        2 -> lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageSyncResponse(
        responseTime = responseTime ?: throw Util.missingProperty("responseTime", "responseTime",
            reader),
        messages = messages,
        lastReadSerialNumber = lastReadSerialNumber
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MessageSyncResponse?) {
    // Nullable values must go through a nullSafe wrapper of this adapter, which handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseTime")
    longAdapter.toJson(writer, value_.responseTime)
    writer.name("messages")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
    writer.name("lastReadSerialNumber")
    nullableIntAdapter.toJson(writer, value_.lastReadSerialNumber)
    writer.endObject()
  }
}
