package com.zennetec.storage

/**
 * Float-typed preference row tied to a namespace and key.
 */
class FloatPreference(private val nameSpace: String, private val key: String, private val value: Float) :
    PreferenceEntity<Float>() {

    override fun getKey(): String {
        return key
    }

    override fun getValue(): Float {
        return value
    }

    override fun getNameSpace(): String {
        return nameSpace
    }
}
