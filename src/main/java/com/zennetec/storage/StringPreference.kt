/*
 * Preference entry holding a String value under a namespace and key.
 */
package com.zennetec.storage

class StringPreference(override val nameSpace: String, override val key: String, override val value: String) :
    PreferenceEntity<String>() {
}
