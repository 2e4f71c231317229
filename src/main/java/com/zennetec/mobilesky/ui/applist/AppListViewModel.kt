package com.zennetec.mobilesky.ui.applist

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.BooleanLiveData

/**
 * State of the other version of the applications screen (fragment_app_list, AppListBinding):
 * whether the list has loaded, whether it is empty, whether a pull-to-refresh is running, and
 * whether the header logo is hidden. (AppsViewModel backs the built apps screen.)
 */
class AppListViewModel : ViewModel() {
    /** True once the first load has finished; the message and empty texts show only then. */
    @JvmField
    val loaded = ObservableBoolean()

    /** True when the loaded list has no applications. */
    @JvmField
    val noItems = BooleanLiveData()

    /** True while a pull-to-refresh is running. */
    @JvmField
    val refreshing = ObservableBoolean()

    private val emptyState = MutableLiveData(false)

    /** True when the header logo is hidden (it keeps its space). */
    fun getEmptyState(): LiveData<Boolean> = emptyState
}
