/*
 * Declares the view-holding base for a radio option item. It keeps the root, container, radio
 * button and optional label views plus a bindable theme LiveData, and inflates the
 * item_parameter_radio layout into a binding of this type; a subclass supplies
 * setParameterLiveData and the binding logic.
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

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

public abstract class ParameterRadioItemBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatRadioButton radioButton;

    /**
     * Nullable, so callers must check it before use.
     */
    @Nullable
    public final TextView labelView;

    @Bindable
    protected LiveData<ThemeColors> parameterLiveData;

    protected ParameterRadioItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull View rootView, @NonNull ConstraintLayout container, @NonNull AppCompatRadioButton radioButton, @Nullable TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.container = container;
        this.radioButton = radioButton;
        this.labelView = labelView;
    }

    @NonNull
    public static ParameterRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean isParent) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflateWithComponent(inflater, container, isParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterRadioItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean isParent, @Nullable Object component) {
        // isParent is passed on as the attach-to-parent flag of the inflation.
        return (ParameterRadioItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_parameter_radio, container, isParent, component);
    }

    public abstract void setParameterLiveData(@Nullable LiveData<ThemeColors> parameterLiveData);
}
