/*
 * Keeps one advanced-settings value in LiveData for the screen to observe. setSettings must seed
 * it first: each field setter copies the current value, so while it is null a setter leaves it
 * null.
 */
package com.zennetec.mobilesky.ui.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class EnvironmentAdvancedSettingsViewModel @Inject constructor() : ViewModel() {

    private val settingsLiveData = MutableLiveData<EnvironmentAdvancedSettings?>()

    fun getSettings(): LiveData<EnvironmentAdvancedSettings?> = settingsLiveData

    fun setSettings(environmentAdvancedSettings: EnvironmentAdvancedSettings) {
        settingsLiveData.value = environmentAdvancedSettings
    }

    /**
     * Each setter assigns the result of copy with one field changed, so observers get one emission
     * per edited field.
     */
    fun setHopTaskNumber(hopTaskNumber: String) {
        settingsLiveData.value = settingsLiveData.value?.copy(hopTaskNumber = hopTaskNumber)
    }

    fun setMobileHop(isChecked: Boolean) {
        settingsLiveData.value = settingsLiveData.value?.copy(isMobileHop = isChecked)
    }

    fun setReadWriteMode(isChecked: Boolean) {
        settingsLiveData.value = settingsLiveData.value?.copy(isReadWriteMode = isChecked)
    }
}
