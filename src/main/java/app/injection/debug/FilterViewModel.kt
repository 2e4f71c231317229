package app.injection.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import talronor.DebugTrace

/**
 * View model of the debug drawer's expanded trace (fragment_debug_drawer_expanded_trace,
 * TraceDrawerBinding): the trace shown (its display name and transaction count fill the summary
 * rows) and a title text.
 */
class FilterViewModel : ViewModel() {
    /** Title text of the expanded trace. */
    val title = MutableLiveData<String>()

    /** The trace whose summary is shown. */
    val summary = MutableLiveData<DebugTrace>()
}
