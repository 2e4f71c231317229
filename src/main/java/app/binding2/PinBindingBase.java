/*
 * Abstract view-holder for a PIN settings layout. It exposes a toolbar binding, a switch, two
 * dividers and three text views as public final fields. It also declares three bindable inputs for
 * a subclass to bind: theme colours and an enabled flag as LiveData, and a PinSettingsViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding definition for settings screen.
 */
public abstract class PinBindingBase extends ViewDataBinding {
    // views
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final app.binding2.ToolbarBinding toolbarView;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    public final com.zennetec.sdk.mam.ui.views.TextView valueText;
    // variables
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> statusData;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> enabledState;
    @Bindable
    protected com.zennetec.mobilesky.ui.pin.PinSettingsViewModel pinInfo;

    /**
     * After the required super call, each argument is stored in the field of the same name, and
     * none is checked for null.
     */
    protected PinBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , app.binding2.ToolbarBinding toolbarView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleText
        , com.zennetec.sdk.mam.ui.views.TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.toolbarView = toolbarView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    /**
     * The pinInfo field is set through setPin, since no setPinInfo is declared here.
     */
    public abstract void setStatusData(androidx.lifecycle.LiveData<app.model.ThemeColors> StatusData);
    public abstract void setEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledState);
    public abstract void setPin(com.zennetec.mobilesky.ui.pin.PinSettingsViewModel Pin);
}
