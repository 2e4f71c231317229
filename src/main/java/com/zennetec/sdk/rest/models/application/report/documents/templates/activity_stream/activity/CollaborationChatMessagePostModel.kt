/*
 * Holds one collaboration chat message activity, read from JSON through the SerializedName keys
 * and passed between Android components as a Parcel. writeToParcel writes the six fields in
 * declaration order, with an int presence flag before the nullable Boolean and before the payload.
 * CREATOR.createFromParcel reads them back in the same order, so a change on one side must be
 * mirrored on the other.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollaborationChatMessagePostModel(
    @SerializedName("MessageType") val messageType: String?,
    @SerializedName("Edited") val isEdited: Boolean?,
    @SerializedName("Sender") val sender: String?,
    @SerializedName("CollabChatTitle") val collabChatTitle: String?,
    @SerializedName("MessagePayload") val messagePayload: MessagePayloadModel?,
    @SerializedName("CollabChatSysId") val collabChatSysId: String?
) : ActivityModel(), Parcelable {

    companion object CREATOR : Parcelable.Creator<CollaborationChatMessagePostModel> {

        /**
         * Each readInt consumes a flag in write order: for isEdited a leading 0 means null,
         * otherwise a second int holds the value; the payload's flag likewise decides whether
         * MessagePayloadModel's CREATOR reads its inline data.
         */
        override fun createFromParcel(parcel: Parcel) = CollaborationChatMessagePostModel(
            parcel.readString(),
            if(parcel.readInt()==0) null else (parcel.readInt()!=0),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) MessagePayloadModel.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CollaborationChatMessagePostModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageType)
        if(isEdited==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if(isEdited) 1 else 0)
        }
        dest.writeString(sender)
        dest.writeString(collabChatTitle)
        if(messagePayload==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            messagePayload.writeToParcel(dest, flags)
        }
        dest.writeString(collabChatSysId)
    }

}
