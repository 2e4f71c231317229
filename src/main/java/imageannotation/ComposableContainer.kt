package imageannotation

import androidx.compose.runtime.Composable

/**
 * Runs [content] in place: groups a piece of the annotation screen's composable content (used
 * inside Box, Column and lazy list items).
 */
@Composable
fun ComposableContainer(content: @Composable () -> Unit) {
    content()
}

/** The same grouping, under the names the lazy-row items of the annotation screen use. */
object ComposableContainer {

    @Composable
    fun ScopeRenderer(content: @Composable () -> Unit) {
        content()
    }

    @Composable
    fun Content(content: @Composable () -> Unit) {
        content()
    }
}
