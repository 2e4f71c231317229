/*
 * Plain holder for a language bundle's id and version, marked for Parceler, whose accessors only
 * read and write the backing fields.
 */
package com.zennetec.sdk.properties.mobileProperties

import org.parceler.Parcel

@Parcel
class LanguageBundleProperties {
    var languageId: String? = null
        get() : String? {
            return field
        }
        set(languageId: String?) {
            field = languageId
        }

    var version: Long = 0L
        get() : Long {
            return field
        }
        set(version: Long) {
            field = version
        }
}
