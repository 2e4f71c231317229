/*
 * Recolours the views of a ThemeFooterBinding in a single call.
 */
package app.fentelin.style

import app.binding2.ThemeFooterBinding

interface StyleApplier {
    fun applyStyle(binding: ThemeFooterBinding)
}
