package com.zennetec.nowchat.repo

import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.Option
import javax.inject.Inject

/**
 * Keeps track of the options selected in a list picker.
 */
@NowChatScope
class ListPickerRepo @Inject constructor() {

    /**
     * Holds a possibly null string and count pair; both start as null until a search result is
     * stored.
     */
    var searchResults: Pair<String?, Int?> = Pair(null, null)
    /**
     * Reading this before saveMessageId throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String
        private set

    // Latest list handed to selectedOptionsLiveData, by this repo or by its observers' view
    // models, readable before a posted value is applied.
    @Volatile
    private var latestOptions: List<Option<*>> = emptyList()

    val selectedOptionsLiveData: MutableLiveData<List<Option<*>>> = object : MutableLiveData<List<Option<*>>>(emptyList()) {
        override fun postValue(value: List<Option<*>>?) {
            latestOptions = value.orEmpty()
            super.postValue(value)
        }

        override fun setValue(value: List<Option<*>>?) {
            latestOptions = value.orEmpty()
            super.setValue(value)
        }
    }

    private fun removeOption(updatedList: MutableList<Option<out Any?>>, option: Option<*>) {
        // Matches by option value rather than by instance, so a copy of a selected option still
        // removes the stored entry.
        val optionToRemove = updatedList.find { it.value == option.value }
        optionToRemove?.let {
            updatedList.remove(it)
        }
    }

    @Synchronized
    fun clear() {
        // postValue applies later on the main thread; use clearNow when the list must be empty
        // before the next read.
        selectedOptionsLiveData.postValue(emptyList())
    }

    @Synchronized
    fun clearNow() {
        selectedOptionsLiveData.value = emptyList()
    }

    fun listContains(option: Option<*>) : Boolean {
        return selectedOptionsLiveData.value?.firstOrNull { it.value == option.value } != null
    }

    @Synchronized
    fun optionSelected(option: Option<*>) {
        // Copies the current list so the LiveData value is never changed in place.
        val updatedList = latestOptions.toMutableList()

        if(option.selected.not()) {
            removeOption(updatedList, option)
        } else {
            // Duplicate values are ignored, so selecting an already selected option leaves the
            // list unchanged.
            if(updatedList.none { it.value == option.value }) {
                updatedList.add(option)
            }
        }
        // Posted asynchronously; latestOptions lets a second call build on this change before it lands.
        selectedOptionsLiveData.postValue(updatedList)
    }

    fun saveMessageId(id: String) {
        this.messageId = id
    }
}
