/*
 * Caches one color per menu id for the buttons given to setButtons(). applyColors() picks the
 * header text color when the toolbar holds a view with that id and the dialog title color
 * otherwise, and it reports whether any cached color changed. colorFor() falls back to the header
 * color for ids not cached yet.
 */
package app.velvirex

import android.view.View
import app.model.ThemeColors
import com.zennetec.velvirex.VelvirexButton
import com.zennetec.nowviews.ThemedToolbar
import javax.inject.Inject
import javax.inject.Provider

/** Cached menu button colors, refreshed on toolbar changes. */
class ToolbarButtonColors @Inject constructor(private val themeColors: Provider<ThemeColors>) {

    /** Buttons whose colors are cached. */
    private var buttons : MutableList<VelvirexButton>? = null

    private val colorsByMenuId = mutableMapOf<Int, Int>()

    /** Updates cached button colors; returns `true` if there are any changes. */
    fun applyColors(toolbar: ThemedToolbar): Boolean {
        var changed = false
        buttons?.forEach { button ->
            val itemId = button.menuId
            val color = if (toolbar.findViewById<View>(itemId) != null)
                themeColors.get().screenHeaderTextColor else themeColors.get().dialogTitleColor
            val previous = colorsByMenuId[itemId]
            // A missing entry counts as a change, so the first pass after a reset returns true.
            if (previous == null || previous != color) {
                colorsByMenuId[itemId] = color
                changed = true
            }
        }
        return changed
    }

    fun colorFor(button: VelvirexButton): Int = colorsByMenuId[button.menuId] ?: themeColors.get().screenHeaderTextColor

    fun setButtons(buttons:  List<VelvirexButton>) {
        // The comparison uses list equality, so an equal list keeps the cache. A different list
        // clears it, so the next applyColors() reports changes.
        if (buttons != this.buttons){
            this.buttons = buttons.toMutableList()
            colorsByMenuId.clear()
        }
    }
}
