package com.zennetec.mobilesky.parameter

import android.os.Handler
import android.os.Looper
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import javax.inject.Inject

/**
 * Holds back the text typed into a reference list input until the user pauses for
 * [QUIET_PERIOD_MS], so the list is searched (and the form's rules run) once per pause rather than
 * once per key. A committed value is handed on at once and drops the text still held for that
 * input. The callers pass the form's data of the moment along ([parameterData]); holding the text
 * back does not need it.
 */
class ParameterStringTypingThrottler @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, Runnable>()

    fun onValueChanged(
        input: Input,
        value: String,
        parameterData: ParameterData?,
        onChange: (Pair<Input, String>) -> Unit
    ) {
        val key = input.name ?: return onChange(input to value)
        pending.remove(key)?.let { handler.removeCallbacks(it) }
        val delivery = Runnable {
            pending.remove(key)
            onChange(input to value)
        }
        pending[key] = delivery
        handler.postDelayed(delivery, QUIET_PERIOD_MS)
    }

    fun onValueCommitted(
        input: Input,
        value: String,
        parameterData: ParameterData?,
        onChange: (Pair<Input, String>) -> Unit
    ) {
        input.name?.let { key -> pending.remove(key)?.let { handler.removeCallbacks(it) } }
        onChange(input to value)
    }

    private companion object {
        const val QUIET_PERIOD_MS = 300L
    }
}
