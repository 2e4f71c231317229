/*
 * Connects MVI-style flows to an Android lifecycle. Event flows carry batches as lists: emitArray
 * sends one batch and observeEvent hands the items to the callback one by one. observeState
 * follows one or two properties of a StateFlow while the owner is at least STARTED. reduceState
 * updates a MutableStateFlow with a retry loop.
 */
package app.input

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * 事件流
 */
fun <T> createEventFlow() = MutableSharedFlow<List<T>>()

/**
 * 设置事件流
 */
suspend inline fun <T> MutableSharedFlow<List<T>>.emitArray(vararg values: T) {
    // All the arguments go out as a single list emission, so a collector receives them together.
    emit(values.asList())
}

/**
 * 观察事件流
 */
inline fun <T> SharedFlow<List<T>>.observeEvent(lifecycleOwner: LifecycleOwner, crossinline action: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launchWhenCreated {
        // Each list is unpacked in order, calling action once per element.
        collect { list ->
            list.forEach { action(it) }
        }
    }
}

/**
 * 观察事件流
 */
inline fun <T> Flow<T>.observeFlowEvents(lifecycleOwner: LifecycleOwner, crossinline action: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launchWhenCreated {
        collect { action(it) }
    }
}

/**
 * 观察状态中的一个属性，仅在其变化时回调
 */
inline fun <T : Any, A> StateFlow<T>.observeState(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, out A>, crossinline action: (A) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the owner reaches STARTED and is cancelled when it drops
        // below that state.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            map {
                // distinctUntilChanged compares consecutive wrappers with equals and skips a
                // repeat.
                StateValue(prop1.get(it))
            }.distinctUntilChanged()
                .collect {
                    action.invoke(it.value)
                }
        }
    }
}

/**
 * 观察状态中的两个属性，仅在其变化时回调
 */
inline fun <T : Any, A : Any, B : Any> StateFlow<T>.observeState(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, out A>, prop2: KProperty1<T, out B>, crossinline action: (a: A, b: B) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            map {
                StatePair(prop1.get(it), prop2.get(it))
            }.distinctUntilChanged()
                .collect { (a, b) ->
                    action.invoke(a, b)
                }
        }
    }
}

/**
 * 更新状态流
 */
inline fun <T> MutableStateFlow<T>.reduceState(reducer: T.() -> T) {
    while (true) {
        val prevValue = value
        val nextValue = prevValue.reducer()
        // The swap fails if another writer changed value after it was read. The loop then reruns
        // the reducer on the newer value, so the reducer may run more than once.
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}
