/*
 * Picks a divider for each RecyclerView child from the SectionAdapter spacing type at that child's
 * adapter position. The divider is tinted with the current theme's divider color before it is
 * returned. Both divider drawables are loaded once, at construction, and shared by every child.
 */
package app.homepage

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.homepage2.SectionAdapter
import app.model.ThemeColors
import app.resources2.ResourceIdTableTwo
import app.resources2.ViewIds
import com.zennetec.mobilesky.utils.DividerItemDecoration2

/**
 * [DividerItemDecoration2] that tints dividers with the theme colors.
 */
internal class ThemedDividerDecoration(
    context: Context,
    orientation: Int,
    private val themeColors: javax.inject.Provider<ThemeColors>
) : DividerItemDecoration2(orientation) {
    /**
     * The resource must be a layer list; any other drawable type fails this cast when the
     * decoration is built.
     */
    private val lightDivider: LayerDrawable =
        ResourcesCompat.getDrawable(context.resources, ResourceIdTableTwo.lightDivider, null) as LayerDrawable
    private val darkDivider: LayerDrawable =
        ResourcesCompat.getDrawable(context.resources, ResourceIdTableTwo.darkDivider, null) as LayerDrawable

    private fun getChildPosition(parent: RecyclerView, child: View): Int {
        return parent.getChildAdapterPosition(child)
    }

    override fun getItemDivider(parent: RecyclerView, child: View): Drawable? { // spacing type 13 has no divider, 14 the dark one
        // If the adapter is not a SectionAdapter, the spacing type is null and the light divider
        // is used.
        val adapter = parent.adapter as? SectionAdapter
        val spacingType = adapter?.getSpacingType(getChildPosition(parent, child))
        return if (spacingType == 13) {
            null
        } else if (spacingType == 14) {
            getColorizedDrawable(darkDivider)
        } else {
            getColorizedDrawable(lightDivider)
        }
    }

    /**
     * Tints the divider layer of the shared drawable in place and returns that same instance. The
     * color is read from the provider on each call, so a theme change shows on the next draw.
     */
    private fun getColorizedDrawable(mLayerDrawable: LayerDrawable): Drawable {
        return mLayerDrawable
            .also { layerDrawable ->
                layerDrawable.findDrawableByLayerId(ViewIds.dividerLayer).setTint(themeColors.get().dividerColor)
            }
    }
}
