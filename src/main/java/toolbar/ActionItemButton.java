/*
 * Lets toolbar code treat one MenuItem like a button. Each setter writes to the item and, when the
 * item has an action view, copies the value onto that view too, because an item with an action
 * view is drawn by that view. No setter depends on another having run first, and each one checks
 * for the action view at the time it is called.
 */
package toolbar;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A toolbar menu item handled as a button: click listener, enabled state, icon and the
 * accessibility texts (content description on the item; state description and click action label
 * on its action view, when it has one).
 */
public class ActionItemButton {

    private final MenuItem item;

    public ActionItemButton(MenuItem item) {
        this.item = item;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        item.setOnMenuItemClickListener(menuItem -> {
            // The listener receives the action view, which is null for an item that has none.
            listener.onClick(menuItem.getActionView());
            return true;
        });
        // The action view handles its own clicks, so the same listener is set on it as well.
        if (item.getActionView() != null) {
            item.getActionView().setOnClickListener(listener);
        }
    }

    public void setEnabled(boolean enabled) {
        item.setEnabled(enabled);
        if (item.getActionView() != null) {
            item.getActionView().setEnabled(enabled);
        }
    }

    public void setIcon(Drawable icon) {
        item.setIcon(icon);
    }

    public void setContentDescription(CharSequence description) {
        MenuItemCompat.setContentDescription(item, description);
        if (item.getActionView() != null) {
            item.getActionView().setContentDescription(description);
        }
    }

    /**
     * State descriptions and click labels exist only on a View, so an item without an action view
     * ignores these calls.
     */
    public void setStateDescription(CharSequence stateDescription) {
        if (item.getActionView() != null) {
            ViewCompat.setStateDescription(item.getActionView(), stateDescription);
        }
    }

    public void setClickActionLabel(CharSequence label) {
        if (item.getActionView() != null) {
            ViewCompat.replaceAccessibilityAction(item.getActionView(),
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null);
        }
    }
}
