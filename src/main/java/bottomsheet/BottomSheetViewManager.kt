/*
 * Contract for a bottom sheet helper: attach ties it to a view and scope, events streams clicks,
 * and the other methods drive content and position.
 */
package bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import app.binding2.ActivityItemBinding
import app.bottomsheet.BottomSheetState
import kotlinx.coroutines.flow.Flow

interface BottomSheetViewManager {
    fun attach(
        coroutineScope: LifecycleCoroutineScope,
        binding: ActivityItemBinding
    )
    val events: Flow<BottomSheetEvent>
    suspend fun handleUiState(
        state: BottomSheetUiState,
        bottomSheetState: BottomSheetState,
    )
    fun updateBottomSheetState(state: BottomSheetState)
}
