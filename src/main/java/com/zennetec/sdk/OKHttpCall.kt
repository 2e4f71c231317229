/*
 * Parcelable holder of a call's headers and body. writeToParcel writes them as two strings in that
 * order, and CREATOR reads them back in the same order. A null string read back fails its non-null
 * assertion.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

open class OKHttpCall(
    private val headers: String,
    private val body: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OKHttpCall> {
            override fun createFromParcel(parcel: Parcel) =
                OKHttpCall(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OKHttpCall>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headers)
        dest.writeString(body)
    }
}
