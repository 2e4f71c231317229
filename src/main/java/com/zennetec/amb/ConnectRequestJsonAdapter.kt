/*
 * Converts ConnectRequest to and from JSON objects with Moshi. fromJson matches each name against
 * a fixed options table and reads every value through one shared String adapter. It also tracks,
 * in an int bitmask, which of the two defaulted properties appeared, then builds the request
 * either directly or through a reflective constructor that fills in the missing defaults. toJson
 * writes all four properties in a fixed order. The reflective constructor is looked up once and
 * kept in a volatile field for later calls.
 */
package com.zennetec.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class ConnectRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectRequest>() {
  /**
   * selectName returns the index of a name in this table, so cases 0 to 3 in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "connectionType",
      "channel", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "clientId")

  /**
   * Volatile makes a constructor stored by one thread visible to others; concurrent first calls
   * may each do the lookup and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectRequest>? = null

  override fun fromJson(reader: JsonReader): ConnectRequest {
    // Starts with all bits set. Reading connectionType clears bit 1 and reading channel clears bit
    // 2; a bit still set tells the defaulting constructor to use that parameter's default.
    var mask0 = -1
    var clientId: String? = null
    var connectionType: String? = null
    var channel: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "clientId", reader)
        }
        1 -> {
          connectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType",
              "connectionType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // clientId and id have no default and take no mask bit, so they must appear or the build
        // below throws.
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when both bits were cleared: -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9.
    // Both defaulted values were then read, so the casts hold and the plain constructor suffices.
    return if (mask0 == 0xfffffff9.toInt()) {
      ConnectRequest(
          clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
          connectionType = connectionType as String,
          channel = channel as String,
          id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      // Reached when either defaulted name was absent. For example, reading only connectionType
      // leaves mask0 at 0xfffffffb, so the constructor applies channel's default; the trailing
      // null fills the marker parameter.
      val localConstructor: Constructor<ConnectRequest> = this.constructorRef ?:
          ConnectRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
          connectionType,
          channel,
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConnectRequest?) {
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

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectRequest").append(')') }
}
