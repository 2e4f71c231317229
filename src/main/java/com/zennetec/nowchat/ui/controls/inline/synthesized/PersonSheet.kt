/*
 * Models a card showing a person: header, label, image, a list of labelled fields, an optional org
 * chart link and a callback that receives a file URL. Raw field values become typed values through
 * buildFieldValue.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

/**
 * Represents a Synthesized Card which renders a person with profile details.
 */
public data class PersonSheet(
  public val header: String?,
  public val label: String?,
  override val image: String?,
  public val fields: List<Field>?,
  override val citationEnabled: Boolean,
  override val nassStyling: Boolean,
  public val onFileClick: ((url: String?) -> Unit),
  public val orgChart: OrgChart?,
) : Sheet() {


  public data class Field(
    public val id: String?,
    public val label: String?,
    public val value: FieldValue?,
  ) {

  }
  public sealed class FieldValue {

    public data class Text(val text: String) : FieldValue() {

    }

    public data class Files(val files: List<File?>) : FieldValue(){
    }

    public companion object {
      /**
       * Only a list under the id "files" becomes Files. For example, one map and one string give a
       * single File, because non-map entries are dropped. Missing or non-string map keys become
       * null, and any other id or type gives null.
       */
      public fun buildFieldValue(fieldId: String?, value: Any?): FieldValue? = when(value) {
        is String -> Text(value)
        is List<*> -> if (fieldId == "files") Files(value
          .filterIsInstance<Map<*, *>>()
          .map { File(it["name"] as? String, it["link"] as? String, it["icon"] as? String) }) else null
        else -> null
      }
    }
  }

  public data class File(
    public val name: String?,
    public val link: String?,
    public val icon: String?,
  )

  public data class OrgChart(
    val label: String?,
    val url: String?,
  ) {

  }
}
