package com.zennetec.sdk.utils

import android.os.Parcel

/**
 * Parcel helpers for hand-written Parcelables (Java and Kotlin): enums travel by name, strings
 * may be read back as non-null.
 */
object ParcelEnumWriter {

    /** Writes an enum by its name (null for null); read it back with readString() and a name lookup. */
    @JvmStatic
    fun writeEnum(parcel: Parcel, value: Enum<*>?) = parcel.writeString(value?.name)

    /** Same as [writeEnum]. */
    @JvmStatic
    fun write(parcel: Parcel, value: Enum<*>?) = writeEnum(parcel, value)

    /** The next string of the parcel, or "" where null was written. */
    @JvmStatic
    fun readNonNullString(parcel: Parcel): String = parcel.readString() ?: ""

    /** The next string of the parcel (null where null was written). */
    @JvmStatic
    fun readString(parcel: Parcel): String? = parcel.readString()
}
