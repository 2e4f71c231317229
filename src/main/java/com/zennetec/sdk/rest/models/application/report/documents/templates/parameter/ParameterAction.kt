/*
 * Models an action attached to a parameter, read from JSON by Gson and passed between Android
 * components as a Parcelable. It keeps the server value and a locally editable copy apart, and
 * localValue fills the copy from the server value on first use. writeToParcel and CREATOR work as
 * a pair: each nullable nested object is preceded by an int presence flag, the attachments list by
 * a flag and a count, and the local-value flag comes last.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.parcelableCreator

data class ParameterAction(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Icon")
    val iconModel: IconModel? = null,
    @SerializedName("Value")
    private var _value: String? = null,
    private var _localValue: String? = _value,
    @SerializedName("Attributes")
    val attributes: ParameterActionAttributes? = null,
    @SerializedName("Attachments")
    val attachments: List<AttachmentsData>? = null,
    @SerializedName("Button")
    val buttonModel: ActionButtonModel? = null,
    @SerializedName("Type")
    val type: String? = "InputSource",
) : Parcelable {

    // Value as received from the server
    var remoteCommentValue: String? = null
        get() = _value

    /**
     * Stays false until localValue is first read or assigned; while it is false, any _localValue
     * given at construction has no effect yet.
     */
    private var localValueSet = false

    /** Return local value if it has been set, otherwise return server set value
     */
    var localValue: String?
        get() {
            // The first read copies the server value over _localValue, so a local value passed to
            // the constructor is replaced unless this flag is already true; e.g. with _value "A",
            // _localValue "B" and no earlier access, the getter returns "A".
            if (localValueSet == false) {
                this._localValue = this._value
                localValueSet = true
            }
            return this._localValue
        }
        set(value) {
            // Assigning marks the value as set, so later reads return it even when _value differs;
            // e.g. set "B" while _value is "A" and every read gives "B".
            this._localValue = value
            localValueSet = true
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(label)
        // A 0 or 1 presence flag tells CREATOR whether to call the nested creator; attributes and
        // buttonModel use the same pattern.
        dest.writeInt(if (iconModel == null) 0 else 1)
        iconModel?.writeToParcel(dest, flags)
        dest.writeString(_value)
        dest.writeString(_localValue)
        dest.writeInt(if (attributes == null) 0 else 1)
        attributes?.writeToParcel(dest, flags)

        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the flag, so an empty list writes 1 then 0 and reads back as an
            // empty list rather than null.
            dest.writeInt(attachments.size)
            attachments.forEach { action ->
                action.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (buttonModel == null) 0 else 1)
        buttonModel?.writeToParcel(dest, flags)
        dest.writeString(type)
        // Restoring this flag keeps a locally edited value from being overwritten by the server
        // value on the first read after unparcelling.
        dest.writeInt(if (localValueSet) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParameterAction> = object : Parcelable.Creator<ParameterAction> {
            // Fields are read in exactly the order writeToParcel writes them; localValueSet is
            // parcelled last and restored after construction.
            override fun createFromParcel(parcel: Parcel) = ParameterAction(
                id = parcel.readString(),
                name = parcel.readString(),
                label = parcel.readString(),
                iconModel = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<IconModel>().createFromParcel(parcel)
                },
                _value = parcel.readString(),
                _localValue = parcel.readString(),
                attributes = if (parcel.readInt() == 0) {
                    null
                } else {
                    ParameterActionAttributes.CREATOR.createFromParcel(parcel)
                },
                attachments = if (parcel.readInt() == 0) null else ArrayList<AttachmentsData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(AttachmentsData.CREATOR.createFromParcel(parcel))
                    }
                },
                buttonModel = if (parcel.readInt() == 0) null else ActionButtonModel.CREATOR.createFromParcel(parcel),
                type = parcel.readString()
            ).apply { localValueSet = parcel.readInt() == 1 }

            override fun newArray(size: Int): Array<ParameterAction?> = arrayOfNulls(size)
        }
    }
}
