/*
 * Lists the three refresh scopes and parses a string into one of them. Parsing upper-cases the
 * input and compares it with the TabScope values. Any string that matches none of them falls back
 * to the default scope instead of failing.
 */
package app.refresh2

import tabs.TabScope

sealed class RefreshScope {
    object NoneScope : RefreshScope()
    object CurrentTabScope : RefreshScope()
    object AllTabsScope : RefreshScope()

    companion object {
        fun String.parseScope(): RefreshScope {
            val normalizedScope = this.uppercase()
            return when (normalizedScope) {
                TabScope.NONE.value -> NoneScope
                TabScope.CURRENT_TAB.value -> CurrentTabScope
                TabScope.ALL_TABS.value -> AllTabsScope
                else -> RefreshScopeDefaults.defaultScope
            }
        }
    }
}
