/*
 * Gives a row binding a single ComposeView and one bindable value, the theme colours as LiveData,
 * whose setter a subclass supplies.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/** Base binding of a row that hosts a ComposeView (RowLanviToTypeaheadBinding fills it in). */
public abstract class ComposeBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    /**
     * No getter is declared, so only subclasses read this field.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected ComposeBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
