/*
 * Flattens a ScriptEnvironment into an Android Parcel and rebuilds it, reading and writing its
 * fields by name through InjectionUtil. The wrapper gives write and read a fresh
 * IdentityCollection for each top-level parcel. The companion functions can also take a shared
 * one, so an owner such as ScriptsLibrary writes a repeated instance only once. Fields go out in
 * the order scriptVariables, scripts, version, and read must consume them in exactly that order.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import com.google.gson.JsonElement
import com.zennetec.sdk.utils.JsonElementParcelAdapter

import org.parceler.ParcelerRuntimeException

class `ScriptEnvironment$$Parcelable`(private val scriptEnvironment: ScriptEnvironment?) : Parcelable,
    ParcelWrapper<ScriptEnvironment> {
    override fun getParcel(): ScriptEnvironment? {
        return scriptEnvironment
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(scriptEnvironment, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ScriptEnvironment$$Parcelable`?> =
            object : Parcelable.Creator<`ScriptEnvironment$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `ScriptEnvironment$$Parcelable` {
                    return `ScriptEnvironment$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ScriptEnvironment$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(`object`: ScriptEnvironment?, dest: Parcel, flags: Int, parcelContext: IdentityCollection) {
            // A key other than -1 means this instance was already written into this parcel, so
            // only its key is emitted and the reader resolves it to the same object.
            val id = parcelContext.getKey(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            dest.writeInt(parcelContext.put(`object`))
            JsonElementParcelAdapter().writeElement(
                InjectionUtil.getField(JsonElement::class.java, ScriptEnvironment::class.java, `object`, "scriptVariables"),
                dest
            )
            // The list is framed by its size, with -1 marking null: ["a", "b"] becomes 2, "a",
            // "b", and an empty list becomes just 0.
            val scriptsList = InjectionUtil.getField(InjectionUtil.GenericType<List<String?>>(), ScriptEnvironment::class.java, `object`, "scripts")
            if (scriptsList == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(scriptsList.size)
                for (s in scriptsList) {
                    dest.writeString(s)
                }
            }
            dest.writeString(InjectionUtil.getField(String::class.java, ScriptEnvironment::class.java, `object`, "version"))
        }

        @JvmStatic
        fun read(source: Parcel, parcelContext: IdentityCollection): ScriptEnvironment {
            val id = source.readInt()
            // A known key points either at an instance still being built, which is a reference
            // loop and aborts, or at a finished one that is reused as is.
            if (parcelContext.containsKey(id)) {
                if (parcelContext.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelContext.get(id) as ScriptEnvironment
            }

            // Taking a key and storing the empty object before reading any field mirrors the
            // writer, which also took its key before writing fields.
            val wrappedObjectToken = parcelContext.reserve()
            val `object` = ScriptEnvironment()
            parcelContext.put(wrappedObjectToken, `object`)
            InjectionUtil.setField(ScriptEnvironment::class.java, `object`, "scriptVariables", JsonElementParcelAdapter().fromParcel(source))

            val scripts: MutableList<String?>?
            val scriptsCount = source.readInt()
            // A negative count restores a null list rather than an empty one.
            if (scriptsCount < 0) {
                scripts = null
            } else {
                scripts = ArrayList(scriptsCount)
                for (i in 0..<scriptsCount) {
                    scripts.add(source.readString())
                }
            }

            InjectionUtil.setField(ScriptEnvironment::class.java, `object`, "scripts", scripts)
            InjectionUtil.setField(ScriptEnvironment::class.java, `object`, "version", source.readString())
            parcelContext.put(id, `object`)
            return `object`
        }
    }
}
