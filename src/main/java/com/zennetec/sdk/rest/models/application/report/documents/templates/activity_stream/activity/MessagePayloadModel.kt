/*
 * Holds a chat message's text and optional attachments and flattens them into a Parcel. The string
 * goes first, then a presence flag, the list size and each attachment through writeValue; CREATOR
 * reads them back in exactly that sequence.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessagePayloadModel(
    @SerializedName("Message") val message: String?,
    @SerializedName("Attachments") val attachments: List<AttachmentActivityModel>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MessagePayloadModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = MessagePayloadModel(
            parcel.readString(),
            attachments = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    // readValue rebuilds each element from the type tag that writeValue stored,
                    // using this class's loader; the list is then cast with no per-element type
                    // check.
                    list.add(parcel.readValue(MessagePayloadModel::class.java.classLoader))
                }
                list as List<AttachmentActivityModel>
            }
        )

        override fun newArray(size: Int): Array<MessagePayloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        if(attachments==null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The reader needs the size because it loops exactly that many times.
            dest.writeInt(attachments.size)
            attachments.forEach {
                dest.writeValue(it)
            }
        }
    }
}
