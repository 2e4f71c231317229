/*
 * Flattens a ScriptsLibrary into a Parcel by passing each of its three ScriptEnvironment fields to
 * the ScriptEnvironment$$Parcelable companion, all through one shared IdentityCollection, and
 * rebuilds it the same way. Because the context is shared, if two fields hold the same
 * ScriptEnvironment instance, the second is written as a key only and reads back as that same
 * instance. The fields are written and read in the fixed order mobileVeldaVex, veldaVex,
 * mobileUIRules, so adding or reordering a field needs matching changes on both sides.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

class `ScriptsLibrary$$Parcelable`(private val scriptsLibrary: ScriptsLibrary?) : Parcelable,
    ParcelWrapper<ScriptsLibrary> {
    override fun getParcel(): ScriptsLibrary? {
        return scriptsLibrary
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity context, so keys never carry over between
        // parcels.
        write(scriptsLibrary, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ScriptsLibrary$$Parcelable`?> =
            object : Parcelable.Creator<`ScriptsLibrary$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `ScriptsLibrary$$Parcelable` {
                    return `ScriptsLibrary$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ScriptsLibrary$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(`object`: ScriptsLibrary?, dest: Parcel, flags: Int, parcelContext: IdentityCollection) {
            // Returns early with just the key when this library was already written in the current
            // context.
            val id = parcelContext.getKey(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            dest.writeInt(parcelContext.put(`object`))
            // Passing flags and parcelContext on keeps the nested environments in the same key
            // space as this object.
            `ScriptEnvironment$$Parcelable`.write(
                InjectionUtil.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "mobileVeldaVex"),
                dest,
                flags,
                parcelContext
            )
            `ScriptEnvironment$$Parcelable`.write(
                InjectionUtil.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "veldaVex"),
                dest,
                flags,
                parcelContext
            )
            `ScriptEnvironment$$Parcelable`.write(
                InjectionUtil.getField(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "mobileUIRules"),
                dest,
                flags,
                parcelContext
            )
        }

        @JvmStatic
        fun read(source: Parcel, parcelContext: IdentityCollection): ScriptsLibrary {
            val id = source.readInt()
            // A reserved key signals a loop while the object is still being built, and a completed
            // key returns the library built earlier.
            if (parcelContext.containsKey(id)) {
                if (parcelContext.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelContext.get(id) as ScriptsLibrary
            }

            // Reserving before the nested reads keeps this object's key ahead of the three
            // environments, matching the writer.
            val wrappedObjectToken = parcelContext.reserve()
            val `object` = ScriptsLibrary()
            parcelContext.put(wrappedObjectToken, `object`)
            InjectionUtil.setField(
                ScriptsLibrary::class.java,
                `object`,
                "mobileVeldaVex",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            InjectionUtil.setField(
                ScriptsLibrary::class.java,
                `object`,
                "veldaVex",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            InjectionUtil.setField(
                ScriptsLibrary::class.java,
                `object`,
                "mobileUIRules",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            // Also stores the finished object under the key read from the parcel.
            parcelContext.put(id, `object`)
            return `object`
        }
    }
}
