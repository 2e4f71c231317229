package com.zennetec.storage

/**
 * String-set preference row tied to a namespace and key.
 */
class StringSetPreference(private val nameSpace: String, private val key: String, private val value: Set<String>) :
    PreferenceEntity<Set<String>>() {

    override fun getKey(): String {
        return key
    }

    override fun getValue(): Set<String> {
        return value
    }

    override fun getNameSpace(): String {
        return nameSpace
    }
}
