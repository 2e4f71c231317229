package com.zennetec.sdk

/**
 * Receives every REST call the instance client makes, with its request, response and duration
 * (NetworkMetricsInterceptor), for the debug drawer's call history.
 */
fun interface RestCallRecordListener {
    fun onRecord(record: OKHttpRecord)
}
