/*
 * Parcelable record of one HTTP exchange: id, url, an optional request and response, an optional
 * time, and an optional template type. writeToParcel and CREATOR must stay in step. They handle
 * two strings first, then for each optional field an int flag: 1 followed by the field's data, or
 * 0 alone.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

data class OKHttpRecord(
    val id: String,
    val url: String,
    val request: OKHttpRequestCall?,
    val response: OKHttpResponseCall?,
    val time: Long?,
    val templateType: TemplateType?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OKHttpRecord> {
            // Each flag read picks a branch, and a 0 consumes no further data, so the next flag
            // follows directly. The template type travels as its enum name and is restored with
            // valueOf, which throws for a name that TemplateType lacks.
            override fun createFromParcel(parcel: Parcel) = OKHttpRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OKHttpRequestCall.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OKHttpResponseCall.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) TemplateType.valueOf(parcel.readString()!!) else null)
            override fun newArray(size: Int) = arrayOfNulls<OKHttpRecord>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        if (request == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the request inline with no type tag, so reading must know its class; here
            // that comes from OKHttpRequestCall.CREATOR.
            request.writeToParcel(dest, flags)
        }

        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline in the same way, so the read side must use
            // OKHttpResponseCall.CREATOR.
            response.writeToParcel(dest, flags)
        }

        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(time)
        }

        if (templateType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(templateType.name)
        }
    }
}
