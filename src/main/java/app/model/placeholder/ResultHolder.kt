/*
 * Wraps one simulated route model as a data-class result value.
 */
package app.model.placeholder

import simulation.SimulatedRouteModel

public data class ResultHolder(
    public val source: SimulatedRouteModel,
)
