/*
 * Binds three LiveData sources to an advanced settings form: theme colours, an advanced-enabled
 * flag and environment settings. Each setter registers its LiveData in an observer slot (0, 1 or
 * 2), stores it and sets the matching dirty bit; a later value change comes back through
 * onFieldChange, which sets the same bit. executeBindings takes and clears the bits and uses masks
 * so only affected views are touched. Theme colours restyle the labels, input, divider, button and
 * background; settings fill the hop task text, switch states and visibility; theme and the enabled
 * flag together style both switches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettings;

public class EnvironmentAdvancedSettingsBinding extends SettingsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // bit 0: theme, bit 1: advancedEnabled, bit 2: settings, bit 3: full rebind
    private long dirtyFlags = -1;

    public EnvironmentAdvancedSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root layout and slots 1 to 9 are the form views. viewsWithIds
        // is null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private EnvironmentAdvancedSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one observer slot for each LiveData variable.
        super(bindingComponent, root, 3
        , (Button) bindings[9]

        , (View) bindings[8]

        , (com.zennetec.sdk.mam.ui.views.EditText) bindings[6]

        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]

        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]

        , (SwitchCompat) bindings[2]

        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]

        , (SwitchCompat) bindings[4]

        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        // Clearing each tag after mapping removes the lookup markers; setRootTag below tags the
        // root so this binding can be found from it.
        this.divider.setTag(null);
        this.hopTaskInput.setTag(null);
        this.hopTaskHelpText.setTag(null);
        this.hopTaskLabel.setTag(null);
        this.mobileHopSwitch.setTag(null);
        this.mobileHopLabel.setTag(null);
        this.readWriteSwitch.setTag(null);
        this.readWriteLabel.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the form is drawn from whatever the variables hold, null
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is part of every mask in executeBindings (0xb, 0x9 and 0xc), so a full
                // rebind runs every block there.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 189, 71 and 45 select theme, advancedEnabled and settings. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
            if (189 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setAdvancedEnabled((LiveData<Boolean>) variable);
        }
        else if (45 == variableId) {
            setSettings((LiveData<EnvironmentAdvancedSettings>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> Theme) {
        // Moves observer slot 0 to the new LiveData, so its value changes arrive in onFieldChange
        // as local field 0.
        updateLiveDataRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the theme variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setAdvancedEnabled(@Nullable LiveData<Boolean> AdvancedEnabled) {
        // Slot 1 is the enabled flag's observer slot; its changes set bit 1.
        updateLiveDataRegistration(1, AdvancedEnabled);
        this.advancedEnabled = AdvancedEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable LiveData<EnvironmentAdvancedSettings> Settings) {
        // Slot 2 is the settings observer slot; its changes set bit 2.
        updateLiveDataRegistration(2, Settings);
        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 theme, 1
        // advancedEnabled, 2 settings. Returning true tells the runtime that a rebind is needed,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onAdvancedEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onSettingsChanged((LiveData<EnvironmentAdvancedSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(LiveData<ThemeColors> theme, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the theme dirty; any
        // other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAdvancedEnabledChanged(LiveData<Boolean> advancedEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSettingsChanged(LiveData<EnvironmentAdvancedSettings> settings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> theme = this.theme;
        LiveData<Boolean> advancedEnabled = this.advancedEnabled;
        LiveData<EnvironmentAdvancedSettings> settings = this.settings;
        Boolean advancedEnabledGetValue = null;
        int themeBackgroundColor = 0;
        int themeAccentColor = 0;
        int themeDividerColor = 0;
        int themeTextColor = 0;
        int themeHintTextColor = 0;
        int themeSecondaryTextColor = 0;
        ThemeColors themeColors = null;
        EnvironmentAdvancedSettings settingsGetValue = null;
        boolean settingsIsMobileHop = false;
        boolean settingsIsReadWriteMode = false;
        String settingsGetHopTaskNumber = null;

        // Mask 0xb means theme, advancedEnabled or a full rebind. Both values are read here
        // because the switch styling at the end needs both. For example, a change to
        // advancedEnabled alone (0x2) reads the theme value but skips the colour getters, since
        // 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0xbL) != 0) {
                if (theme != null) {
                    // read theme.getValue()
                    themeColors = theme.getValue();
                }
                if (advancedEnabled != null) {
                    // read advancedEnabled.getValue()
                    advancedEnabledGetValue = advancedEnabled.getValue();
                }


                // Mask 0x9 means theme or a full rebind. A null LiveData or a null value leaves
                // every colour at 0.
                if((dirtyFlags & 0x9L) != 0) {
                    if(themeColors != null) {
                        // read theme.getBackgroundColor()
                        themeBackgroundColor = themeColors.getBackgroundColor();
                        // read theme.getDividerColor()
                        themeDividerColor = themeColors.getDividerColor();
                        // read theme.getTextColor()
                        themeTextColor = themeColors.getTextColor();
                        // read theme.getAccentColor()
                        themeAccentColor = themeColors.getAccentColor();
                        // read theme.getSecondaryTextColor()
                        themeSecondaryTextColor = themeColors.getSecondaryTextColor();
                        // read theme.getHintTextColor()
                        themeHintTextColor = themeColors.getHintTextColor();
                    }
                }
        }
        // Mask 0xc means settings or a full rebind. A null LiveData or null value leaves mobile
        // hop and read-write false and the hop task number null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (settings != null) {
                    // read settings.getValue()
                    settingsGetValue = settings.getValue();
                }


                if (settingsGetValue != null) {
                    // read settings.getValue().isMobileHop()
                    settingsIsMobileHop = settingsGetValue.isMobileHop();
                    // read settings.getValue().getHopTaskNumber()
                    settingsGetHopTaskNumber = settingsGetValue.getHopTaskNumber();
                    // read settings.getValue().isReadWriteMode()
                    settingsIsReadWriteMode = settingsGetValue.isReadWriteMode();
                }
        }
        // Colour 0 is applied when no theme value is present, so the views are repainted rather
        // than kept at their old colours.
        if ((dirtyFlags & 0x9L) != 0) {

                this.actionButton.setTextColor(themeAccentColor);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeDividerColor));
                this.hopTaskInput.setTextColor(themeTextColor);
                this.hopTaskInput.setHintTextColor(themeHintTextColor);
                ViewBindingHelper.applyEditTextTheme(this.hopTaskInput, themeColors);
                this.hopTaskHelpText.setTextColor(themeSecondaryTextColor);
                this.hopTaskLabel.setTextColor(themeTextColor);
                this.mobileHopLabel.setTextColor(themeTextColor);
                this.readWriteLabel.setTextColor(themeTextColor);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            // setBackgroundTintList exists only from API level 21, so on older devices the input
            // keeps its default tint.
            if(getBuildSdkInt() >= 21) {

                    this.hopTaskInput.setBackgroundTintList(Converters.convertColorToColorStateList(themeAccentColor));
            }
        }
        // Mobile hop decides the visibility of the hop task input, help text and label, and of the
        // read-write switch and label. For example, settings with mobile hop false hide all five
        // and uncheck the mobile hop switch, while the read-write switch is still checked from its
        // own flag.
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.hopTaskInput, settingsGetHopTaskNumber);
                ViewBindingHelper.setVisible(this.hopTaskInput, settingsIsMobileHop);
                ViewBindingHelper.setVisible(this.hopTaskHelpText, settingsIsMobileHop);
                ViewBindingHelper.setVisible(this.hopTaskLabel, settingsIsMobileHop);
                CompoundButtonBindingAdapter.setChecked(this.mobileHopSwitch, settingsIsMobileHop);
                CompoundButtonBindingAdapter.setChecked(this.readWriteSwitch, settingsIsReadWriteMode);
                ViewBindingHelper.setVisible(this.readWriteSwitch, settingsIsMobileHop);
                ViewBindingHelper.setVisible(this.readWriteLabel, settingsIsMobileHop);
        }
        // Both switches are restyled when the theme or the enabled flag changes. The raw values
        // are passed, either of which may be null.
        if ((dirtyFlags & 0xbL) != 0) {

                ThemeBindingAdapters.bindSwitchTheme(this.mobileHopSwitch, themeColors, advancedEnabledGetValue);
                ThemeBindingAdapters.bindSwitchTheme(this.readWriteSwitch, themeColors, advancedEnabledGetValue);
        }
    }
}
