/*
 * Both row factories create a bare platform button with the same padding and full-width layout, so
 * check rows and radio rows line up. The theme is not set here: the adapters call applyTheme on
 * each bind, and only once theme colors are present.
 */
package choicelist

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors

/** The rows of the choice lists, built in code, and their theme. */
internal object ChoiceRows {

    fun checkBox(parent: ViewGroup): CheckBox = CheckBox(parent.context).also { style(it, parent) }

    fun radioButton(parent: ViewGroup): RadioButton = RadioButton(parent.context).also { style(it, parent) }

    fun applyTheme(button: CompoundButton, themeColors: ThemeColors) {
        button.setTextColor(themeColors.primaryTextColor)
        // valueOf builds a single-color list, so the button mark has the same tint in every state.
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(themeColors.positiveButtonTextColor))
    }

    private fun style(button: CompoundButton, parent: ViewGroup) {
        // 12 dp is converted to pixels for the screen density and truncated by toInt; for example,
        // 24 px at density 2.0.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics
        ).toInt()
        button.setPadding(padding, padding, padding, padding)
        button.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
