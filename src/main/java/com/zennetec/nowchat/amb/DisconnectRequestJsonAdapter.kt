package com.zennetec.nowchat.amb

import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ev.b1_2

import kr.c_2

class DisconnectRequestJsonAdapter(moshi: u_2) : i_2<DisconnectRequest>() {
  private val options: l_2.a = l_2.a.a("clientId", "channel")

  private val stringAdapter: i_2<String> = moshi.f(String::class.java,
      b1_2.e(), "clientId")

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: l_2): DisconnectRequest {
    var clientId: String? = null
    var channel: String? = null
    reader.k()
    while (reader.o()) {
      when (reader.O(options)) {
        -1 -> {
          reader.a0()
          reader.c0()
        }
        // A JSON null for a present key throws rather than being treated as absent.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw c_2.x("clientId",
            "clientId", reader)
        1 -> channel = stringAdapter.fromJson(reader) ?: throw c_2.x("channel",
            "channel", reader)
      }
    }
    // Both keys are optional in the JSON, but clientId is required and a missing one throws.
    reader.m()
    return DisconnectRequest(
        clientId = clientId ?: throw c_2.o("clientId", "clientId",
            reader)
    ).apply {
      // A missing channel keeps the property default instead of overwriting it with null.
      this.channel = channel ?: this.channel
    }
  }

  override fun toJson(writer: r,
      value_: DisconnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.l()
    writer.t("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.t("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.p()
  }

  override fun toString(): String {
    return buildString(39) {
      append("GeneratedJsonAdapter(").append("DisconnectRequest").append(')')
    }
  }
}
