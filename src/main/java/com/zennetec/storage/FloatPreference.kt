/*
 * Preference entry holding a Float value under a namespace and key.
 */
package com.zennetec.storage

class FloatPreference(override val nameSpace: String, override val key: String, override val value: Float) :
    PreferenceEntity<Float>() {
}
