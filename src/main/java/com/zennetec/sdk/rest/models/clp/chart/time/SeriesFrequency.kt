package com.zennetec.sdk.rest.models.clp.chart.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The time step between the points of a series, with the date pattern its points are labelled
 * with.
 */
enum class SeriesFrequency(private val pattern: String, private val stepMillis: Long) {
    HOURLY("MMM d, HH:mm", TimeUnit.HOURS.toMillis(1)),
    DAILY("MMM d, yyyy", TimeUnit.DAYS.toMillis(1)),
    WEEKLY("MMM d, yyyy", TimeUnit.DAYS.toMillis(7)),
    MONTHLY("MMM yyyy", TimeUnit.DAYS.toMillis(30)),
    QUARTERLY("MMM yyyy", TimeUnit.DAYS.toMillis(91)),
    YEARLY("yyyy", TimeUnit.DAYS.toMillis(365));

    /** Formats a time in milliseconds as a label for this frequency. */
    fun format(timestampMillis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestampMillis))

    /** The time between two points, in milliseconds. */
    fun milliseconds(): Long = stepMillis
}
