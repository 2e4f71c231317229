package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

/**
 * The search results sort dropdown row (layout search_sort_dropdown_section): its root is the
 * ComposeView the dropdown is drawn in, with one color variable bound by a subclass.
 */
public abstract class SortDropdownBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors themeColors;

    protected SortDropdownBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setThemeColors(@Nullable ThemeColors ThemeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }
}
