/*
 * Wraps a LanguageBundleProperties so it can travel as an Android Parcelable, writing and reading
 * its two fields by name through InjectionUtil. An IdentityCollection tracks instances already
 * handled in one parcel. The first occurrence writes a new key plus the fields, later occurrences
 * write only the key, and read maps a repeated key back to the same object. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection, so this sharing holds only within a
 * single call.
 */
package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.InjectionUtil
import org.parceler.ParcelerRuntimeException

open class `LanguageBundleProperties$$Parcelable`(private val languageBundleProperties: LanguageBundleProperties) : Parcelable,
    ParcelWrapper<LanguageBundleProperties> {

    override fun getParcel(): LanguageBundleProperties {
        return languageBundleProperties
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(languageBundleProperties, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`LanguageBundleProperties$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `LanguageBundleProperties$$Parcelable` {
                // read returns null only when the key is already mapped to null, in which case the
                // !! throws.
                return `LanguageBundleProperties$$Parcelable`(read(parcel, IdentityCollection())!!)
            }

            override fun newArray(size: Int): Array<`LanguageBundleProperties$$Parcelable`?> {
                return arrayOfNulls<`LanguageBundleProperties$$Parcelable`>(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): LanguageBundleProperties? {
            // The leading int is either a reference to an instance already read or the key under
            // which a new instance's fields follow.
            val key: Int = parcel.readInt()
            val properties: LanguageBundleProperties?
            if (identityMap.containsKey(key)) {
                // A key that is reserved but not yet filled belongs to an instance still being
                // built, so a reference to it cannot be resolved.
                if (identityMap.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    properties = identityMap.get(key) as LanguageBundleProperties?
                    return properties
                }
            } else {
                // The empty instance is registered before its fields are read, then stored again
                // under the parcel's key, so later occurrences of that key return this same
                // object.
                val reservedKey: Int = identityMap.reserve()
                properties = LanguageBundleProperties()
                identityMap.put(reservedKey, properties)
                // Fields are read in the order write emits them: the languageId string, then the
                // version long.
                InjectionUtil.setField(LanguageBundleProperties::class.java, properties,
                    "languageId", parcel.readString()
                )
                InjectionUtil.setField(LanguageBundleProperties::class.java, properties,
                    "version",
                    parcel.readLong()
                )
                identityMap.put(key, properties)
                return properties
            }
        }

        @JvmStatic
        fun write(properties: LanguageBundleProperties?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key of -1 means this instance has not yet been written in this parcel.
            val key: Int = identityMap.getKey(properties)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put assigns and returns the key, which comes before the field values and is what
                // read looks up.
                parcel.writeInt(identityMap.put(properties))
                parcel.writeString(InjectionUtil.getField(String::class.java,
                    LanguageBundleProperties::class.java, properties, "languageId"))
                // java.lang.Long.TYPE requests the primitive long field.
                parcel.writeLong(InjectionUtil.getField(java.lang.Long.TYPE,
                    LanguageBundleProperties::class.java, properties, "version"))
            }
        }
    }
}
