package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Lets Java screens collect a Kotlin [Flow]: values are handed to the callback on the main thread while
 * the owner is at least started; collection stops when it stops and ends with the owner.
 */
object FlowCollector {

    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, onEach: (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { onEach(it) }
            }
        }
    }
}
