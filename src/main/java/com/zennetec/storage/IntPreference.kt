package com.zennetec.storage

/**
 * Int-typed preference row tied to a namespace and key.
 */
class IntPreference(private val nameSpace: String, private val key: String, private val value: Int) :
    PreferenceEntity<Int>() {

    override fun getKey(): String {
        return key
    }

    override fun getValue(): Int {
        return value
    }

    override fun getNameSpace(): String {
        return nameSpace
    }
}
