/*
 * Collects flows only while the UI is at least STARTED: each collectWhenUiVisible launches in the
 * owner's lifecycleScope, and repeatOnLifecycle cancels collection below STARTED and restarts it
 * with a fresh collect on return.
 */
package com.zennetec.nowchat.utilities

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

fun <T> Fragment.collectWhenUiVisible(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collect)
        }
    }
}

fun <T> ComponentActivity.collectWhenUiVisible(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collect)
        }
    }
}

/**
 * Upstream keeps running 5000 ms after the last collector leaves, so a short gap such as a
 * configuration change does not restart it; readers see initialValue until the first emission.
 */
fun <T> ViewModel.stateInWhileSubscribed(initialValue: T, flow: Flow<T>): StateFlow<T> =
    flow.stateIn(
        scope = viewModelScope,
        // Only active when observing
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue
    )
