/*
 * Exposes an included ToolbarSimpleBinding as listView and a bindable theme LiveData; a concrete
 * subclass supplies the included binding through the constructor and implements setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarSimpleBinding listView;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , ToolbarSimpleBinding listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public abstract void setItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> item);

    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> item;

}
