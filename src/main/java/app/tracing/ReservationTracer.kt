/*
 * Reports reservation metrics at start, plainly or with analytics parameters, and at stop.
 */
package app.tracing

import app.bravivan.analytics.BraviVanAnalyticsParameters

interface ReservationTracer {

    fun start(metric: ReservationMetric)

    fun startWithParameters(metric: ReservationMetric, parameters: BraviVanAnalyticsParameters)

    fun stop(metric: ReservationMetric)
}
