package feedback.item

import app.ui.model.NavItem

/**
 * One row of the feedback options sheet: an option the user can rate and pick, or the loading
 * placeholder shown while suggestions are being fetched.
 */
sealed class BrushSize {
    data class Option(
        val id: String,
        val text: String,
        val thumbsUpSelected: Boolean,
        val thumbsDownSelected: Boolean,
        val enableButtons: Boolean,
        val navItem: NavItem.RootItem
    ) : BrushSize()

    object SuggestionListener : BrushSize()
}
