package com.zennetec.sdk.rest.models.dynamic_menu

import android.os.Parcel
import android.os.Parcelable

import b70.a_2
import b70.b
import b70.e_2

import com.google.gson.JsonElement
import com.zennetec.sdk.utils.JsonElementParcelAdapter

import org.parceler.ParcelerRuntimeException

class `ScriptEnvironment$$Parcelable`(private val scriptEnvironment: ScriptEnvironment?) : Parcelable,
    e_2<ScriptEnvironment> {
    override fun getParcel(): ScriptEnvironment? {
        return scriptEnvironment
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(scriptEnvironment, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ScriptEnvironment$$Parcelable`?> =
            object : Parcelable.Creator<`ScriptEnvironment$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `ScriptEnvironment$$Parcelable` {
                    return `ScriptEnvironment$$Parcelable`(read(source, a_2()))
                }

                override fun newArray(size: Int): Array<`ScriptEnvironment$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(`object`: ScriptEnvironment?, dest: Parcel, flags: Int, parcelContext: a_2) {
            // An object already written in this context is written only as its id, so shared
            // references and cycles are not serialized twice.
            val id = parcelContext.c(`object`)
            if (id != -1) {
                dest.writeInt(id)
                return
            }

            // The field order written here must match the read order below exactly:
            // scriptVariables, scripts, then version.
            dest.writeInt(parcelContext.e(`object`))
            JsonElementParcelAdapter().writeElement(
                b.b(JsonElement::class.java, ScriptEnvironment::class.java, `object`, "scriptVariables"),
                dest
            )
            val scriptsList = b.a(b.c<List<String?>>(), ScriptEnvironment::class.java, `object`, "scripts")
            if (scriptsList == null) {
                // A count of -1 marks a null list so that the reader can tell it apart from an
                // empty one.
                dest.writeInt(-1)
            } else {
                dest.writeInt(scriptsList.size)
                for (s in scriptsList) {
                    dest.writeString(s)
                }
            }
            dest.writeString(b.b(String::class.java, ScriptEnvironment::class.java, `object`, "version"))
        }

        @JvmStatic
        fun read(source: Parcel, parcelContext: a_2): ScriptEnvironment {
            val id = source.readInt()
            // A known id refers back to an object that has already been read, so the existing
            // instance is returned.
            if (parcelContext.a(id)) {
                // An id that is still pending means the object is being built from inside itself,
                // so reading cannot continue.
                if (parcelContext.d(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return parcelContext.b(id) as ScriptEnvironment
            }

            val wrappedObjectToken = parcelContext.g()
            val `object` = ScriptEnvironment()
            // The empty object is registered before its fields are read, so nested back-references
            // can resolve to it.
            parcelContext.f(wrappedObjectToken, `object`)
            b.c(ScriptEnvironment::class.java, `object`, "scriptVariables", JsonElementParcelAdapter().fromParcel(source))

            val scripts: MutableList<String?>?
            val scriptsCount = source.readInt()
            // Any negative count restores null, which mirrors the -1 written for a null list.
            if (scriptsCount < 0) {
                scripts = null
            } else {
                scripts = ArrayList(scriptsCount)
                for (i in 0..<scriptsCount) {
                    scripts.add(source.readString())
                }
            }

            b.c(ScriptEnvironment::class.java, `object`, "scripts", scripts)
            b.c(ScriptEnvironment::class.java, `object`, "version", source.readString())
            // The finished object is recorded under its id, replacing the placeholder token.
            parcelContext.f(id, `object`)
            return `object`
        }
    }
}
