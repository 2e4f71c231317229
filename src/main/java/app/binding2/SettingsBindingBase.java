/*
 * Stores the views of the advanced environment settings sheet for data binding and declares three
 * LiveData variables whose setters a subclass implements. The constructor only assigns the views
 * it is given, in parameter order. Nothing here reads or observes the LiveData; that work belongs
 * to the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base of the advanced environment settings binding (fragment_environment_advanced_settings_bottom_sheet):
 * the mobile-hop and read-write switches with their labels, the hop task input and the action
 * button; bindable theme, enabled flag and settings.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final View divider;
    public final EditText hopTaskInput;
    public final TextView hopTaskHelpText;
    public final TextView hopTaskLabel;
    public final SwitchCompat mobileHopSwitch;
    public final TextView mobileHopLabel;
    public final SwitchCompat readWriteSwitch;
    public final TextView readWriteLabel;
    /**
     * Protected and without getters, so only a subclass reads these; each one changes through its
     * abstract setter.
     */
    @Bindable
    protected LiveData<ThemeColors> theme;
    @Bindable
    protected LiveData<Boolean> advancedEnabled;
    @Bindable
    protected LiveData<EnvironmentAdvancedSettings> settings;

    /**
     * Several parameters share a type, such as the two switches and the four TextView labels, so a
     * call that swaps them still compiles but binds the wrong view to a field.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, View divider, EditText hopTaskInput, TextView hopTaskHelpText,
            TextView hopTaskLabel, SwitchCompat mobileHopSwitch, TextView mobileHopLabel,
            SwitchCompat readWriteSwitch, TextView readWriteLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.hopTaskInput = hopTaskInput;
        this.hopTaskHelpText = hopTaskHelpText;
        this.hopTaskLabel = hopTaskLabel;
        this.mobileHopSwitch = mobileHopSwitch;
        this.mobileHopLabel = mobileHopLabel;
        this.readWriteSwitch = readWriteSwitch;
        this.readWriteLabel = readWriteLabel;
    }

    /**
     * The parameter carries no nullness annotation; how a null theme is handled depends on the
     * implementing subclass.
     */
    public abstract void setTheme(LiveData<ThemeColors> theme);

    public abstract void setAdvancedEnabled(LiveData<Boolean> advancedEnabled);

    public abstract void setSettings(LiveData<EnvironmentAdvancedSettings> settings);
}
