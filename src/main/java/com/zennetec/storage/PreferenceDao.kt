/*
 * Declares typed access to stored preferences, grouped by nameSpace and key, with one set of
 * methods for each of six value types. The getAll readers return Flowable streams of entity lists,
 * the single getters return null for an absent key, and the remove and insert methods act on one
 * entry. getStringSet returns the whole StringSetPreference rather than a bare set. The companion
 * gathers the six readers under one signature, so a caller can loop over every type for a
 * nameSpace without naming each method.
 */
package com.zennetec.storage

import io.reactivex.rxjava3.core.Flowable

interface PreferenceDao {

    fun getAllFloat(nameSpace: String): Flowable<List<FloatPreference>>

    fun getAllInt(nameSpace: String): Flowable<List<IntPreference>>

    fun getAllString(nameSpace: String): Flowable<List<StringPreference>>

    fun getAllStringSet(nameSpace: String): Flowable<List<StringSetPreference>>

    fun getAllLong(nameSpace: String): Flowable<List<LongPreferenceEntity>>

    fun getAllBoolean(nameSpace: String): Flowable<List<BooleanPreferenceEntity>>

    /**
     * Single-value getters return null when the key is absent.
     */
    fun getFloat(nameSpace: String, key: String): Float?

    fun getInt(nameSpace: String, key: String): Int?

    fun getString(nameSpace: String, key: String): String?

    fun getStringSet(nameSpace: String, key: String): StringSetPreference?

    fun getLong(nameSpace: String, key: String): Long?

    fun getBoolean(nameSpace: String, key: String): Boolean?

    fun removeFloat(nameSpace: String, key: String)

    fun removeInt(nameSpace: String, key: String)

    fun removeString(nameSpace: String, key: String)

    fun removeStringSet(nameSpace: String, key: String)

    fun removeLong(nameSpace: String, key: String)

    fun removeBoolean(nameSpace: String, key: String)

    fun insertFloat(floatPreferenceEntity: FloatPreference): Long

    fun insertInt(intPreferenceEntity: IntPreference):Long

    fun insertString(stringPreferenceEntity: StringPreference):Long

    fun insertStringSet(stringSetPreferenceEntity: StringSetPreference):Long

    fun insertLong(longPreferenceEntity: LongPreferenceEntity):Long

    fun insertBoolean(booleanPreferenceEntity: BooleanPreferenceEntity):Long

    companion object {
        /**
         * The order is Float, Int, String, StringSet, Long, Boolean. Each reference takes the dao
         * as its first argument and the nameSpace as its second. Because the list type is declared
         * with out, the six differently typed entity lists fit one element type.
         */
        fun getReaders(): List<(PreferenceDao, String) -> Flowable<out List<PreferenceEntity<*>>>> = listOf(
                PreferenceDao::getAllFloat,
                PreferenceDao::getAllInt,
                PreferenceDao::getAllString,
                PreferenceDao::getAllStringSet,
                PreferenceDao::getAllLong,
                PreferenceDao::getAllBoolean)
    }
}
