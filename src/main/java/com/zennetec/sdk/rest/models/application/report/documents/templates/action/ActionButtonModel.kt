/*
 * Holds a Gson-mapped action button and passes it between Android components as a Parcelable. The
 * companion CREATOR rebuilds an instance by reading the parcel in exactly the order writeToParcel
 * writes it, so any field that is added, removed or moved must change in both places. Nullable
 * objects, the hidden flag and the style name are preceded by a 0/1 presence int, while plain
 * strings rely on writeString carrying null. ActionModelParceler reads and writes the action, and
 * reading it through actionModel fills in a button context from uiLocation.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ActionModelParceler
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.IconModel
import kotlinx.parcelize.parcelableCreator

data class ActionButtonModel(
    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("Title")
    var title: String? = null,

    @SerializedName("Icon")
    var iconModel: IconModel? = null,

    @SerializedName("Style")
    var style: Style? = null,

    @SerializedName("Action")
    var _actionModel: ActionModel? = null,

    @SerializedName("IsHidden")
    private var isHidden: Boolean? = null,

    @SerializedName("Label")
    val label: String? = null,

    @SerializedName("StyleName", alternate = ["Emphasis"])
    var styleName: StyleName? = null,

    @SerializedName("UILocation")
    var uiLocation: String? = null,

    @SerializedName("BadgeCountId")
    var badgeCountId: String? = null,

) : Parcelable {

    // Attaches a button context built from uiLocation when the action has none yet
    var actionModel
        get() = _actionModel?.also {
            // Only a missing context is filled, so a context already present is kept; the stored
            // action is changed in place, so later reads see the same context.
            if (it.buttonContext == null) {
                _actionModel?.buttonContext = ButtonContext(uiLocation = uiLocation)
            }
        }
        set(value) {
            _actionModel = value
        }

    /**
     * False when there is no action or isEmpty reports true; going through actionModel here also
     * attaches the button context.
     */
    fun hasValidAction(): Boolean = actionModel?.isEmpty() == false
    /**
     * A missing or null IsHidden value counts as not hidden.
     */
    fun isHidden() = isHidden ?: false

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ActionButtonModel> {
        override fun createFromParcel(parcel: Parcel): ActionButtonModel {
            // Each flagged field reads its 0/1 int first and only then the value, e.g. a 0 before
            // the icon leaves iconModel null and the next int read is the style flag.
            return ActionButtonModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<IconModel>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Style.createFromParcel(parcel) else null,
                ActionModelParceler.create(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) StyleName.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionButtonModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Style(
        @SerializedName("BackgroundColor")
        var backgroundColor: String? = null,

        @SerializedName("ForegroundColor")
        var textColor: String? = null,

        @SerializedName("BorderColor")
        var borderColor: String? = null
    ) : Parcelable {
        @Suppress("unused")
        companion object CREATOR : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                return Style(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(backgroundColor)
            dest.writeString(textColor)
            dest.writeString(borderColor)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        if (iconModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iconModel?.writeToParcel(dest, flags)
        }
        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            style?.writeToParcel(dest, flags)
        }
        // Writes the backing field rather than calling the actionModel getter, so parceling does
        // not by itself add a button context.
        with(ActionModelParceler) { _actionModel.write(dest, flags) }
        if (isHidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present value is written as two ints, e.g. false becomes 1 then 0, so the reader
            // can tell false from null.
            dest.writeInt(if (isHidden == true) 1 else 0)
        }
        dest.writeString(label)
        if (styleName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by enum name and restored with valueOf, so renaming a constant breaks reading
            // parcels written under the old name.
            dest.writeString(styleName?.name)
        }
        dest.writeString(uiLocation)
        dest.writeString(badgeCountId)
    }

}
