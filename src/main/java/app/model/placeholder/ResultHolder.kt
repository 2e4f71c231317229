package app.model.placeholder

import route.SimulatedRouteModel

/**
 * Wraps a single simulated route as one value.
 */
public data class ResultHolder(
    public val source: SimulatedRouteModel,
)
