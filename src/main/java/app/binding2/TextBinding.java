/*
 * Declares the label view and a bindable LiveData of theme colors for a text layout; the abstract
 * setter leaves storing and applying the colors to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @Bindable
    protected LiveData<ThemeColors> itemLiveData;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setItemLiveData(@Nullable LiveData<ThemeColors> ItemLiveData);
}
