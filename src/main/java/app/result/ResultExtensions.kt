package app.result

/**
 * A successful [Result] carrying [Unit], for operations that only report success or failure.
 */
fun Result.Companion.successUnit(): Result<Unit> = success(Unit)
