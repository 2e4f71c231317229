package app.refresh2

/**
 * One change of the refresh settings: the settings before and after an update.
 */
data class ThemeColours(
    val previous: RefreshSettings,
    val current: RefreshSettings,
)
