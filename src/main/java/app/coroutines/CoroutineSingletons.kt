/*
 * Declares an empty subclass that adds no members to CoroutineUtils.
 */
package app.coroutines

class CoroutineSingletons : CoroutineUtils()
