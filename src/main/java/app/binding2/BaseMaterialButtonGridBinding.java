/*
 * Exposes the container and six MaterialButtons of the bottom sheet button grid as final fields,
 * with no bindable variables. The two static bind overloads attach the binding to an already
 * inflated view. The one-argument form supplies the default DataBindingComponent and defers to the
 * other.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the bottom sheet button grid (include_bottom_sheet_buttons, MaterialButtonGridBinding):
 * six buttons in a container; no variables.
 */
public abstract class BaseMaterialButtonGridBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton button6;
    @NonNull
    public final MaterialButton button4;
    @NonNull
    public final MaterialButton button1;
    @NonNull
    public final MaterialButton button7;
    @NonNull
    public final MaterialButton button3;
    @NonNull
    public final MaterialButton button2;

    /**
     * Views are stored by parameter position, not by button number, so a subclass must pass them
     * in exactly this order.
     */
    protected BaseMaterialButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, MaterialButton button6, MaterialButton button4, MaterialButton button1,
            MaterialButton button7, MaterialButton button3, MaterialButton button2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button6 = button6;
        this.button4 = button4;
        this.button1 = button1;
        this.button7 = button7;
        this.button3 = button3;
        this.button2 = button2;
    }

    @NonNull
    public static BaseMaterialButtonGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseMaterialButtonGridBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding registered for include_bottom_sheet_buttons. If
        // the view came from another layout, the cast fails with a ClassCastException.
        return (BaseMaterialButtonGridBinding) ViewDataBinding.bind(component, view,
                ResourceIds.include_bottom_sheet_buttons);
    }
}
