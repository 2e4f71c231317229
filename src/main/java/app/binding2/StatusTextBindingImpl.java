/*
 * Colors a status cell (an indicator view, a title and a status text) from a LiveData of
 * ThemeColors. setState registers the LiveData in observed slot 0. When its value changes the
 * library calls onFieldChange, which routes slot 0 to onStatusChanged to set the state bit and
 * report the change so a rebind is scheduled. executeBindings then reads the LiveData's current
 * value and applies the accent color and the on-accent color. As with any LiveData in data
 * binding, value changes are observed only once a lifecycle owner has been set on the binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings({"cast", "all", "deprecation", "rawtypes", "unchecked", "unused"})
public class StatusTextBindingImpl extends StatusCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public StatusTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, then the indicator, title and status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatusTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, used by setState for the theme LiveData.
        super(bindingComponent, root, 1, (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.indicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the mask 0x3 used in executeBindings includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 189 is the only id handled here; it is the same id setState passes to
        // notifyPropertyChanged.
        if (189 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> State) {
        // Replaces any earlier LiveData in slot 0, so only the latest one drives rebinds; a null
        // argument just drops the observation.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
        // Only field id 0, the whole-value change, marks the state dirty; any other id is ignored
        // and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors stateGetValue = null;
        int stateOnAccentColor = 0;
        int stateAccentColor = 0;
        LiveData<ThemeColors> state = mState;

        // 0x3 joins the state bit 0x1 and the invalidate bit 0x2, so either one rebinds every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (state != null) {
                        stateGetValue = state.getValue();
                    }

                    // A null LiveData or a null current value leaves both colors at 0, fully
                    // transparent.
                    if (stateGetValue != null) {
                        stateOnAccentColor = stateGetValue.getOnAccentColor();
                        stateAccentColor = stateGetValue.getAccentColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background tint lists need API 21; below that the tints are skipped while the text
            // colors still change.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.indicator.setBackgroundTintList(Converters.convertColorToColorStateList(stateAccentColor));
                this.statusText.setBackgroundTintList(Converters.convertColorToColorStateList(stateAccentColor));
            }
            this.titleView.setTextColor(stateAccentColor);
            // applyTheme receives the value itself, which may be null.
            ViewBindingHelper.applyTheme(this.titleView, stateGetValue);
            this.statusText.setTextColor(stateOnAccentColor);
        }
    }
}
