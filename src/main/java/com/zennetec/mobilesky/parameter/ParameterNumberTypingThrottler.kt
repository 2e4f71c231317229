package com.zennetec.mobilesky.parameter

import android.os.Handler
import android.os.Looper
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject

/**
 * Holds back the value changes of a number (slider) input while the user is still dragging or
 * typing: a change is handed on only after the input has been quiet for [QUIET_PERIOD_MS], so the
 * form's rules run once per settled value instead of once per step. A committed value is handed
 * on at once and drops the change still held for that input.
 */
class ParameterNumberTypingThrottler @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, Runnable>()

    fun onValueChanged(input: Input, value: String, onChange: (Pair<Input, String>) -> Unit) {
        val key = input.name ?: return onChange(input to value)
        pending.remove(key)?.let { handler.removeCallbacks(it) }
        val delivery = Runnable {
            pending.remove(key)
            onChange(input to value)
        }
        pending[key] = delivery
        handler.postDelayed(delivery, QUIET_PERIOD_MS)
    }

    fun onValueCommitted(input: Input, value: String, onChange: (Pair<Input, String>) -> Unit) {
        input.name?.let { key -> pending.remove(key)?.let { handler.removeCallbacks(it) } }
        onChange(input to value)
    }

    private companion object {
        const val QUIET_PERIOD_MS = 300L
    }
}
