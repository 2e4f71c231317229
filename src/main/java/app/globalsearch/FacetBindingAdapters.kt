package app.globalsearch

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.databinding.BindingAdapter
import app.model.ThemeColors
import app.resources2.ResourceIdTable

/**
 * Binding adapters for facet filter UI states.
 *
 * Applies themed [GradientDrawable] backgrounds to the filter button and
 * facet chips, reflecting their selected state. A `null` [ThemeColors]
 * leaves the view's background untouched.
 */
object FacetBindingAdapters {

    /**
     * Applies a facet chip background to the view. When [isSelected] is
     * `true`, fills with the screen header text color; otherwise uses a
     * transparent fill with a themed outline.
     */
    @JvmStatic
    @BindingAdapter("facetChipSelected", "facetChipThemeColors")
    fun bindFacetChipBackground(
        view: android.view.View,
        isSelected: Boolean?,
        themeColors: ThemeColors?
    ) {
        // With no theme colors the existing background is kept, not replaced.
        themeColors ?: return
        // A null selection state is treated as unselected.
        val background = if (isSelected == true) {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = view.context.getResources().getDimension(ResourceIdTable.facetChipCornerRadius)
                setColor(themeColors.screenHeaderTextColor)
            }
        } else {
            // The unselected chip keeps the same corner radius as the selected one, so toggling
            // changes only fill and outline.
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = view.context.getResources().getDimension(ResourceIdTable.facetChipCornerRadius)
                // Stroke width is read in whole pixels, while the corner radius is a float
                // dimension.
                setStroke(
                    view.context.getResources().getDimensionPixelSize(ResourceIdTable.facetStrokeWidth),
                    themeColors.screenHeaderTextColor
                )
                setColor(Color.TRANSPARENT)
            }
        }
        view.background = background
    }

    /**
     * Applies an oval filter-button background to the view. When
     * [hasSelectedFacets] is `true`, fills with the dialog background color;
     * otherwise uses a themed outline with a transparent fill.
     */
    @JvmStatic
    @BindingAdapter("filterButtonSelected", "filterButtonThemeColors")
    fun bindFilterButtonBackground(
        view: android.view.View,
        hasSelectedFacets: Boolean?,
        themeColors: ThemeColors?
    ) {
        themeColors ?: return
        // The selected button is filled with the dialog background color and has no outline,
        // unlike the selected chip.
        val background = if (hasSelectedFacets == true) {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(themeColors.dialogBackgroundColor)
            }
        } else {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(
                    view.context.getResources().getDimensionPixelSize(ResourceIdTable.facetStrokeWidth),
                    themeColors.screenHeaderTextColor
                )
                setColor(Color.TRANSPARENT)
            }
        }
        view.background = background
    }
}
