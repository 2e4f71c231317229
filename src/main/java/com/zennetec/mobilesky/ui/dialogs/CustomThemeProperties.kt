/*
 * Holds optional positive and negative button text colours and writes them to a Parcel by hand.
 * Each value is stored as a flag int, 0 for null, or 1 followed by the colour, so (null, 5) writes
 * 0, 1, 5; ParcelCreator reads the same pairs back in the same order.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

data class CustomThemeProperties (
        @get:JvmName("positiveButtonTextColour")
        val positiveButtonTextColour: Int? = null,
        @get:JvmName("negativeButtonTextColour")
        val negativeButtonTextColour: Int? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomThemeProperties> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (positiveButtonTextColour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positiveButtonTextColour)
        }
        if (negativeButtonTextColour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(negativeButtonTextColour)
        }
    }

    class ParcelCreator : Parcelable.Creator<CustomThemeProperties> {
        /**
         * Arguments are evaluated left to right, so the first flag/value pair becomes the positive
         * colour; this order must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = CustomThemeProperties(
                if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<CustomThemeProperties?> {
            return arrayOfNulls(size)
        }
    }
}
