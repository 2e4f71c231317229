package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Base binding of the empty row of a param list (layout fragment_parameters_list_item_empty): the
 * "no items" text, coloured from the theme.
 */
public abstract class EmptyItemBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mStateLiveData;

    protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStateLiveData(@Nullable LiveData<ThemeColors> stateLiveData);

    @Nullable
    public LiveData<ThemeColors> getStateLiveData() {
        return mStateLiveData;
    }
}
