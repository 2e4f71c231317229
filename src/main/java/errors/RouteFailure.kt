/*
 * Route errors as throwable singletons: no route found, or timed out.
 */
package errors

sealed class RouteFailure : Throwable() {

  object NoRouteFailure : RouteFailure()

  object RouteTimeout : RouteFailure()
}
