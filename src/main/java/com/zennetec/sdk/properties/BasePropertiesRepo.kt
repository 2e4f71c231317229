/*
 * Base for repositories that mirror a properties object into named preferences, one entry per enum
 * constant. Subclasses map each constant to a value in applyProperty. commit applies them all and
 * publishes the changed constants on changes, and the set* helpers compare against stored values
 * so that only real changes count.
 */
package com.zennetec.sdk.properties

import android.text.TextUtils
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

abstract class BasePropertiesRepo<Properties, PropertyEnum : Enum<PropertyEnum>>(
    preferenceProvider: PreferenceProvider,
    name: String,
    environmentUrl: String,
    private val propertyEnumClass: Class<PropertyEnum>,
) : NamedPreferences(preferenceProvider, name, environmentUrl) {


    abstract fun applyProperty(propertyEnum: PropertyEnum, properties: Properties): Boolean

    private val _observable: Subject<PropertyChangeEvent<PropertyEnum>> = PublishSubject.create()
    val changes: Observable<PropertyChangeEvent<PropertyEnum>>
        get() = _observable

    /**
     * Deferred: nothing is written until the returned Completable is subscribed.
     */
    fun commit(properties: Properties): Completable = Completable.fromAction {
        emitChanges(properties, this)
    }

    private fun emitChanges(properties: Properties?, repo: BasePropertiesRepo<Properties, PropertyEnum>) {
        if(properties == null) {
            repo.clear()
            return
        }
        val changed: MutableList<PropertyEnum> = ArrayList()

        // All constants are applied in declaration order. One event lists every changed key, and
        // none is sent when nothing changed.
        propertyEnumClass.enumConstants?.forEach { enum: PropertyEnum? ->
            if (repo.applyProperty(enum!!, properties)) {
                changed.add(enum)
            }
        }
        if (changed.size > 0) {
            repo._observable.onNext(PropertyChangeEvent(changed))
        }
    }

    fun setLong(prop: String, incomingValue: Long): Boolean {
        var changed = false
        // -1 marks an absent value. With 5 stored, incoming -1 removes the key and returns true;
        // with nothing stored, -1 equals the default and returns false.
        val existingValue = Prefs.getLong(prop, -1)
        if (incomingValue != existingValue) {
            // if stored item exists, but new value is empty, let's delete it
            if (incomingValue == -1L) {
                remove(prop)
            } else {
                putLong(prop, incomingValue)
            }
            changed = true
        }
        return changed
    }

    /**
     * Dispatches on the runtime type. Anything else, including null, removes the key and always
     * reports a change.
     */
    fun setValue(prop: String, objectToSave: Any?): Boolean {
        return if (objectToSave is Long) {
            setLong(prop, objectToSave)
        } else if (objectToSave is Boolean) {
            setBoolean(prop, objectToSave)
        } else if (objectToSave is String) {
            setString(prop, objectToSave)
        } else {
            Timber.e("Unknown object type for %s! Removing...", prop)
            remove(prop)
            true
        }
    }

    fun setString(prop: String, incomingValue: String): Boolean {
        var changed = false
        // An absent key reads as "", so empty input with nothing stored is no change, while ""
        // over "abc" removes the key.
        val existingValue = Prefs.getString(prop, "")
        if (!TextUtils.equals(existingValue, incomingValue)) {
            // if stored item exists, but new value is empty, let's delete it
            if (TextUtils.isEmpty(incomingValue)) {
                remove(prop)
            } else {
                putString(prop, incomingValue)
            }
            changed = true
        }
        return changed
    }

    fun setBoolean(prop: String, incomingValue: Boolean): Boolean {
        var changed = false
        // Absent keys read as false, so the contains check makes a first false still get stored
        // and reported.
        if (!Prefs.contains(prop) || incomingValue != Prefs.getBoolean(prop, false)) {
            putBoolean(prop, incomingValue)
            changed = true
        }
        return changed
    }
}
