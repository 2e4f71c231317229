/*
 * Preference entry holding a set of strings under a namespace and key.
 */
package com.zennetec.storage

class StringSetPreference(override val nameSpace: String, override val key: String, override val value: Set<String>) :
    PreferenceEntity<Set<String>>() {
}
