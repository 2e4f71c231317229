package app.snackbar2

/**
 * Semantic status levels.
 */
enum class StatusLevel {
    /**
     * Order matters if anything relies on ordinal.
     */
    SUCCESS,

    ERROR,

    WARNING,

    INFO
}
