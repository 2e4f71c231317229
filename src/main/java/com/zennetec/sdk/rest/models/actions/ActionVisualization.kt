/*
 * Display options for an action, mapped from JSON by Gson and parcelled as an int flag followed by
 * the title string; the Creator reads the two values back in that order.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionVisualization(
    @SerializedName("WaitUntilDone") var isWaitUntilDone: Boolean = false,
    @SerializedName("Title") var title: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Written as 1 or 0; the reader's != 0 check means any nonzero value counts as true.
            writeInt(if (isWaitUntilDone) 1 else 0)
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<ActionVisualization> {
        override fun createFromParcel(parcel: Parcel): ActionVisualization = parcel.run {
            // The reads follow the write order: the flag first, then the title.
            ActionVisualization(
                isWaitUntilDone = readInt() != 0,
                title = readString()
            )
        }
        override fun newArray(size: Int): Array<ActionVisualization?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionVisualization> = Creator()
    }
}
