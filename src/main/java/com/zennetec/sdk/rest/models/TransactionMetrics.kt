/*
 * Holds one transaction's server-reported timings and counts, each of them optional, and makes
 * them Parcelable. Gson fills the fields by their SerializedName keys. values lists the thirteen
 * fields in the order writeToParcel emits them, and Creator reads them back by position in the
 * same order, so the two must change together.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Server-side timings (milliseconds) and counts reported for one transaction. Every value is
 * nullable, as the server may leave any of them out; writeToParcel and Creator keep one order.
 */
data class TransactionMetrics(
    @SerializedName("ResponseTime") val responseTime: Int?,
    @SerializedName("SqlTime") val sqlTime: Int?,
    @SerializedName("SqlCount") val sqlCount: Int?,
    @SerializedName("BusinessRuleTime") val businessRuleTime: Int?,
    @SerializedName("BusinessRuleCount") val businessRuleCount: Int?,
    @SerializedName("CpuTime") val cpuTime: Int?,
    @SerializedName("AclTime") val aclTime: Int?,
    @SerializedName("SemaphoreWaitTime") val semaphoreWaitTime: Int?,
    @SerializedName("SessionWaitTime") val sessionWaitTime: Int?,
    @SerializedName("TotalWaitTime") val totalWaitTime: Int?,
    @SerializedName("TransactionNumber") val transactionNumber: Int?,
    @SerializedName("TransactionProcessingTime") val transactionProcessingTime: Int?,
    @SerializedName("NetworkTime") val networkTime: Int?
) : Parcelable {

    /**
     * The order here is the parcel layout: the nth entry must be the nth constructor argument that
     * Creator rebuilds.
     */
    private fun values() = listOf(
        responseTime, sqlTime, sqlCount, businessRuleTime, businessRuleCount, cpuTime, aclTime,
        semaphoreWaitTime, sessionWaitTime, totalWaitTime, transactionNumber, transactionProcessingTime,
        networkTime
    )

    override fun describeContents(): Int = 0

    /**
     * Each value is written as a presence flag (0 or 1) followed, when present, by the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        values().forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    class Creator : Parcelable.Creator<TransactionMetrics> {
        override fun createFromParcel(parcel: Parcel): TransactionMetrics {
            // Reads one presence flag and, only when it is nonzero, the int after it. For
            // responseTime 120 and sqlTime null, the parcel starts 1, 120, 0, and the first two
            // calls give 120 and then null.
            fun next(): Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            return TransactionMetrics(
                next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next()
            )
        }

        override fun newArray(size: Int): Array<TransactionMetrics?> = arrayOfNulls(size)
    }

    /**
     * Android looks for a static field named CREATOR; JvmField exposes it as a real static field
     * rather than a companion property.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionMetrics> = Creator()
    }
}
