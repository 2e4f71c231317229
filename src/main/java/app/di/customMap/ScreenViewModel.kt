package app.di.customMap

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.indoormap2.LoadState
import app.indoormap2.PerformanceTraceTracker
import app.model.ThemeColors
import com.dalrorix.sdk.models.MPIMap

/**
 * State of the custom map edit location screen that its layout (fragment_custom_map_edit_location)
 * binds: the map shown, its load state, the floor action button and whether the pick can be saved.
 * Built by [CustomMapUiProvider].
 */
class ScreenViewModel(
    private val resources: Resources,
    private val iconFactory: CustomMapIconFactory,
    private val performanceTracker: PerformanceTraceTracker,
    private val themeColors: ThemeColors
) : ViewModel() {

    private val mutableMap = MutableLiveData<MPIMap>()

    /** The map (floor) shown; its name labels the action button. */
    val map: LiveData<MPIMap> get() = mutableMap

    /** The map loads when the screen opens. */
    val loadState: LiveData<LoadState> = MutableLiveData(LoadState.LOADING)

    /** Nothing is picked when the screen opens, so there is nothing to save. */
    val saveEnabled: LiveData<Boolean> = MutableLiveData(false)

    /** The floor action button shows once a map is shown. */
    val actionVisible: LiveData<Boolean> = mutableMap.map { it != null }

    /** The floor action button is described by the name of the map shown. */
    val actionContentDescription: LiveData<String> = mutableMap.map { it.name }
}
