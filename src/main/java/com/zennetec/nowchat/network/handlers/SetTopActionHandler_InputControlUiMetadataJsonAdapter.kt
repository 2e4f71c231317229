package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2
import com.squareup.moshi.y

import ev.b1_2

internal class SetTopActionHandler_InputControlUiMetadataJsonAdapter(
  moshi: u_2,
) : i_2<SetTopActionHandler.InputControlUiMetadata>() {
  /**
   * The single listed name is matched by index 0 in the when below.
   */
  private val options: l_2.a = l_2.a.a("options")

  private val nullableListOfTopButtonConfigAdapter:
      i_2<List<TopButtonConfig>?> =
      moshi.f<List<TopButtonConfig>?>(y.j(List::class.java, TopButtonConfig::class.java),
      b1_2.e(), "options")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControlUiMetadata").append(')')
      }

  override fun fromJson(reader: l_2): SetTopActionHandler.InputControlUiMetadata {
    var options: List<TopButtonConfig>? = null
    reader.k()
    while (reader.o()) {
      when (reader.O(this.options)) {
        // An explicit null or missing "options" leaves the list null rather than empty.
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.a0()
          // Unknown names and their values are skipped so newer server fields don't break parsing.
          reader.c0()
        }
      }
    }
    reader.m()
    // The result may carry a null options list; callers must handle that case.
    return SetTopActionHandler.InputControlUiMetadata(
        options = options,
    )
  }

  override
      fun toJson(writer: r, value_: SetTopActionHandler.InputControlUiMetadata?) {
    // Null input throws; use a null-safe wrapper to write a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.l()
    writer.t("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
    writer.p()
  }
}
