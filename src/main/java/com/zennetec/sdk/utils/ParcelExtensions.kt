package com.zennetec.sdk.utils

import android.os.Parcel

/** Reads a boolean written by [writeBool]. */
fun Parcel.readBool(): Boolean = readInt() != 0

/** Writes a boolean as an int, 1 for true. */
fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

/** Writes an enum by its name (null for null), to be read back with readString()?.toEnum(). */
fun Parcel.writeEnum(value: Enum<*>?) = writeString(value?.name)

/** Same as [writeEnum]. */
fun Parcel.writeToParcel(value: Enum<*>?) = writeEnum(value)

/** The constant of [T] with this name, or null when there is none. */
inline fun <reified T : Enum<T>> String.toEnum(): T? = enumValues<T>().firstOrNull { it.name == this }
