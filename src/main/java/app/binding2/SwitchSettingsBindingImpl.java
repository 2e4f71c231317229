/*
 * Binds a settings screen built around a toggle row. Text views, a separator, the root background
 * and a SwitchCompat take colors from a LiveData of ThemeColors, and the switch's checked state
 * follows a LiveData<Boolean> enabled. An included toolbar_simple binding, held as
 * lifecycleHolder, receives the theme LiveData. The setters register their LiveData in observed
 * slots 0, 1 and 3, and value changes come back through onFieldChange, which turns the slot into a
 * dirty bit. executeBindings snapshots the bits, updates only the view groups whose mask they hit,
 * then runs the included binding's pending work. The lifecycle owner and every invalidate are
 * passed on to the included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings({"cast", "all", "deprecation", "rawtypes", "unchecked", "unused"})
public class SwitchSettingsBindingImpl extends ToggleRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root (index 0) and its binding fills slot 8 of the eleven-entry
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {8},
            new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // These two containers have no binding tags, so they are found by id into slots 9 and 10.
        sViewsWithIds.put(ViewIds.switch_container, 9);
        sViewsWithIds.put(ViewIds.params_container, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): enabled
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): checkedData
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 theme, 1 enabled, 2 the included toolbar binding, 3 checkedData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (TextView) bindings[1]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (SwitchCompat) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarSimpleBinding) bindings[8]
            );
        this.labelView.setTag(null);
        this.separator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.toggle.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.lifecycleHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, and every mask in executeBindings (0x29, 0x21,
                // 0x22) contains it.
                mDirtyFlags = 0x20L;
        }
        // The included binding is reset too, so a full rebind also redraws the toolbar.
        lifecycleHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (lifecycleHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each handled id is the same one its setter passes to notifyPropertyChanged; an id not
        // listed leaves everything as it is and returns false.
        if (189 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else if (120 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        }
        else if (71 == variableId) {
            setCheckedData((LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setAnalytics((AnalyticsConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> State) {
        // Slot 0 holds only the latest theme LiveData; passing null drops the observation.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> Enabled) {
        // Observed in slot 1, whose changes set bit 0x2.
        updateLiveDataRegistration(1, Enabled);
        this.mEnabledData = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setCheckedData(@Nullable LiveData<Boolean> CheckedData) {
        // Observed in slot 3, whose changes set bit 0x8.
        updateLiveDataRegistration(3, CheckedData);
        this.mCheckedData = CheckedData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setAnalytics(@Nullable AnalyticsConsentViewModel Analytics) {
        this.mTracker = Analytics;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData bound inside the included toolbar is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        lifecycleHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
            case 3 :
                return onCheckedDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(LiveData<ThemeColors> State, int fieldId) {
        // Like the other handlers below, only field id 0, the whole-value change, sets the slot's
        // bit and reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedDataChanged(LiveData<Boolean> CheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so a setter running during binding leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = mState;
        LiveData<Boolean> enabled = mEnabledData;
        LiveData<Boolean> checkedData = mCheckedData;
        ThemeColors stateGetValue = null;
        Boolean checkedDataGetValue = null;
        boolean enabledGetValue = false;
        int stateSurfaceColor = 0;
        int statePrimaryColor = 0;
        int stateBackgroundColor = 0;
        int stateShadowColor = 0;
        int stateTextColor = 0;
        int stateAccentColor = 0;

        // 0x29 is the theme bit 0x1, the checkedData bit 0x8 and the invalidate bit 0x20; both
        // values are read because bindSwitchTheme needs both. If only checkedData changed (0x8),
        // this block runs, but the color reads and color updates guarded by 0x21 do not.
        if ((dirtyFlags & 0x29L) != 0) {
                    if (state != null) {
                        stateGetValue = state.getValue();
                    }
                    if (checkedData != null) {
                        checkedDataGetValue = checkedData.getValue();
                    }

                    // Narrower 0x21 check: colors are read only for a theme change or a full
                    // invalidate; a null value leaves every color at 0.
                    if ((dirtyFlags & 0x21L) != 0 && stateGetValue != null) {
                        stateSurfaceColor = stateGetValue.getSurfaceColor();
                        statePrimaryColor = stateGetValue.getPrimaryColor();
                        stateBackgroundColor = stateGetValue.getBackgroundColor();
                        stateTextColor = stateGetValue.getTextColor();
                        stateAccentColor = stateGetValue.getAccentColor();
                        stateShadowColor = stateGetValue.getShadowColor();
                    }
        }

        if ((dirtyFlags & 0x22L) != 0) {
                    // safeUnbox maps a null LiveData or a null value to false, so the switch shows
                    // unchecked.
                    enabledGetValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.labelView.setTextColor(stateTextColor);
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(stateSurfaceColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(stateBackgroundColor));
            this.titleView.setTextColor(statePrimaryColor);
            this.hintView.setTextColor(stateTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggle, stateShadowColor);
            this.subtitleView.setTextColor(statePrimaryColor);
            this.valueView.setTextColor(stateAccentColor);
            // The included binding gets the LiveData itself rather than its value.
            this.lifecycleHolder.setHeaderData(state);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The checked state comes from enabled; checkedData feeds only the switch theme below.
            CompoundButtonBindingAdapter.setChecked(this.toggle, enabledGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Receives the theme and checked values as read, either of which may be null.
            ThemeBindingAdapters.bindSwitchTheme(this.toggle, stateGetValue, checkedDataGetValue);
        }
        // Runs last so the header data set above is applied to the toolbar in this same pass.
        executeBindingsOn(lifecycleHolder);
    }
}
