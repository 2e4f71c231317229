package app.refresh2

/**
 * Single source for the fallback scope used when no scope is configured.
 */
object RefreshScopeDefaults {
    // The default refresh scope is AllTabsScope.
    val defaultScope = RefreshScope.AllTabsScope
}
