/*
 * Describes a control with a UI type, an input or output direction, and optional model, metadata,
 * files, progress messages and header texts. Every field except uiType and type has a default.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichControl(
  val uiType: String?,
  val type: Type?,
  val value:String? = null,
  val model: Model? = null,
  val uiMetaData: UIMetadataControl? = null,
  val progressMessages: List<ProgressMessage> = emptyList(),
  val header: String = "",
  val files: List<FileMetadata>? = emptyList(),
  val defaultHeader: String = "",
  val additionalText:String = ""
): ControlType() {

  enum class Type{
    INPUT,
    OUTPUT
  }

}
