/*
 * Base binding of one row in a single-select list. It keeps the radio button and two bindable
 * values, the theme LiveData and the row's item. Their setters are abstract, and their getters
 * return the protected fields directly, which are null until assigned.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

/**
 * Base binding of a row of a single-select param list (layout
 * fragment_parameters_single_select_list_item): a radio button showing the item's title and
 * selection, coloured from the theme.
 */
public abstract class RadioItemBinding3 extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    @Bindable
    protected LiveData<ThemeColors> mStateLiveData;

    @Bindable
    protected SelectedParamListItem mItem;

    protected RadioItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton) {
        // _localFieldCount is the number of observables that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setStateLiveData(@Nullable LiveData<ThemeColors> stateLiveData);

    public abstract void setItem(@Nullable SelectedParamListItem item);

    @Nullable
    public LiveData<ThemeColors> getStateLiveData() {
        // Returns the field as stored, with no unwrapping of the LiveData.
        return mStateLiveData;
    }

    @Nullable
    public SelectedParamListItem getItem() {
        return mItem;
    }
}
