/*
 * Holds a list item with an id, title, ordinal and optional type that can be read from JSON and
 * passed through a Parcel, with equals and hashCode covering all four fields. writeToParcel and
 * the Parcel constructor must keep the same field order: id, ordinal, title, then type. getId
 * exposes paramId for Identifiable.
 */
package com.zennetec.sdk.rest.models.application.report.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.ParcelEnumWriter

internal open class ParamListItem : Parcelable, Identifiable {
  @SerializedName("Id")
  var paramId: String = ""
  @SerializedName("Title")
  var title: String? = ""
  @SerializedName("Ordinal") var ordinal: Int = 0
  @SerializedName("Type") var type: ParamListItem.Type? = null

  enum class Type {
    @SerializedName("None") NONE
  }

  constructor(paramListItem: ParamListItem) {
    this.paramId = paramListItem.paramId
    this.ordinal = paramListItem.ordinal
    this.title = paramListItem.title
    this.type = paramListItem.type
  }

  constructor(id: String, ordinal: Int, title: String) {
    this.paramId = id
    this.ordinal = ordinal
    this.title = title
    this.type = this.type
  }

  /**
   * Leaves ordinal at 0 and type at null, so an item built here is not equal to an otherwise
   * identical item that has a nonzero ordinal.
   */
  internal constructor(id: String, title: String) {
    this.paramId = id
    this.title = title
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ParamListItem) {
      return false
    }

    if (paramId != other.paramId) {
      return false
    }

    if (ordinal != other.ordinal) {
      return false
    }

    if (title != other.title) {
      return false
    }

    return if (type != other.type) false else true
  }

  override fun getId(): String? {
    return paramId
  }

  /**
   * Combines the same four fields as equals, multiplying by 31 at each step and using 0 for a null
   * title or type. For example, with ordinal 2, the hash of paramId is multiplied by 31 and then 2
   * is added.
   */
  override fun hashCode(): Int {
    var result = paramId.hashCode()
    result = 31 * result + ordinal
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(paramId)
    parcel.writeInt(ordinal)
    parcel.writeString(title)
    ParcelEnumWriter.writeEnum(parcel, type)
  }

  internal companion object CREATOR : Parcelable.Creator<ParamListItem> {
    override fun createFromParcel(parcel: Parcel): ParamListItem {
      return ParamListItem(parcel)
    }

    override fun newArray(size: Int): Array<ParamListItem?> {
      return arrayOfNulls(size)
    }
  }

  internal constructor(source: Parcel) {
    paramId = ParcelEnumWriter.readNonNullString(source)
    ordinal = source.readInt()
    title = ParcelEnumWriter.readNonNullString(source)
    // Maps the read string to the Type constant with the same name; a null string, or a name that
    // matches no constant, leaves type null.
    type = source.readString()?.let { value -> ParamListItem.Type.values().find { it.name == value } }
  }
}
