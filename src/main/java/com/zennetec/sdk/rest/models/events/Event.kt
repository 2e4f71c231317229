/*
 * Wraps an optional EventType that Gson reads from the Type key, and parcels it by hand as a
 * presence flag followed by the enum constant name.
 */
package com.zennetec.sdk.rest.models.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents a platform event of a given [EventType].
 *
 * Supported event types include login and button click interactions.
 *
 * @see EventResult
 */
data class Event(
    @SerializedName("Type")
    val eventType: EventType?,
) : Parcelable {
    /**
     * Each backendName is the same as its constant's name here, but parceling ignores it.
     */
    enum class EventType(
        val backendName: String,
    ) {
        OnButtonClick("OnButtonClick"),
        OnLogin("OnLogin"),
    }

    override fun describeContents(): Int  = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // OnLogin is written as 1 then "OnLogin", and a null type is written as just 0.
        eventType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            val hasEventType = parcel.readInt() != 0
            val eventType =
                if (hasEventType) {
                    // valueOf matches the constant name, not backendName, and throws if no
                    // constant has that name.
                    EventType.valueOf(parcel.readString()!!)
                } else {
                    null
                }

            return Event(eventType)
        }

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
