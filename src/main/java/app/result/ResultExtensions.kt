package app.result

/**
 * A successful [Result] carrying [Unit], for operations that only report success or failure.
 */
fun Result.Companion.successUnit(): Result<Unit> = success(Unit)

/**
 * A successful [Result] carrying [value].
 */
fun <T> resultOf(value: T): Result<T> = Result.success(value)

/**
 * This value as a successful [Result].
 */
fun <T> T.asSuccess(): Result<T> = Result.success(this)

/**
 * A failed [Result] carrying this throwable.
 */
fun <T> Throwable.toFailure(): Result<T> = Result.failure(this)
