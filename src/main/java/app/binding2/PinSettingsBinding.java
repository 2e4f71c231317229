/*
 * Binds a PIN settings screen, with an included toolbar, to a theme LiveData, an enabled-state
 * LiveData and a PinSettingsViewModel. Each setter and each observed LiveData change sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the values whose bits are set, and pushes colors, visibility, alpha, text and switch state into
 * the views. The included toolbar binding is invalidated, rebuilt, checked for pending work and
 * given the lifecycle owner together with this one. Toggling the switch writes back into the view
 * model's setup-state LiveData through an inverse listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.ThemeBindingAdapters;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.pin.PinSettingsViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PinSettingsBinding extends PinBindingBase {

    // Identify the resource ids to bind to views
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Eight binding slots in total; slot 0, the root, includes the toolbar_simple layout,
        // whose binding lands in slot 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{7}, new int[]{LayoutIds.toolbarSimple});
        // No views are mapped by plain id here, so only the include and the views located by
        // mapBindings fill the slot array.
        viewIds = null;
    }

    /**
     * Pending-change bits, one per source (see the setters and the on*Changed handlers), with
     * 0x200 meaning a full rebind. It starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x200.
     */
    private long dirtyFlags = -1;

    public PinSettingsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
                includes, viewIds));
    }

    private PinSettingsBinding(DataBindingComponent bindingComponent, View v,
                               Object[] objects) {
        // The 8 is the number of observable slots, matching localFieldId cases 0 through 7 in
        // onFieldChange. The array positions follow the order in which mapBindings stored the
        // views.
        super(bindingComponent, v, 8
                , (TextView) objects[3], (View) objects[2], (View) objects[4],
                (ConstraintLayout) objects[0], (SwitchCompat) objects[6], (ToolbarBinding) objects[7],
                (TextView) objects[1], (TextView) objects[5]);
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.titleText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarView);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(v);
        // Schedules the first full bind; the views show nothing from the variables until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits. 0x200 alone is enough, because every view block's
            // mask includes it (0x203, 0x304, 0x318, 0x380 and so on).
            dirtyFlags = 512;
        }
        // The toolbar binding keeps its own flags, so a full refresh has to be forwarded to it.
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, this binding still reports pending work if the included
        // toolbar has some.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter; the ids are the same ones each setter reports
        // through notifyPropertyChanged. An unknown id returns false and changes nothing, and a
        // value of the wrong type under a known id fails the cast.
        boolean variableSet = true;
        if (189 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        } else if (71 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        } else if (203 == variableId) {
            setPin((PinSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> StatusData) {
        // Replaces the observer in slot 0 with one on the new LiveData, so later value changes
        // arrive through onFieldChange case 0 and set 0x1 again.
        updateLiveDataRegistration(0, StatusData);
        this.statusData = StatusData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> EnabledState) {
        // Same pattern as setStatusData, using slot 1 and bit 0x2.
        updateLiveDataRegistration(1, EnabledState);
        this.enabledState = EnabledState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setPin(@Nullable PinSettingsViewModel Pin) {
        // The view model itself is not observed. Its LiveData members are registered later, in
        // executeBindings, under slots 2, 3, 4, 6 and 7.
        this.pinInfo = Pin;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot (the first argument given to the registration calls) to its
        // handler; a true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onPinEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onPinStateChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onRequirePinChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onLabelChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 6:
                return onSwitchChanged((LiveData<Boolean>) object, fieldId);
            case 7:
                return onDisabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(LiveData<ThemeColors> Header, int fieldId) {
        // Only a change reported with field id 0, the whole value, sets the bit; any other id
        // returns false. Every handler below follows the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPinEnabledChanged(LiveData<Boolean> PinEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPinStateChanged(LiveData<Boolean> PinState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onRequirePinChanged(LiveData<Boolean> RequirePin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(LiveData<Boolean> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSwitchChanged(LiveData<Boolean> Switch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onDisabledChanged(LiveData<Boolean> Disabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags under the lock, so a change arriving during this pass
        // sets fresh bits and causes another rebind instead of being lost. Bits above 0x200 exist
        // only in this local copy and record which branch each boolean took.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int headerTextColor = 0;
        int switchShadowColor = 0;
        LiveData<ThemeColors> Header = this.statusData;
        int headerDividerBackground1 = 0;
        ThemeColors headerStatus = null;
        LiveData<Boolean> enabledState = this.enabledState;
        Boolean enabled = null;
        PinSettingsViewModel PinViewModel = this.pinInfo;
        boolean pinEnabled = false;
        boolean biometricEnabled = false;
        boolean biometricAvailable = false;
        boolean dividerVisible = false;
        boolean Checked = false;
        boolean labelPinEnabled = false;

        // Theme and enabled values are read when either LiveData changed or a full rebind is
        // pending. A null LiveData or null value leaves the colors at 0 and enabled at null.
        if ((dirtyFlags & 0x203L) != 0) {


            if (Header != null) {
                headerStatus = Header.getValue();
            }


            if (enabledState != null) {
                enabled = enabledState.getValue();
            }


            if ((dirtyFlags & 0x201L) != 0) {
                // Colors are extracted only for a theme change or a full rebind (0x201), not for
                // an enabled-state change alone.
                if (headerStatus != null) {
                    headerTextColor = headerStatus.getDialogTitleColor();
                    headerDividerBackground1 = headerStatus.getDividerColor();
                    switchShadowColor = headerStatus.getShadowColor();
                }
            }
        }
        // 0x3dc covers the view model (0x100), a full rebind (0x200) and each view-model LiveData
        // slot except 5. The nested masks pick out which of those values must be reread.
        if ((dirtyFlags & 0x3dcL) != 0) {

            if ((dirtyFlags & 0x304L) != 0) {

                LiveData PinEnabledState = null;
                if (PinViewModel != null) {
                    PinEnabledState = PinViewModel.getPinEnabledState();
                }
                // Registering again on every pass follows a swapped view model: the observer moves
                // to the new model's LiveData, or is dropped when the model is null.
                updateLiveDataRegistration(2, PinEnabledState);


                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData reads as disabled.
                pinEnabled = ViewDataBinding.safeUnbox(PinEnabledState != null ? (Boolean) PinEnabledState.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(pinEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // A true biometric state sets 0x80000, which later keeps the switch enabled and can
            // trigger the fallback read.
            if ((dirtyFlags & 0x318L) != 0) {

                LiveData BiometricState = null;
                if (PinViewModel != null) {
                    BiometricState = PinViewModel.getBiometricState();
                }
                updateLiveDataRegistration(3, BiometricState);


                biometricEnabled = ViewDataBinding.safeUnbox(BiometricState != null ? (Boolean) BiometricState.getValue() : null);
                if((dirtyFlags & 0x318L) != 0) {
                    if(biometricEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // isBiometricAvailable is a plain getter and is not observed, so here it is reread
            // only for a new model or a full rebind; dividerVisible is its inverse.
            if ((dirtyFlags & 0x300L) != 0) {

                if (PinViewModel != null) {
                    biometricAvailable = PinViewModel.isBiometricAvailable();
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(biometricAvailable) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                dividerVisible = !biometricAvailable;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                LiveData PinSetupState = null;
                if (PinViewModel != null) {
                    PinSetupState = PinViewModel.getPinSetupState();
                }
                updateLiveDataRegistration(6, PinSetupState);


                Checked = ViewDataBinding.safeUnbox(PinSetupState != null ? (Boolean) PinSetupState.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                LiveData LabelState = null;
                if (PinViewModel != null) {
                    LabelState = PinViewModel.getPinEnabledState();
                }
                updateLiveDataRegistration(7, LabelState);


                labelPinEnabled = ViewDataBinding.safeUnbox(LabelState != null ? (Boolean) LabelState.getValue() : null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(labelPinEnabled) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }
        // Rereads availability when a later expression depends on it: pin disabled (0x10000),
        // biometric state on (0x80000) or label pin state off (0x4000000). The 0x300 block above
        // may not have run in this pass.
        if ((dirtyFlags & 0x4090000L) != 0) {

                if (PinViewModel != null) {
                    biometricAvailable = PinViewModel.isBiometricAvailable();
                }
            if((dirtyFlags & 0x80000L) != 0) {
                if(biometricAvailable) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean switchEnabled = true;
        boolean titleClickable = false;
        float titleAlpha = 0f;
        if ((dirtyFlags & 0x304L) != 0) {

            // Example: pin disabled and biometrics unavailable give titleClickable false and alpha
            // 0.25; if either is true, the result is true and 1.0.
            titleClickable = pinEnabled ? true : biometricAvailable;
            if((dirtyFlags & 0x304L) != 0) {
                if(titleClickable) {
                        dirtyFlags |= 0x808000L;
                }
                else {
                        dirtyFlags |= 0x404000L;
                }
            }

            titleAlpha = titleClickable ? 1.0f : 0.25f;
        }
        String labelText = null;
        if ((dirtyFlags & 0x380L) != 0) {

            // The subtitle offers "disable" when the pin-enabled state or biometric availability
            // is true, and "require" otherwise. For instance, pin off with biometrics available
            // still shows the disable label.
            boolean pinRequired = labelPinEnabled ? true : biometricAvailable;
            if((dirtyFlags & 0x380L) != 0) {
                if(pinRequired) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if (pinRequired) {
                labelText = this.subtitleText.getResources().getString(R.string.settings_disable_pin_label);
            } else {
                labelText = this.subtitleText.getResources().getString(R.string.settings_require_pin_label);
            }
        }
        boolean fallbackPinEnabled = false;
        // 0x1000000 is set only when the biometric state is on and biometrics are unavailable, the
        // one case in which the switch needs the pin-enabled value; slot 4 observes it only then.
        if ((dirtyFlags & 0x1000000L) != 0) {

            LiveData FallbackState = null;
            if (PinViewModel != null) {
                FallbackState = PinViewModel.getPinEnabledState();
            }
            updateLiveDataRegistration(4, FallbackState);


            fallbackPinEnabled = ViewDataBinding.safeUnbox(FallbackState != null ? (Boolean) FallbackState.getValue() : null);
        }
        // switchEnabled starts true. Without the 0x80000 bit (biometric state off, or its block
        // skipped) it is forced to false.
        if ((dirtyFlags & 0x80000L) != 0) {
            // Without biometrics the switch follows the PIN state
            if (!biometricAvailable) {
                switchEnabled = fallbackPinEnabled;
            }
        } else {
            switchEnabled = false;
        }
        float valueTextAlpha = 0f;
        // Trace: biometric state on with biometrics available keeps true and gives alpha 1.0;
        // biometrics unavailable with pin off gives false and 0.25. A pass without 0x318 leaves
        // switchEnabled false, but no view below reads it then.
        if ((dirtyFlags & 0x318L) != 0) {

            if (!biometricEnabled) {
                switchEnabled = false;
            }
            if((dirtyFlags & 0x318L) != 0) {
                if(switchEnabled) {
                        dirtyFlags |= 0x200800L;
                }
                else {
                        dirtyFlags |= 0x100400L;
                }
            }

            valueTextAlpha = switchEnabled ? 1.0f : 0.25f;
        } else {
            switchEnabled = false;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.titleText.setClickable(titleClickable);
            // View.setAlpha needs API 11, hence this guard and the same one for valueText below.
            if (getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(titleAlpha);
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.titleText.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(headerDividerBackground1));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(headerDividerBackground1));
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, switchShadowColor);
            // The toolbar gets the LiveData itself rather than its current value, so its own
            // binding can observe it.
            this.toolbarView.setHeaderData(Header);
            this.subtitleText.setTextColor(headerTextColor);
            this.valueText.setTextColor(headerTextColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingHelper.setVisible(this.dividerTop, dividerVisible);
            ViewBindingHelper.setVisible(this.subtitleText, dividerVisible);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, Checked);
        }
        if ((dirtyFlags & 0x318L) != 0) {
            this.toggleSwitch.setEnabled(switchEnabled);
            if (getBuildSdkInt() >= 11) {
                this.valueText.setAlpha(valueTextAlpha);
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Runs whenever the theme or the enabled state changes; either argument may be null
            // here.
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, headerStatus, enabled);
        }
        // The inverse listener is attached only on a full rebind, because switchListener never
        // changes. The null means no plain checked-change listener is set.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, switchListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, labelText);
        }
        // Runs the included toolbar's pending bindings last, after its header data was passed
        // above.
        ViewDataBinding.executeBindingsOn(this.toolbarView);
    }

    /**
     * Called when the switch's checked state changes. Slot 6 observes the LiveData written here,
     * so the write sets 0x40 and the next pass sets the switch's checked state from it again.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.pinSetupState
            boolean newValue = toggleSwitch.isChecked();
            PinSettingsViewModel viewModel = PinSettingsBinding.this.pinInfo;
            // With a null model or a null LiveData, the change is dropped.
            if (viewModel != null) {
                MutableLiveData pinSetupState = viewModel.getPinSetupState();
                if (pinSetupState != null) {
                    pinSetupState.setValue(newValue);
                }
            }
        }
    };

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included toolbar's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }
}
