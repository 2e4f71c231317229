package com.zennetec.nowchat.amb

import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ev.b1_2

import java.lang.reflect.Constructor

import kr.c_2

/**
 * Reads and writes ConnectRequest as a JSON object with the four keys clientId, connectionType,
 * channel and id, all strings.
 */
class ConnectRequestJsonAdapter(moshi: u_2) : i_2<ConnectRequest>() {
  private val options: l_2.a = l_2.a.a("clientId", "connectionType", "channel",
      "id")

  private val stringAdapter: i_2<String> = moshi.f(String::class.java,
      b1_2.e(), "clientId")

  /**
   * Filled lazily on the first read that leaves a default in use; if two threads both look it up,
   * the later write wins, which is harmless because both hold the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectRequest>? = null

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: l_2): ConnectRequest {
    // Each bit cleared marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var clientId: String? = null
    var connectionType: String? = null
    var channel: String? = null
    var pId: String? = null
    reader.k()
    while (reader.o()) {
      // The index follows the order of the names in options, so the when branches must change
      // together with that list.
      when (reader.O(options)) {
        -1 -> {
          reader.a0()
          // An unknown key is skipped together with its value, so extra fields never fail the
          // read.
          reader.c0()
        }
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw c_2.x("clientId",
            "clientId", reader)
        1 -> {
          connectionType = stringAdapter.fromJson(reader) ?: throw c_2.x("connectionType",
              "connectionType", reader)
          // Clearing bit 1 records that connectionType came from the JSON.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channel = stringAdapter.fromJson(reader) ?: throw c_2.x("channel",
              "channel", reader)
          // Clearing bit 2 records that channel came from the JSON; with bit 1 also cleared the
          // mask is 0xfffffff9.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> pId = stringAdapter.fromJson(reader) ?: throw c_2.x("id", "id",
            reader)
      }
    }
    reader.m()
    // When both defaulted fields were read, the plain constructor is enough and reflection is
    // avoided.
    if (mask0 == 0xfffffff9.toInt()) {
      return ConnectRequest(
          clientId = clientId ?: throw c_2.o("clientId", "clientId",
              reader),
          connectionType = connectionType as String,
          channel = channel as String,
          id = pId ?: throw c_2.o("id", "id", reader)
      )
    }
    // The synthetic default constructor takes the four values, the mask and a marker argument; a
    // set bit makes it use the declared default for that parameter.
    val localConstructor = constructorRef ?: ConnectRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        c_2.c).also { constructorRef = it }
    return localConstructor.newInstance(
        clientId ?: throw c_2.o("clientId", "clientId", reader),
        connectionType,
        channel,
        pId ?: throw c_2.o("id", "id", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: r,
      value_: ConnectRequest?) {
    if (value_ == null) {
      // A null request is refused here; nullable values have to go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.l()
    writer.t("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.t("connectionType")
    stringAdapter.toJson(writer, value_.connectionType)
    writer.t("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.t("id")
    stringAdapter.toJson(writer, value_.id)
    writer.p()
  }

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectRequest").append(')')
    }
  }
}
