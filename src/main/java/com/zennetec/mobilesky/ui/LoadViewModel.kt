package com.zennetec.mobilesky.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Load state of a single-tab screen (activity_single_tab, ProgressBinding3): a progress view
 * while the tab's content loads, and a title (the error text) when loading fails.
 */
class LoadViewModel : ViewModel() {
    /** States of the load: the binding shows the progress view while LOADING, the title on ERROR. */
    enum class LoadState { LOADING, SUCCESS, ERROR }

    private val titleData = MutableLiveData<String>()
    private val loadStateData = MutableLiveData(LoadState.LOADING)

    /** Text shown over the frame when loading fails. */
    val title: LiveData<String> get() = titleData

    val loadState: LiveData<LoadState> get() = loadStateData
}
