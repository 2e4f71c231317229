package simulation

/**
 * A recorded route the user can pick to simulate the location updates; [route] is the route file
 * replayed by the simulated location provider.
 */
data class SimulatedRouteModel(val route: String)
