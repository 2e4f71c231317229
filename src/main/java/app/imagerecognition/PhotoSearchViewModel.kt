/*
 * Holds the photo-search busy flag as LiveData, starting at false, and logs a photo-search-start
 * analytics event once, when the ViewModel is created.
 */
package app.imagerecognition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Inject
import javax.inject.Provider

class PhotoSearchViewModel @Inject constructor(
    appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) : ViewModel() {

    private val _searching = MutableLiveData(false)
    val searching: LiveData<Boolean>
        get() {
            return _searching
        }

    init {
        appseeAnalyticsTrackerProvider.get()
            .trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.PHOTO_SEARCH_START.eventString)
    }

    /**
     * Sets the value synchronously, so it must be called on the main thread.
     */
    fun setSearching(value: Boolean) {
        _searching.value = value
    }
}
