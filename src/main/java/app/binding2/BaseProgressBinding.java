package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

/**
 * Base for the loader row: only a progress bar tinted from the bindable theme, set by the subclass.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors data;

    protected BaseProgressBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setData(@Nullable ThemeColors data);

    @Nullable
    public ThemeColors getData() {
        return data;
    }

    /** Same as setData: the theme is the only variable of the loader row. */
    public void setTheme(@Nullable ThemeColors theme) {
        setData(theme);
    }
}
