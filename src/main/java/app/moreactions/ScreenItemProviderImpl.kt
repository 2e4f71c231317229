/*
 * Builds the screen-parameter item for the more-actions list, titled from a string resource. It is
 * a toggle whose on or off resource mirrors whether map patterns are enabled in the accessibility
 * prefs. The pref is read on every call, so the item must be rebuilt to show a change.
 */
package app.moreactions

import accessibility.MapAccessibilityPrefs
import android.content.Context
import app.resources2.ResourceIdTableTwo
import com.zennetec.mobilesky.R
import moreactionsui.ScreenItem
import moreactionsui.ScreenItemAction

class ScreenItemProviderImpl(
    private val context: Context,
    private val indoorMapPersistence: MapAccessibilityPrefs
) : ScreenItemProvider {

    override fun getScreenItem(): ScreenItem {
        val resId = if (indoorMapPersistence.isPatternsEnabled) {
            ResourceIdTableTwo.toggleOnRes
        } else {
            ResourceIdTableTwo.toggleOffRes
        }

        return ScreenItem(
            title = context.getString(R.string.parameter_screen_available),
            action = ScreenItemAction.Toggle(resId)
        )
    }
}
