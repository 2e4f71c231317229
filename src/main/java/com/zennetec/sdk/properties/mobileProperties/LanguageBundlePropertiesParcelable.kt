package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcel
import android.os.Parcelable
import b70.a_2
import b70.e_2
import b70.b
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a LanguageBundleProperties so it can travel as a Parcelable; the wrapped instance is
 * returned unchanged by getParcel.
 */
open class `LanguageBundleProperties$$Parcelable`(private val languageBundleProperties: LanguageBundleProperties) : Parcelable,
    e_2<LanguageBundleProperties> {

    override fun getParcel(): LanguageBundleProperties {
        return languageBundleProperties
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(languageBundleProperties, parcel, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`LanguageBundleProperties$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `LanguageBundleProperties$$Parcelable` {
                return `LanguageBundleProperties$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`LanguageBundleProperties$$Parcelable`?> {
                return arrayOfNulls<`LanguageBundleProperties$$Parcelable`>(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): LanguageBundleProperties {
            // The leading int is the instance key written by write, used to resolve repeated
            // references to one object.
            val key: Int = parcel.readInt()
            val properties: LanguageBundleProperties
            // A key already seen means this instance was read earlier, so the existing object is
            // reused instead of reading fields again.
            if (identityMap.a(key)) {
                if (identityMap.d(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    properties = identityMap.b(key) as LanguageBundleProperties
                    return properties
                }
            } else {
                // A slot is reserved and filled with the bare instance before its fields are read,
                // so a reference back to it during reading is detected.
                val reservedKey: Int = identityMap.g()
                properties = LanguageBundleProperties()
                identityMap.f(reservedKey, properties)
                // Fields are set by name and must be read in the same order write emits them:
                // languageId, then version.
                b.c(LanguageBundleProperties::class.java, properties,
                    "languageId", parcel.readString()
                )
                b.c(LanguageBundleProperties::class.java, properties,
                    "version",
                    parcel.readLong()
                )
                // Registered again under the key from the parcel so later references with that key
                // resolve to this instance.
                identityMap.f(key, properties)
                return properties
            }
        }

        @JvmStatic
        fun write(properties: LanguageBundleProperties, parcel: Parcel, flags: Int, identityMap: a_2) {
            val key: Int = identityMap.c(properties)
            // An instance already written is emitted as its key alone, and read returns the shared
            // object for it.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // Only the first occurrence writes a new key followed by the fields.
                parcel.writeInt(identityMap.e(properties))
                parcel.writeString(b.b(String::class.java,
                    LanguageBundleProperties::class.java, properties, "languageId"))
                parcel.writeLong(b.b(java.lang.Long.TYPE,
                    LanguageBundleProperties::class.java, properties, "version"))
            }
        }
    }
}
