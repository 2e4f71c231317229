package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ev.b1_2

internal class SetTopActionHandler_InputControlJsonAdapter(
  moshi: u_2,
) : i_2<SetTopActionHandler.InputControl>() {
  /**
   * Positions in this list are the indexes the name match below returns, so field order must match
   * the when branches.
   */
  private val options: l_2.a = l_2.a.a("uiType", "uiMetadata")

  private val nullableStringAdapter: i_2<String?> = moshi.f<String?>(String::class.java,
      b1_2.e(), "uiType")

  private val nullableInputControlUiMetadataAdapter:
      i_2<SetTopActionHandler.InputControlUiMetadata?> =
      moshi.f<SetTopActionHandler.InputControlUiMetadata?>(SetTopActionHandler.InputControlUiMetadata::class.java,
      b1_2.e(), "uiMetadata")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControl").append(')') }

  override fun fromJson(reader: l_2): SetTopActionHandler.InputControl {
    var uiType: String? = null
    var uiMetadata: SetTopActionHandler.InputControlUiMetadata? = null
    reader.k()
    while (reader.o()) {
      // A name that isn't listed gives -1; its name and value are skipped, so unknown fields never
      // fail the read.
      when (reader.O(options)) {
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.a0()
          reader.c0()
        }
      }
    }
    reader.m()
    // Both fields stay null when absent or explicitly null in the JSON; neither is required.
    return SetTopActionHandler.InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata,
    )
  }

  override fun toJson(writer: r, value_: SetTopActionHandler.InputControl?) {
    // A null value throws here; writing a nullable value needs a null-safe wrapper around this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, including when their values are null.
    writer.l()
    writer.t("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.t("uiMetadata")
    nullableInputControlUiMetadataAdapter.toJson(writer, value_.uiMetadata)
    writer.p()
  }
}
