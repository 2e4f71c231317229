package app.menu

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/**
 * A toolbar menu item with its accessibility texts: a description, a state (read after the
 * description, e.g. "on" / "off") and a label for what tapping it does (shown as its tooltip).
 */
class ScannerCommand(private val menuItem: MenuItem) {
    private var description: CharSequence? = null
    private var state: CharSequence? = null

    fun setOnClickListener(listener: () -> Unit) {
        menuItem.setOnMenuItemClickListener {
            listener()
            true
        }
    }

    fun setIcon(icon: Drawable?) {
        menuItem.icon = icon
    }

    fun setVisible(visible: Boolean) {
        menuItem.isVisible = visible
    }

    fun setEnabled(enabled: Boolean) {
        menuItem.isEnabled = enabled
    }

    fun setContentDescription(contentDescription: CharSequence?) {
        description = contentDescription
        applyDescription()
    }

    fun setStateDescription(stateDescription: CharSequence?) {
        state = stateDescription
        applyDescription()
    }

    fun setActionLabel(actionLabel: CharSequence?) {
        MenuItemCompat.setTooltipText(menuItem, actionLabel)
    }

    private fun applyDescription() {
        val text = listOfNotNull(description, state).joinToString(", ")
        MenuItemCompat.setContentDescription(menuItem, text)
    }
}
