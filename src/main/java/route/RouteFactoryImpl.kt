/*
 * Implements RouteFactory, which declares no members, so it adds nothing.
 */
package route

class RouteFactoryImpl : RouteFactory
