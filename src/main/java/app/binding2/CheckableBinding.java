/*
 * Binding for a checkbox row with a container and title text, driven by one primitive checked flag
 * that the subclass applies.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    /**
     * Primitive boolean, so unlike the nullable inputs of the other bindings it can never be null
     * and reads false until setChecked runs.
     */
    @Bindable
    protected boolean mChecked;
    protected CheckableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.titleView = titleView;
    }
    public abstract void setChecked(boolean Checked);

}
