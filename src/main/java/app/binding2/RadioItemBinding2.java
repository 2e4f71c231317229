/*
 * Declares the radio button, its container and a bindable LiveData of theme colors for a radio
 * item layout, and offers factories that inflate that layout into a binding of this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class RadioItemBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected LiveData<ThemeColors> itemData;

    protected RadioItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRadioButton radioButton, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.container = container;
    }
    /**
     * Abstract, so storing, observing and applying the colors is left to a subclass.
     */
    public abstract void setItemData(@Nullable LiveData<ThemeColors> ItemData);

    /**
     * Uses the default binding component, so callers pass only the inflater, parent and attach
     * flag.
     */
    @NonNull
    public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot,
             @Nullable Object bindingComponent) {
        // inflateInternal inflates item_radio under root, attaching it only when attachToRoot is
        // true; the cast assumes that layout yields a binding of this type.
        return (RadioItemBinding2)inflateInternal(inflater, ResourceIds.item_radio, root, attachToRoot, bindingComponent);
    }
}
