/*
 * Presents the preferences of one namespace in a PreferenceDao through the SharedPreferences
 * interface. Typed getters query the DAO directly and fall back to the default, while getAll
 * merges the first list emitted by each reader from PreferenceDao.getReaders(). The Editor writes
 * to the DAO on every put or remove, so apply and commit have nothing left to do. Registering the
 * first listener subscribes to every reader stream, and each new emission is diffed against the
 * previous one to notify per key. Unregistering the last listener disposes those subscriptions.
 */
package com.zennetec.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class DaoSharedPreferences(
    val preferenceDao: PreferenceDao,
    val nameSpace: String
) : SharedPreferences {

    /**
     * Listeners are held by strong reference until they are unregistered. A listener registered
     * twice sits in the list twice and is notified twice.
     */
    private val listeners: MutableList<SharedPreferences.OnSharedPreferenceChangeListener> = mutableListOf()
    /**
     * This is a var because a disposed CompositeDisposable also disposes anything added to it
     * later, so registration replaces it once the list has emptied.
     */
    private var disposables = CompositeDisposable()

    /**
     * Each call runs getAll, which blocks on every reader. Every put calls this first.
     */
    override fun contains(key: String): Boolean = all.containsKey(key)

    override fun edit(): SharedPreferences.Editor = Editor()

    /**
     * blockingFirst holds the calling thread until each reader emits, and it throws if a stream
     * completes without emitting. When two readers hold the same key, the later reader's entry
     * overwrites the earlier one in putAll.
     */
    override fun getAll(): MutableMap<String, *> =
        mutableMapOf<String, Any>().apply {
            PreferenceDao
                .getReaders()
                .forEach {
                    val daoProvided = it(preferenceDao, nameSpace)
                    val map = daoProvided.blockingFirst().toMap()

                    @Suppress("UNCHECKED_CAST")
                    this.putAll(map as Map<out String, Any>)
                }
        }

    private fun notifyListeners(key: String) {
        // The loop runs over a copy, so a listener that registers or unregisters during its
        // callback does not modify the list being iterated.
        for (listener in listeners.toList()) {
            listener.onSharedPreferenceChanged(this, key)
        }
    }

    // Always reports a change so that every emission is passed on.
    @Suppress("SameReturnValue")
    private fun List<PreferenceEntity<*>>.diffAndNotify(other: List<PreferenceEntity<*>>): Boolean {
        // A key in only one of the two lists was added or removed. For example, a previous list
        // with keys a and b and a current list with b and c notifies a and then c.
        val keys = map { it.key }
        val otherKeys = other.map { it.key }

        (keys - otherKeys).forEach {
            notifyListeners(it)
        }
        (otherKeys - keys).forEach {
            notifyListeners(it)
        }

        val allKeys = keys.union(otherKeys)
        val toMap = toMap()
        val otherToMap = other.toMap()

        // A key missing from one side yields null there and is skipped, because the loops above
        // have already reported it. A present key is reported only when its two values differ.
        for (key in allKeys) {
            val firstValue = toMap[key]
            val secondValue = otherToMap[key]

            if (firstValue != null && secondValue != null && firstValue != secondValue) {
                notifyListeners(key)
            }
        }

        return false
    }

    private fun subscribeToDao(
        getMethod: (PreferenceDao, String) -> Flowable<out List<PreferenceEntity<*>>>
    ) {
        // distinctUntilChanged calls the comparator only from the second item on, so the first
        // emission just sets the baseline and values already stored do not fire listeners. After
        // an error the stream ends and is only logged, so that reader stops notifying.
        val disposable = getMethod(preferenceDao, nameSpace)
            // Listeners hear changes on the main thread, as SharedPreferences' do: a listener that
            // reads or writes preferences again would otherwise hold one of the database's few
            // query threads while waiting for another, and a chain of changes blocked them all.
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged { prev, current -> prev.diffAndNotify(current) }
            .subscribe({}, { Timber.e(it) })

        // The subscription lives until the last listener unregisters and the composite is
        // disposed.
        disposables.add(disposable)
    }

    /**
     * Each typed getter queries the DAO synchronously, and a null result, meaning no value of that
     * type under the key, yields defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean) =
        preferenceDao.getBoolean(
            nameSpace,
            key
        ) ?: defValue

    override fun getFloat(key: String, defValue: Float) =
        preferenceDao.getFloat(
            nameSpace,
            key
        ) ?: defValue

    override fun getInt(key: String, defValue: Int) =
        preferenceDao.getInt(
            nameSpace,
            key
        ) ?: defValue

    override fun getLong(key: String, defValue: Long) =
        preferenceDao.getLong(
            nameSpace,
            key
        ) ?: defValue

    /**
     * When nothing is stored and defValue is null, the result is null.
     */
    override fun getString(key: String, defValue: String?) = preferenceDao
        .getString(
            nameSpace,
            key
        )
        ?: defValue

    @Suppress("SameParameterValue")
    override fun getStringSet(key: String, defValue: MutableSet<String>?): Set<String>? =
        preferenceDao
            .getStringSet(
                nameSpace,
                key
            )
            ?.value
            ?: defValue

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Unregistering the last listener disposed the old composite, so a new one is needed
        // before any subscription is added.
        if (listeners.isEmpty()) {
            disposables = CompositeDisposable()
        }

        listeners.add(listener)

        // The DAO subscriptions are made once, for the first listener; later listeners share them.
        if (listeners.size == 1) PreferenceDao
            .getReaders()
            .forEach {
                subscribeToDao(it)
            }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // This removes one occurrence, and an unknown or null listener is ignored. An empty list
        // disposes every reader subscription.
        listeners.remove(listener)

        if (listeners.isEmpty()) {
            disposables.dispose()
        }
    }

    /**
     * Every put and remove reaches the DAO at once, so changes are visible before apply or commit
     * and cannot be discarded.
     */
    inner class Editor : SharedPreferences.Editor {
        override fun apply() {}

        @SuppressLint("CheckResult")
        override fun clear(): SharedPreferences.Editor = apply {
            // The keys are taken from getAll at the moment clear runs. Each remove then deletes
            // that key from all six typed stores.
            all.forEach { remove(it.key) }
        }

        override fun commit(): Boolean {
            return true
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // A key keeps one type: if it exists but not as a Boolean, every stored type is
            // removed first. For example, key x stored as Int 3 and then put as true has its Int
            // row removed before the Boolean is inserted. These reads and writes are separate DAO
            // calls.
            if (contains(key) && preferenceDao.getBoolean(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }

            preferenceDao.insertBoolean(
                BooleanPreferenceEntity(
                    nameSpace,
                    key,
                    value
                )
            )

            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getFloat(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }
            preferenceDao.insertFloat(
                FloatPreference(
                    nameSpace,
                    key,
                    value
                )
            )

            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getInt(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }
            preferenceDao.insertInt(
                IntPreference(
                    nameSpace,
                    key,
                    value
                )
            )

            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getLong(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }
            preferenceDao.insertLong(
                LongPreferenceEntity(
                    nameSpace,
                    key,
                    value
                )
            )

            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getString(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }
            preferenceDao.insertString(
                StringPreference(
                    nameSpace,
                    key,
                    value ?: ""
                )
            )

            return this
        }

        override fun putStringSet(
            key: String,
            value: MutableSet<String>?
        ): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getStringSet(
                    nameSpace,
                    key
                ) == null
            ) {
                remove(key)
            }
            // A null set is stored as an empty set, so later reads return it rather than defValue.
            preferenceDao.insertStringSet(
                StringSetPreference(
                    nameSpace,
                    key,
                    value ?: setOf()
                )
            )
            return this
        }

        /**
         * The caller gives no type, so every typed store is cleared for this key.
         */
        override fun remove(key: String): SharedPreferences.Editor {
            preferenceDao.removeStringSet(
                nameSpace,
                key
            )
            preferenceDao.removeBoolean(
                nameSpace,
                key
            )
            preferenceDao.removeInt(
                nameSpace,
                key
            )
            preferenceDao.removeLong(
                nameSpace,
                key
            )
            preferenceDao.removeFloat(
                nameSpace,
                key
            )
            preferenceDao.removeString(
                nameSpace,
                key
            )
            return this
        }
    }
}
