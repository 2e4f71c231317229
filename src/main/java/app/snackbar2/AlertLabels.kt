package app.snackbar2

/**
 * Display labels for alerts.
 */
interface AlertLabels {
    /**
     * Label shown for the lowest critical alert level.
     */
    val alertCritical0: String

    /**
     * Label shown for a higher critical alert level.
     */
    val alertCritical3: String

    val textPrimary: String
}
