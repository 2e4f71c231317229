package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.i_2
import com.squareup.moshi.l_2
import com.squareup.moshi.r
import com.squareup.moshi.u_2
import com.squareup.moshi.y

import ev.b1_2

import kr.c_2

internal class SetTopActionHandler_UiMetadataJsonAdapter(
  moshi: u_2,
) : i_2<SetTopActionHandler.UiMetadata>() {
  private val options: l_2.a = l_2.a.a("inputControls")

  private val listOfInputControlAdapter: i_2<List<SetTopActionHandler.InputControl>> =
      moshi.f<List<SetTopActionHandler.InputControl>>(y.j(List::class.java,
      SetTopActionHandler.InputControl::class.java), b1_2.e(), "inputControls")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.UiMetadata").append(')') }

  override fun fromJson(reader: l_2): SetTopActionHandler.UiMetadata {
    var inputControls: List<SetTopActionHandler.InputControl>? = null
    reader.k()
    while (reader.o()) {
      when (reader.O(options)) {
        // An explicit JSON null for "inputControls" fails immediately, unlike the nullable fields
        // in the other adapters.
        0 -> inputControls =
            listOfInputControlAdapter.fromJson(reader) ?: throw c_2.x("inputControls",
            "inputControls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.a0()
          reader.c0()
        }
      }
    }
    reader.m()
    // A missing "inputControls" key also fails, so the list is required; an empty array is
    // accepted.
    return SetTopActionHandler.UiMetadata(
        inputControls = inputControls ?: throw c_2.o("inputControls", "inputControls", reader)
    )
  }

  override fun toJson(writer: r, value_: SetTopActionHandler.UiMetadata?) {
    // Null input throws; a null-safe wrapper is needed for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.l()
    writer.t("inputControls")
    listOfInputControlAdapter.toJson(writer, value_.inputControls)
    writer.p()
  }
}
