package logging

/** The crash logger used while crash reporting is disabled: it drops everything. */
object NoOpCrashLogger : CrashLogger {
    override fun setUserIdentifier(identifier: String) {}
    override fun recordException(throwable: Throwable) {}
    override fun setCustomKey(key: String, value: String) {}
    override fun log(message: String) {}
}
