/*
 * Holds a pair of strings that can be written to a Parcel and sorted. The Parcel constructor reads
 * first and then second, which is the same order writeToParcel writes them. Equality and hashing
 * ignore case on first but compare second exactly, so ("Key","v") equals ("KEY","v") and both give
 * the same hash.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.ParcelEnumWriter
import java.util.Locale

class Pair(first: String, second: String) :
    Parcelable, Comparable<Pair> {
    var first: String? = first
        private set
    var second: String? = second
        private set

    companion object CREATOR : Parcelable.Creator<Pair> {
        override fun createFromParcel(parcel: Parcel): Pair {
            return Pair(parcel)
        }

        override fun newArray(size: Int): Array<Pair?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Starts with empty strings and then overwrites both fields from the parcel, so the reads must
     * stay in the order first, then second.
     */
    constructor(source: Parcel) : this("", "") {
        first = ParcelEnumWriter.readString(source)
        second = ParcelEnumWriter.readString(source)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val pair = other as Pair
        return (
                (first?.lowercase(Locale.ROOT) == pair.first?.lowercase(Locale.ROOT))
                        && (second == pair.second))
    } // equals

    override fun hashCode(): Int {
        // Lowercases first the same way equals does, so equal pairs get equal hashes; a null field
        // adds 0.
        var result: Int = first?.lowercase(Locale.ROOT)?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    } // hashCode

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun toString(): String {
        return "($first, $second)"
    }

    /**
     * Orders by first only, ignoring case, and treats a null other.first as the empty string;
     * second plays no part, so ("a","x") compares as 0 against ("a","y").
     */
    override fun compareTo(other: Pair): Int {
        return first?.lowercase()?.compareTo(other.first?.lowercase() ?: "")!!
    }
} // class Pair
