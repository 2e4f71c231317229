/*
 * Location tracking options, mapped from JSON by Gson and passed through Android Parcels. Enum
 * values are parcelled by name and restored with valueOf. The nullable duration and accuracy are
 * each preceded by a 0/1 presence flag, and the Creator reads every value back in write order.
 * Accuracy can later be turned into a LocationRequest priority through Accuracy.toPriority.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A model class that defines the location tracking options.
 */
data class LocationTracking(
    @SerializedName("TrackingAction") var trackingAction: TrackingAction,

    /**
     * Minimum distance between location updates.
     */
    @SerializedName("Proximity") var proximity: Int = 500,

    /**
     * Interval between location updates.
     */
    @SerializedName("Frequency") var frequency: Int = 5,

    /**
     * Location tracking duration.
     */
    @SerializedName("Duration") var duration: Int?,

    /**
     * Location accuracy.
     */
    @SerializedName("Accuracy") var accuracy: Accuracy?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The enum is written by its constant name, so reading needs the same constant names,
            // because valueOf throws for an unknown name.
            writeString(trackingAction.name)
            writeInt(proximity)
            writeInt(frequency)
            // A duration of 30 is written as 1, 30, while null is written as the single 0.
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration!!)
            }
            if (accuracy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Accuracy is written by name after its flag, just as trackingAction is.
                writeString(accuracy!!.name)
            }
        }
    }

    class Creator : Parcelable.Creator<LocationTracking> {

        override fun createFromParcel(parcel: Parcel): LocationTracking = parcel.run {
            // A null trackingAction string fails at !! with an exception rather than being read as
            // a default.
            LocationTracking(
                trackingAction = TrackingAction.valueOf(readString()!!),
                proximity = readInt(),
                frequency = readInt(),
                duration = readInt().run { if (this == 0) null else readInt() },
                accuracy = readInt().run { if (this == 0) null else Accuracy.valueOf(readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<LocationTracking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationTracking> = Creator()
    }
}
