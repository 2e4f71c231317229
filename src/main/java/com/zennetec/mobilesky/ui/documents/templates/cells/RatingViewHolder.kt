/*
 * Binds a rating cell: its title, spoken descriptions, and one icon view per rating step inside
 * the icon holder. A spannable rating highlights every icon up to and including the last selected
 * one. A select rating highlights only the selected icon. lastSelectedRating is one-based while
 * view positions are zero-based, so the helpers convert between them. Icon models come from the
 * highlighted or unhighlighted list, with the index wrapped around the list size. bindValues must
 * run before any helper, because the helpers read the cell and resources it sets.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells

import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.view.forEachIndexed
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell
import com.zennetec.sdk.ui.views.IconView
import binding.RatingCellBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

/**
 * ViewHolder for rating cell.
 */
class RatingViewHolder(
    private val binding: RatingCellBinding,
    private val ratinglistener: DocumentCellsAdapter.RatingChangeListener,
    themeColors: javax.inject.Provider<ThemeColors>
) : CellViewHolder<RatingCellBinding, RatingCell>(binding, null, themeColors) {

    /**
     * Set by bindValues, then read by the click listener, the accessibility code and the icon
     * lookups. Touching it before the first bind throws.
     */
    lateinit var cell: RatingCell
    lateinit var resources: Resources

    override fun bindValues(cell: RatingCell, binding: RatingCellBinding) {
        this.cell = cell
        this.resources = binding.root.context.resources
        binding.setThemeColors(themeProvider.get())
        binding.title.text = cell.title
        // A lastSelectedRating below 1 means nothing is chosen, so the description is the title
        // alone.
        binding.title.contentDescription = buildAccessibilityDescription(
                cellTitle = cell.title,
                iconIndex = cell.lastSelectedRating)

        bindIcons()
    }

    /**
     * Example: a spannable cell titled Quality with rating 3 of 5 gets format args (Quality, 3,
     * 5). A select cell with rating 2 gets the name of the icon at zero-based position 1.
     */
    private fun buildAccessibilityDescription(cellTitle: String, iconIndex: Int) =
            when {
                iconIndex < 1 -> cellTitle
                cell.type == CellType.SPANNABLE_RATING -> LocaleStringFormatter.getStringFromResources(
                        resources = resources,
                        resId = R.string.documents_accessibility_current_spannable_rating,
                        formatArgs = *arrayOf<Any?>(cellTitle,
                                iconIndex,
                                cell.ratingSpanCount))
                cell.type == CellType.SELECT_RATING -> {
                    val zeroBasedIndex = toZeroBasedIndex(iconIndex)
                    // A missing icon list, a missing icon or a null name all give an empty name.
                    val iconName = getIconModel(zeroBasedIndex)?.name ?: ""

                    LocaleStringFormatter.getStringFromResources(
                            resources = resources,
                            resId = R.string.documents_accessibility_current_select_one_rating,
                            formatArgs = *arrayOf<Any?>(cellTitle,
                                    iconName))
                }
                else -> ""
            }

    private fun bindIcons() {
        // Visits every child of the holder, and the cast throws if any child is not an IconView.
        // Example: with span count 3 and five children, positions 0 to 2 are shown and 3 to 4 are
        // hidden.
        binding.iconHolder.forEachIndexed { iconIndex, iconView ->
            iconView as IconView
            if (iconIndex < cell.ratingSpanCount) {
                iconView.visibility = View.VISIBLE
                bindIcon(iconView, iconIndex)
            } else {
                iconView.visibility = View.GONE
            }
        }
    }

    private fun bindIcon(iconView: IconView, iconIndex: Int) {
        val iconModel = getIconModel(iconIndex)
        // The one-based value is captured by the click listener, so the icon at position 0 reports
        // rating 1.
        val oneBasedIndex = toOneBasedIndex(iconIndex)

        // Other cell types leave the icon's content description as it was.
        if (cell.type == CellType.SPANNABLE_RATING) {
            iconView.contentDescription = LocaleStringFormatter.getStringFromResources(
                    resources = resources,
                    resId = R.string.parameter_screen_accessibility_add_rating,
                    formatArgs = *arrayOf<Any?>(oneBasedIndex))

        } else if (cell.type == CellType.SELECT_RATING) {
            iconView.contentDescription = iconModel?.name ?: ""
        }
        iconView.setColoredIcon(iconModel, 0)
        iconView.setOnClickListener {_ ->
            run {
                // The confirmation is announced before the listener hears of the new rating.
                iconView.announceForAccessibility(resources.getString(R.string.parameter_screen_accessibility_rated))
                ratinglistener.onRatingChanged(cell, oneBasedIndex)
            }
        }
        // Each bind replaces the delegate. It reports the icon as a Button and labels the click
        // action with the common select string.
        iconView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name

                val accessibilityAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, resources.getString(com.zennetec.lang.R.string.common_select))
                info.addAction(accessibilityAction)
            }
        }
    }

    private fun getIconModel(iconIndex: Int): IconModel? {
        return if (cell.type == CellType.SPANNABLE_RATING) {
            // Example: lastSelectedRating 3 gives threshold 2, so positions 0, 1 and 2 are
            // highlighted. A rating of 0 gives threshold -1, so none are highlighted.
            if (iconIndex <= toZeroBasedIndex(cell.lastSelectedRating)) {
                cell.highlightedIcons?.get(wrapHighlightedIndex(iconIndex))
            } else {
                cell.unhighlightedIcons?.get(wrapUnhighlightedIndex(iconIndex))
            }
        } else {
            // A select rating highlights only the one matching position.
            if (iconIndex == toZeroBasedIndex(cell.lastSelectedRating)) {
                cell.highlightedIcons?.get(wrapHighlightedIndex(iconIndex))
            } else {
                cell.unhighlightedIcons?.get(wrapUnhighlightedIndex(iconIndex))
            }
        }
    }

    private fun wrapHighlightedIndex(iconIndex: Int): Int {
        // Example: with two highlighted icons, position 3 uses icon 3 % 2 = 1. With a null list
        // the divisor falls back to 1, and the safe call then yields null.
        return iconIndex % (cell.highlightedIcons?.size ?: 1)
    }

    private fun wrapUnhighlightedIndex(iconIndex: Int): Int {
        return iconIndex % (cell.unhighlightedIcons?.size ?: 1)
    }

    private fun toZeroBasedIndex(oneBasedIndex: Int): Int {
        return oneBasedIndex - 1
    }

    private fun toOneBasedIndex(zeroBasedIndex: Int): Int {
        return zeroBasedIndex + 1
    }
}
