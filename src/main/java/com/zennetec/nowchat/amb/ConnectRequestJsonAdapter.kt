/*
 * Converts ConnectRequest to and from a JSON object with clientId, connectionType, channel and id,
 * all through one String adapter. fromJson skips unknown keys, rejects explicit nulls and records
 * in a bit mask whether connectionType and channel were read. When both were read it calls the
 * constructor directly. Otherwise it calls a reflected constructor that takes the mask, so the
 * unread ones get their defaults.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ConnectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectRequest>() {
  /**
   * The index of each name here is what selectName returns in fromJson, so the when branches must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "connectionType", "channel",
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  /**
   * Filled on first use and then reused; two threads starting at once may each do the reflection
   * lookup, and one result overwrites the other.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectRequest>? = null

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): ConnectRequest {
    // Each bit cleared marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var clientId: String? = null
    var connectionType: String? = null
    var channel: String? = null
    var pId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientId", reader)
        1 -> {
          connectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType",
              "connectionType", reader)
          // Clears bit 1, the position of connectionType; if channel also clears bit 2, the mask
          // ends at 0xfffffff9.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> pId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
      }
    }
    reader.endObject()
    // Example: JSON with only channel gives -1 and 0xfffffffb = 0xfffffffb, which fails this test,
    // so the reflective path runs with bit 1 still set and connectionType is defaulted.
    if (mask0 == 0xfffffff9.toInt()) {
      return ConnectRequest(
          clientId = clientId ?: throw Util.missingProperty("clientId", "clientId",
              reader),
          connectionType = connectionType as String,
          channel = channel as String,
          id = pId ?: throw Util.missingProperty("id", "id", reader)
      )
    }
    val localConstructor = constructorRef ?: ConnectRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // clientId and id have no default, so a missing one throws before construction; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        connectionType,
        channel,
        pId ?: throw Util.missingProperty("id", "id", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ConnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("connectionType")
    stringAdapter.toJson(writer, value_.connectionType)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectRequest").append(')')
    }
  }
}
