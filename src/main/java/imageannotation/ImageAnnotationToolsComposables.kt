package imageannotation

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Object acting as a container for composable functions used in the image annotation tool.
 *
 * ### Responsibilities:
 * - Provides composable item content for use in a Compose lazy list.
 */
object ImageAnnotationToolsComposables {

    /**
     * Brings SpacerItemContent's receiver into scope so its content extension can run inside this
     * lazy item scope.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = { with(SpacerItemContent) { content() } }

}
