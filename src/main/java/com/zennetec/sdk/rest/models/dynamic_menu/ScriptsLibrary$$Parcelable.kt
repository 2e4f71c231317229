package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable

import b70.a_2
import b70.b
import b70.e_2

import org.parceler.ParcelerRuntimeException

class `ScriptsLibrary$$Parcelable`(private val scriptsLibrary: ScriptsLibrary?) : Parcelable,
    e_2<ScriptsLibrary> {
    override fun getParcel(): ScriptsLibrary? {
        return scriptsLibrary
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(scriptsLibrary, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ScriptsLibrary$$Parcelable`?> =
            object : Parcelable.Creator<`ScriptsLibrary$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `ScriptsLibrary$$Parcelable` {
                    return `ScriptsLibrary$$Parcelable`(read(source, a_2()))
                }

                override fun newArray(size: Int): Array<`ScriptsLibrary$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(`object`: ScriptsLibrary?, dest: Parcel, flags: Int, parcelContext: a_2) {
            // A repeated library within one context is written as its id alone.
            val id = parcelContext.c(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            // All three environments share this context, so the same environment instance
            // referenced twice is written once and then referenced by id.
            dest.writeInt(parcelContext.e(`object`))
            `ScriptEnvironment$$Parcelable`.write(
                b.b(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "mobileVeldaVex"),
                dest,
                flags,
                parcelContext
            )
            `ScriptEnvironment$$Parcelable`.write(
                b.b(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "veldaVex"),
                dest,
                flags,
                parcelContext
            )
            `ScriptEnvironment$$Parcelable`.write(
                b.b(ScriptEnvironment::class.java, ScriptsLibrary::class.java, `object`, "mobileUIRules"),
                dest,
                flags,
                parcelContext
            )
        }

        @JvmStatic
        fun read(source: Parcel, parcelContext: a_2): ScriptsLibrary {
            val id = source.readInt()
            // A previously read id returns the shared instance, and a pending id signals a
            // construction loop.
            if (parcelContext.a(id)) {
                if (parcelContext.d(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelContext.b(id) as ScriptsLibrary
            }

            val wrappedObjectToken = parcelContext.g()
            val `object` = ScriptsLibrary()
            // The object is registered early so that nested environments referring back to it
            // resolve to this instance.
            parcelContext.f(wrappedObjectToken, `object`)
            // These are read in the same order as they are written: mobile scripts, client
            // scripts, then UI rules.
            b.c(
                ScriptsLibrary::class.java,
                `object`,
                "mobileVeldaVex",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            b.c(
                ScriptsLibrary::class.java,
                `object`,
                "veldaVex",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            b.c(
                ScriptsLibrary::class.java,
                `object`,
                "mobileUIRules",
                `ScriptEnvironment$$Parcelable`.read(source, parcelContext)
            )
            // The object is stored under its final id for later back-references.
            parcelContext.f(id, `object`)
            return `object`
        }
    }
}
