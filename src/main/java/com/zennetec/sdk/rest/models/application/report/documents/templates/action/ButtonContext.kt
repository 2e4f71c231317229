/*
 * Carries a UI location string, mapped from the UILocation JSON key, which ActionButtonModel fills
 * from its own uiLocation when an action has no context. Parceling writes and reads that single
 * nullable string, so createFromParcel and writeToParcel must stay in step.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonContext(
    @SerializedName("UILocation")
    var uiLocation: String? = null,

    ) : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ButtonContext> {
        override fun createFromParcel(parcel: Parcel): ButtonContext {
            return ButtonContext(parcel.readString())
        }

        override fun newArray(size: Int): Array<ButtonContext?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uiLocation)
    }

}
