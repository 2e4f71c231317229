package imageannotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

/**
 * Runs [onChange] when entering the composition and again each time the value of [state]
 * changes.
 */
@Composable
fun <T> StateChangeEffect(state: State<T>, onChange: () -> Unit) {
    LaunchedEffect(state.value) {
        onChange()
    }
}
