/*
 * Abstract binding for a duration picker layout. It keeps final references to two buttons, a
 * switch, a NumberPicker, two ConstraintLayouts and a title, and declares setters for a plain
 * ThemeColors value and a LiveData<Boolean> flag that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class LocationTrackingDurationPickerBinding extends ViewDataBinding {

    /**
     * Unlike the other theme variables in this package, this one is a plain ThemeColors value, so
     * the colours change only when a new object is set.
     */
    @Bindable
    protected ThemeColors viewState;
    /**
     * The only LiveData variable here, so its value can change without another setter call.
     */
    @Bindable
    protected LiveData<Boolean> enabled;

    // views
    public final Button cancelButton;
    public final Button confirmButton;
    public final SwitchCompat toggle;
    public final NumberPicker picker;
    public final ConstraintLayout pickerContainer;
    public final ConstraintLayout footer;
    public final TextView title;

    /**
     * The picker's ConstraintLayout arrives as pickerContainerConstraint and is stored as
     * pickerContainer; the other views keep their parameter names.
     */
    protected LocationTrackingDurationPickerBinding(Object bindingComponent, View root, int localFieldCount,
                                             Button cancelButton, Button confirmButton, SwitchCompat toggle, NumberPicker picker,
                                             ConstraintLayout pickerContainerConstraint, ConstraintLayout footer,
                                             TextView title) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.toggle = toggle;
        this.picker = picker;
        this.pickerContainer = pickerContainerConstraint;
        this.footer = footer;
        this.title = title;
    }

    /**
     * Abstract: a concrete subclass decides how the flag is observed and applied to the views.
     */
    public abstract void setEnabled(LiveData<Boolean> enabled);

    public abstract void setViewState(ThemeColors viewState);

}
