package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Binds a home page navigation row (navigation_list_item): its label and count in the theme's text
 * colours, dimmed while it is not available offline; ListItemHolder sets the icon, divider and
 * background.
 */
public class NavigationRowBindingImpl extends ItemRowBinding {
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public NavigationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private NavigationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (View) bindings[6], (LinearLayout) bindings[1],
                (IconView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        invalidateAll();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        primaryText.setText(label);
        secondaryText.setText(subtitle);
        // The holder binds "enabled" as its offline-disabled flag: such a row is dimmed.
        container.setAlpha(Boolean.TRUE.equals(enabled) ? 0.4f : 1f);
        if (item != null) {
            primaryText.setTextColor(item.getPrimaryTextColor());
            secondaryText.setTextColor(item.getSecondaryTextColor());
        }
    }
}
