package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** Holds one item of a horizontal filter row (a filter chip), centred in its slot. */
@Composable
fun FilterItemContainer(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        content()
    }
}
