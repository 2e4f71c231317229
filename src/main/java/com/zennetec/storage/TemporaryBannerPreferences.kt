/*
 * Keeps a banner auto-dismiss time in seconds and a multi-banner flag in one SharedPreferences
 * file, and republishes both through LiveData. The dismiss time is refreshed from three paths: its
 * setter, a preference change listener, and an accessibility state listener. The accessibility
 * listener exists because the default time depends on whether accessibility is on. The
 * multi-banner LiveData changes only through setMultiBannerEnabled.
 */
package com.zennetec.storage

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class TemporaryBannerPreferences @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val context: Context
) {
    private val dismissTimeKey = "key_temporary_banner_dismiss_time"

    private val multiBannerKey = "key_multi_banner_enable"

    private val preferences = preferenceProvider.getSharedPreferences("temporary_banner_preference")

    /**
     * This must stay below preferences, because its initial value reads that field during
     * construction.
     */
    private val dismissTimeLiveData = MutableLiveData<Int>(getDismissTime())

    private val multiBannerLiveData = MutableLiveData<Boolean>(isMultiBannerEnabled())

    private val accessibilityManager by lazy { context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }

    /**
     * Reacts only to dismissTimeKey; changes to multiBannerKey are not forwarded here.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == dismissTimeKey) {
            dismissTimeLiveData.postValue(getDismissTime())
        }
    }

    init {
        // SharedPreferences keeps listeners weakly, so this listener is held in a field to keep
        // updates flowing.
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        // Recomputing on each accessibility toggle lets an unset time switch between 3 and 10
        // seconds.
        accessibilityManager.addAccessibilityStateChangeListener { _ ->
            dismissTimeLiveData.postValue(getDismissTime())
        }
    }

    fun isMultiBannerEnabled(): Boolean {
        return preferences.getBoolean(multiBannerKey, false)
    }

    fun getMultiBannerEnabledLiveData(): LiveData<Boolean> {
        return multiBannerLiveData
    }

    /**
     * Converts seconds to milliseconds; for example, the default 3 becomes 3000.
     */
    fun getAutoDismissDurationMillis(): Int {
        return getDismissTime() * 1000
    }

    fun getDismissTime(): Int {
        // -3 marks an unset value. If nothing is stored, it yields 10 with accessibility on and 3
        // otherwise; a stored 5 yields 5. Storing -3 reads back as unset.
        val snackbarAutoDismissDuration = preferences.getInt(dismissTimeKey, -3)
        if (snackbarAutoDismissDuration == -3) {
            return if (isAccessibilityEnabled()) {
                10
            } else {
                3
            }
        } else {
            return snackbarAutoDismissDuration
        }
    }

    fun getDismissTimeLiveData(): LiveData<Int> {
        return dismissTimeLiveData
    }

    fun isDismissTimeDefault(): Boolean {
        return preferences.getInt(dismissTimeKey, -3) == -3
    }

    private fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // True when a spoken-feedback service is enabled. It is also true when that list is empty
        // but accessibility is enabled at all. A null list gives false.
        return accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            ?.run { isNotEmpty() || accessibilityManager.isEnabled }
            ?: false
    }

    fun setMultiBannerEnabled(enable: Boolean) {
        preferences.edit()
            .putBoolean(multiBannerKey, enable)
            .apply()
        multiBannerLiveData.postValue(enable)
    }

    fun setDismissTime(snackbarAutoDismissDuration: Int) {
        preferences.edit()
            .putInt(dismissTimeKey, snackbarAutoDismissDuration)
            .apply()
        // apply updates the in-memory map at once, so getDismissTime already sees the new value,
        // and an unset value resolves to its default.
        dismissTimeLiveData.postValue(getDismissTime())
    }

    companion object

}
