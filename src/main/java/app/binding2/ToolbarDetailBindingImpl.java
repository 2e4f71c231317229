/*
 * Themes a detail layout's text views, icon and root background from a LiveData of ThemeColors,
 * and hands that same LiveData to an included toolbar_simple binding held as lifecycleHolder. The
 * theme LiveData is observed in slot 1 and the included binding sits in slot 0, so onFieldChange
 * routes slot 1 to onStatusChanged to set the state bit 0x2. executeBindings applies the theme's
 * colors when the state or invalidate bit is set, then runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

@SuppressWarnings({"cast", "all", "deprecation", "rawtypes", "unchecked", "unused"})
public class ToolbarDetailBindingImpl extends ParamItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root and its binding fills slot 7 of the eleven-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {7},
            new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // The three containers carry no binding tags and are found by id into slots 8 to 10.
        sViewsWithIds.put(ViewIds.detail_content, 8);
        sViewsWithIds.put(ViewIds.detail_header, 9);
        sViewsWithIds.put(ViewIds.detail_footer, 10);
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ToolbarDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ToolbarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 the included toolbar binding and 1 the theme LiveData; array slot
        // 0 is the root, passed as the detail layout.
        super(bindingComponent, root, 2, (TextView) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[3]
            , (NowImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ToolbarSimpleBinding) bindings[7]
            );
        // Binding tags are cleared once the references are held; the containers found by id never
        // had one.
        this.labelView.setTag(null);
        this.badgeText.setTag(null);
        this.iconView.setTag(null);
        this.detailLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.valueView.setTag(null);
        setContainedBinding(this.lifecycleHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and the mask 0x6 used in executeBindings
                // contains it.
                mDirtyFlags = 0x4L;
        }
        // Resets the included binding so a full rebind also redraws the toolbar.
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
        // Id 189 is the only id handled; setState passes the same id to notifyPropertyChanged.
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
        // Slot 1, not 0: slot 0 belongs to the included toolbar here, so this index must match the
        // case in onFieldChange.
        updateLiveDataRegistration(1, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData inside the included toolbar is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        lifecycleHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
            case 1 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        // Only field id 0, the whole-value change, sets a bit; other ids are reported unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
            // Sets the state bit 0x2, the one executeBindings tests through the mask 0x6.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so changes during binding keep their bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors stateGetValue = null;
        LiveData<ThemeColors> state = mState;
        int statePrimaryColor = 0;
        int stateBackgroundColor = 0;
        int stateTextColor = 0;
        int stateSecondaryTextColor = 0;

        // 0x6 joins the state bit 0x2 and the invalidate bit 0x4. A change reported only for the
        // toolbar slot sets 0x1, and 0x1 & 0x6 is 0, so no colors are reapplied for it.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (state != null) {
                        stateGetValue = state.getValue();
                    }

                    // A null LiveData or null value leaves all four colors at 0, fully
                    // transparent.
                    if (stateGetValue != null) {
                        statePrimaryColor = stateGetValue.getPrimaryColor();
                        stateBackgroundColor = stateGetValue.getBackgroundColor();
                        stateTextColor = stateGetValue.getTextColor();
                        stateSecondaryTextColor = stateGetValue.getSecondaryTextColor();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Label and secondary text share the secondary text color; badge, primary text and
            // value share the main text color.
            this.labelView.setTextColor(stateSecondaryTextColor);
            this.badgeText.setTextColor(stateTextColor);
            ViewBindingHelper.setTint(this.iconView, statePrimaryColor);
            // The root layout's background comes from the theme's background color.
            ViewBindingAdapter.setBackground(this.detailLayout, Converters.convertColorToDrawable(stateBackgroundColor));
            this.primaryText.setTextColor(stateTextColor);
            this.secondaryText.setTextColor(stateSecondaryTextColor);
            this.valueView.setTextColor(stateTextColor);
            this.lifecycleHolder.setHeaderData(state);
        }
        // Runs after the header data is set above, so the toolbar applies it in this same pass.
        executeBindingsOn(lifecycleHolder);
    }
}
