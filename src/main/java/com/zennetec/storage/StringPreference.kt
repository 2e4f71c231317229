package com.zennetec.storage

/**
 * String-typed preference row tied to a namespace and key.
 */
class StringPreference(private val nameSpace: String, private val key: String, private val value: String) :
    PreferenceEntity<String>() {

    override fun getKey(): String {
        return key
    }

    override fun getValue(): String {
        return value
    }

    override fun getNameSpace(): String {
        return nameSpace
    }
}
