/*
 * Defines the only two kinds of cross-instance payload, a push notification and a deep link, each
 * carrying a list of intents and flattened into a Parcel by hand. Each class writes its fields,
 * then the intent count, then each intent. Its CREATOR reads them back in exactly that order, so a
 * field added on one side must be added on the other at the same position.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification

sealed interface CrossInstanceData : Parcelable {

    class PushNotificationData(
        val instanceNickname: String,
        val pushNotification: PushNotification?,
        val intentList: List<Intent>
    ) : Parcelable, CrossInstanceData {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(instanceNickname)
            // pushNotification may be null; writeParcelable writes a null marker for it, and
            // readParcelable returns null when reading it back.
            dest.writeParcelable(pushNotification, flags)
            dest.writeInt(intentList.size)
            for (intent in intentList) {
                dest.writeParcelable(intent, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<PushNotificationData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PushNotificationData {
                // The nickname was written from a non-null String, so the !! holds for parcels
                // produced by writeToParcel.
                val instanceNickname = parcel.readString()!!
                val pushNotification = parcel.readParcelable<PushNotification>(PushNotificationData::class.java.classLoader)
                // The count written before the intents sizes the list and bounds the read loop.
                val size = parcel.readInt()
                val intentList = ArrayList<Intent?>(size)
                for (i in 0 until size) {
                    intentList.add(parcel.readParcelable<Intent>(PushNotificationData::class.java.classLoader))
                }
                return PushNotificationData(instanceNickname, pushNotification, intentList as List<Intent>)
            }

            /**
             * Supplies arrays of the requested size filled with nulls, as the Parcelable framework
             * expects.
             */
            override fun newArray(size: Int): Array<PushNotificationData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DeepLinkData(
        val instanceUrl: String,
        val instanceId: String,
        val instanceNickname: String,
        val intentList: List<Intent>
    ) : Parcelable, CrossInstanceData {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(instanceUrl)
            dest.writeString(instanceId)
            dest.writeString(instanceNickname)
            dest.writeInt(intentList.size)
            for (intent in intentList) {
                dest.writeParcelable(intent, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<DeepLinkData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DeepLinkData {
                val instanceUrl = parcel.readString()!!
                val instanceId = parcel.readString()!!
                val instanceNickname = parcel.readString()!!
                val size = parcel.readInt()
                val intentList = ArrayList<Intent?>(size)
                for (i in 0 until size) {
                    intentList.add(parcel.readParcelable<Intent>(DeepLinkData::class.java.classLoader))
                }
                return DeepLinkData(instanceUrl, instanceId, instanceNickname, intentList as List<Intent>)
            }

            override fun newArray(size: Int): Array<DeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
