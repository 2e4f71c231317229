/*
 * Request side of a call: headers, body and method, parcelled as three strings in that order,
 * which CREATOR reads back the same way. It overrides writeToParcel fully, so the parent's
 * two-string layout is never used for it.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

data class OKHttpRequestCall(
    val headers: String,
    val body: String,
    val method: String) : OKHttpCall(headers, body) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OKHttpRequestCall> {
            override fun createFromParcel(parcel: Parcel) =
                OKHttpRequestCall(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OKHttpRequestCall>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headers)
        dest.writeString(body)
        dest.writeString(method)
    }
}
