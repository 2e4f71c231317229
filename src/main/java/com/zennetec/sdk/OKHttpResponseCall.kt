/*
 * Response side of a call: headers, body, a status code and an optional message, parcelled as two
 * strings, an int and a string in that order. The message is read back without the non-null
 * assertion used for headers and body, so it may be null.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

data class OKHttpResponseCall(
    val headers: String,
    val body: String,
    val code: Int,
    val message: String?) : OKHttpCall(headers, body) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OKHttpResponseCall> {
            override fun createFromParcel(parcel: Parcel) = OKHttpResponseCall(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<OKHttpResponseCall>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headers)
        dest.writeString(body)
        dest.writeInt(code)
        dest.writeString(message)
    }
}
