/*
 * Polling parameters are read from JSON by Gson and are also parcelled by hand so they can travel
 * in Android Parcels. writeToParcel and Creator.createFromParcel must agree on order: the id
 * string comes first, then each nullable Long as a 0/1 presence flag, with the value following
 * only when the flag is 1.
 */
package com.zennetec.sdk.rest.bodies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data for polling.
 *
 * @param pollId Id of the element being polled.
 * @param pollingInterval Time interval (in milliseconds) between 2 polls.
 * @param pollTimeout Maximum time (in milliseconds) for which polling occurs.
 */
data class PollData(
    @SerializedName(Keys.POLL_ID)
    val pollId: String? = null,

    @SerializedName(Keys.POLL_INTERVAL_MILLIS)
    val pollingInterval: Long? = null,

    @SerializedName(Keys.POLL_TIMEOUT_MILLIS)
    val pollTimeout: Long? = null
) : Parcelable {

    private object Keys {
        const val POLL_ID = "PollId"
        const val POLL_INTERVAL_MILLIS = "PollIntervalMillis"
        const val POLL_TIMEOUT_MILLIS = "PollTimeoutMillis"
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Long cannot be written directly, so each one gets an int marker. For example,
     * interval 500 and timeout null write the id, then 1 and 500L, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pollId)
        if (pollingInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pollingInterval)
        }
        if (pollTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pollTimeout)
        }
    }

    class Creator : Parcelable.Creator<PollData> {
        /**
         * Fields are read in the exact order writeToParcel wrote them. A 0 flag yields null
         * without consuming a long, so any change on either side must be mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel): PollData {
            return PollData(
                pollId = parcel.readString(),
                pollingInterval = if (parcel.readInt() == 0) null else parcel.readLong(),
                pollTimeout = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PollData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field of PollData, which Android looks up by that
         * name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PollData> = Creator()
    }
}
