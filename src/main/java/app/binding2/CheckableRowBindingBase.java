package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

/**
 * Base binding of a checkable row of a multi-select param list (layout fragment_parameters_list_item;
 * SelectedParamRowBinding fills it in): a check box showing the item's title and selection,
 * coloured from the theme.
 */
public abstract class CheckableRowBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected LiveData<ThemeColors> theme;

    @Bindable
    protected SelectedParamListItem item;

    protected CheckableRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    public abstract void setItem(@Nullable SelectedParamListItem item);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return theme;
    }

    @Nullable
    public SelectedParamListItem getItem() {
        return item;
    }
}
