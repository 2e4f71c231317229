package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of settings_nav_header (the settings screen's top bar, included by fragment_settings as
 * navHeader): the container (root), the navigation icon and the title, coloured from the theme.
 */
public class SettingsNavHeaderBinding extends LiveHeaderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SettingsNavHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root container, 1 the icon, 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsNavHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the theme LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the full first pass; 0x1 tracks the theme.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The theme has no variable id in app.BR; it is set through setTheme only.
        return false;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        updateLiveDataRegistration(0, theme);
        this.theme = theme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> theme = this.theme;
        ThemeColors colors = theme != null ? theme.getValue() : null;
        // Without a theme value the views keep the colours of the layout.
        if ((dirtyFlags & 0x3L) != 0 && colors != null) {
            this.container.setBackgroundColor(colors.getToolbarBackgroundColor());
            this.label.setTextColor(colors.getToolbarTextColor());
            ViewBindingHelper.setImageTint(this.icon, colors.getToolbarIconColor());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
