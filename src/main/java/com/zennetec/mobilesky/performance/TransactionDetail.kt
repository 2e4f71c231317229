/*
 * Carries one measured transaction (its path, duration, a web-transaction flag, and an optional id
 * and details) so it can pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.zennetec.mobilesky.performance

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.TransactionInformation

data class TransactionDetail(
    val path: String,
    val duration: Long,
    val isWebTransaction: Boolean = false,
    val transactionId: String? = null,
    var transactionInformation: TransactionInformation? = null
) : Parcelable {

    /**
     * Unlike the generated copy, passes transactionInformation through deepCopy instead of sharing
     * the reference.
     */
    fun copy(): TransactionDetail {
        return TransactionDetail(
            this.path,
            this.duration,
            this.isWebTransaction,
            this.transactionId,
            this.transactionInformation?.deepCopy()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(duration)
        // The boolean is stored as an int, 1 or 0.
        dest.writeInt(if (isWebTransaction) 1 else 0)
        dest.writeString(transactionId)
        dest.writeParcelable(transactionInformation, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetail> {
        override fun createFromParcel(parcel: Parcel): TransactionDetail {
            // Reads fields in writeToParcel order. A null path fails the non-null assertion and
            // throws.
            return TransactionDetail(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0, // readInt() returns 0 for false, 1 for true
                parcel.readString(),
                parcel.readParcelable(TransactionDetail::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TransactionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
