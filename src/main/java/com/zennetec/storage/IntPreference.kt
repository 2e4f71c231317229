/*
 * Preference entry holding an Int value under a namespace and key.
 */
package com.zennetec.storage

class IntPreference(override val nameSpace: String, override val key: String, override val value: Int) :
    PreferenceEntity<Int>() {
}
