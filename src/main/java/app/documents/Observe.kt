package app.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [onChange] with the value of [state] when entering the composition and again each time
 * that value changes. The block runs in a coroutine, so it can scroll or animate; a new value
 * cancels a run still in progress.
 */
@Composable
fun <T> observe(state: State<T>, onChange: suspend CoroutineScope.(T) -> Unit) {
    val value = state.value
    val currentOnChange by rememberUpdatedState(onChange)
    LaunchedEffect(value) {
        currentOnChange(this, value)
    }
}

/**
 * Runs [onChange] when entering the composition and again each time the value of [first] or of
 * [second] changes, cancelling a run still in progress.
 */
@Composable
fun <A, B> observeBoth(first: State<A>, second: State<B>, onChange: suspend CoroutineScope.() -> Unit) {
    val currentOnChange by rememberUpdatedState(onChange)
    LaunchedEffect(first.value, second.value) {
        currentOnChange(this)
    }
}
