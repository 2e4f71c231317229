/*
 * The base for typed preference records. Equality and hashing use only the runtime class,
 * nameSpace and key, so two records that differ only in value compare equal.
 */
package com.zennetec.storage

abstract class PreferenceEntity<E> {
    abstract val nameSpace: String
    abstract val key: String
    abstract val value: E

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this check, a Boolean and a Long record with the same nameSpace and key are
        // never equal.
        if (javaClass != other?.javaClass) return false

        other as PreferenceEntity<*>

        if (nameSpace != other.nameSpace) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nameSpace.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
