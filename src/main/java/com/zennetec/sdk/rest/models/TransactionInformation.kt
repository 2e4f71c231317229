/*
 * Holds a transaction id and its optional metrics, read from JSON by Gson and passed between
 * Android components as a Parcel. writeToParcel writes the id, then a 0/1 flag, then the metrics
 * only when the flag is 1. Creator reads the values back in that same order, so the flag decides
 * whether a metrics object is read at all.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionInformation(
    @SerializedName("TransactionId") val transactionId: String?,
    @SerializedName("Metrics") val transactionMetrics: TransactionMetrics?
) : Parcelable {

    /**
     * The id string is shared with this instance, but the metrics are replaced by their own
     * copy(); null metrics stay null.
     */
    fun deepCopy() = TransactionInformation(
        transactionId = transactionId,
        transactionMetrics = transactionMetrics?.copy()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(transactionId)
            // This uses plain let rather than ?.let so that the null case still reaches the branch
            // that writes the 0 flag.
            transactionMetrics.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<TransactionInformation> {
        override fun createFromParcel(parcel: Parcel): TransactionInformation = parcel.run {
            // The reads must match the write order: the id first, then the flag, which gates the
            // metrics.
            TransactionInformation(
                transactionId = readString(),
                transactionMetrics = readInt().run { if (this == 0) null else TransactionMetrics.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TransactionInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInformation> = Creator()
    }
}
