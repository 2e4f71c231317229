package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Holds one item of a list or grid: its content is laid out in a box (content may align itself in it). */
@Composable
fun Container(content: @Composable BoxScope.() -> Unit) {
    Box {
        content()
    }
}
