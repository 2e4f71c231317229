package logging

/** The name some callers use for the [Logger] facade. */
typealias AppLogger = Logger
