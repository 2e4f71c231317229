/*
 * Contract for applying theme colors to a card item binding.
 */
package ui.themebinding

import app.binding2.CardItemBinding

interface ThemeBinder {
    suspend fun applyTheme(binding: CardItemBinding): Result<Unit>
}
