/*
 * Abstract binding base with no view fields, only a bindable ThemeColors item; subclasses
 * implement setItem and apply the colors to their own views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ValueBinding extends ViewDataBinding {
    @Bindable
    protected ThemeColors mItem;

    protected ValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ThemeColors item);
}
