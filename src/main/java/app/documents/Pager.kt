package app.documents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.documents.CalendarLayoutState.CalendarLayoutMode
import kotlinx.coroutines.flow.Flow

/**
 * Shows one of the date picker's two layouts, [layout1] (month grid) or [layout2] (week strip),
 * following [layoutState]. Until the flow emits, the page of [initialLayoutMode] is shown. While
 * the layout is transitioning both pages are composed, one over the other, each faded by how far
 * the transition has gone; once settled only the page reached stays in the composition.
 */
@Composable
fun Pager(
    initialLayoutMode: CalendarLayoutMode,
    layoutState: Flow<CalendarLayoutState>,
    layout1: @Composable () -> Unit,
    layout2: @Composable () -> Unit,
) {
    val state by layoutState.collectAsState(initial = null as CalendarLayoutState?)
    val progress = state?.progress() ?: if (initialLayoutMode == CalendarLayoutMode.Layout1) 1f else 0f
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        if (progress < 1f) {
            Box(Modifier.fillMaxWidth().alpha(1f - progress)) { layout2() }
        }
        if (progress > 0f) {
            Box(Modifier.fillMaxWidth().alpha(progress)) { layout1() }
        }
    }
}
