package app.coroutines

/**
 * Base of [CoroutineUtils]; the coroutine state helpers live in the subclasses.
 */
open class CoroutineBase
