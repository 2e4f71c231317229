/*
 * Holds one reusable composable lambda that draws DefaultEmptyState.
 */
package app.chart

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val fragmentLambda: @Composable () -> Unit = { DefaultEmptyState() }
}
