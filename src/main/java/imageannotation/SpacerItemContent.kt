package imageannotation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item that adds a 16dp wide horizontal spacer.
 */
object SpacerItemContent {

    @Composable
    fun LazyItemScope.content() {
        // The width is fixed in density-independent pixels, so the gap stays the same physical
        // size across screens.
        Spacer(modifier = Modifier.width(16.dp))
    }

}
