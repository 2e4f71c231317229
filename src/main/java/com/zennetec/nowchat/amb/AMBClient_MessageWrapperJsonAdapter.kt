/*
 * Converts AMBClient.MessageWrapper to and from a JSON object with two required fields,
 * isSubscriptionMessage and message, and hands each value to an adapter taken from the supplied
 * Moshi. Reading matches names against a fixed option list, skips unknown keys and rejects both
 * explicit nulls and absent fields. Writing emits both fields in a fixed order.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AMBClient_MessageWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMBClient.MessageWrapper>() {
  /**
   * selectName returns the position in this list, so isSubscriptionMessage is 0 and message is 1;
   * reordering these strings would swap which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSubscriptionMessage",
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSubscriptionMessage")

  private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): AMBClient.MessageWrapper {
    // These locals stay null until their key is read, which lets the constructor call below tell
    // an absent key from a present one.
    var isSubscriptionMessage: Boolean? = null
    var message: Message? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here with unexpectedNull, while a key that never
        // appears fails later with missingProperty.
        0 -> isSubscriptionMessage = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSubscriptionMessage", "isSubscriptionMessage", reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue consume both halves of the unknown entry, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch simply overwrites its
    // local.
    return AMBClient.MessageWrapper(
        isSubscriptionMessage = isSubscriptionMessage ?: throw
            Util.missingProperty("isSubscriptionMessage", "isSubscriptionMessage", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AMBClient.MessageWrapper?) {
    if (value == null) {
      // Null is refused before any token is written, so the writer is left untouched.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSubscriptionMessage")
    booleanAdapter.toJson(writer, value.isSubscriptionMessage)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the result: 21 characters of prefix, 24 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AMBClient.MessageWrapper").append(')') }
}
