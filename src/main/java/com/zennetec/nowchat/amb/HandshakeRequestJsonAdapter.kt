package com.zennetec.nowchat.amb

import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2
import com.squareup.moshi.y

import ev.b1_2

import kr.c_2

/**
 * Reads and writes HandshakeRequest; every key is optional on input, and each one present must
 * hold a non-null value.
 */
class HandshakeRequestJsonAdapter(moshi: u_2) : i_2<HandshakeRequest>() {
  private val options: l_2.a = l_2.a.a("channel", "supportedConnectionTypes",
      "version")

  private val stringAdapter: i_2<String> = moshi.f(String::class.java,
      b1_2.e(), "channel")

  /**
   * The array adapter is looked up through y.b, so supportedConnectionTypes is read and written as
   * a JSON array of strings.
   */
  private val arrayOfStringAdapter: i_2<Array<String>> = moshi.f(y.b(String::class.java),
      b1_2.e(), "supportedConnectionTypes")

  @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: l_2): HandshakeRequest {
    var channel: String? = null
    var supportedConnectionTypes: Array<String>? = null
    var version: String? = null
    reader.k()
    while (reader.o()) {
      when (reader.O(options)) {
        -1 -> {
          reader.a0()
          reader.c0()
        }
        0 -> channel = stringAdapter.fromJson(reader) ?: throw c_2.x("channel",
            "channel", reader)
        1 -> supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader) ?: throw c_2.x("supportedConnectionTypes",
            "supportedConnectionTypes", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw c_2.x("version",
            "version", reader)
      }
    }
    reader.m()
    // The object is built with its no-argument constructor, and only the keys that were present
    // replace its property defaults.
    return HandshakeRequest().apply {
      this.channel = channel ?: this.channel
      this.supportedConnectionTypes = supportedConnectionTypes ?: this.supportedConnectionTypes
      this.version = version ?: this.version
    }
  }

  override fun toJson(writer: r,
      value_: HandshakeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.l()
    writer.t("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.t("supportedConnectionTypes")
    // The array is always written, even when it still holds the default from construction.
    arrayOfStringAdapter.toJson(writer, value_.supportedConnectionTypes)
    writer.t("version")
    stringAdapter.toJson(writer, value_.version)
    writer.p()
  }

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')')
    }
  }
}
