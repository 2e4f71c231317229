/*
 * Tints the toolbar's left and right icons with the theme's icon colour. setSummaryData registers
 * the LiveData in slot 0 and marks it dirty. When the LiveData emits, onFieldChange marks it dirty
 * again. executeBindings, run by the library after requestRebind, takes the flags under a lock and
 * tints both icons. The dirty flags are the state shared by the setter, the change callback and
 * executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Binding of the flat white toolbar (toolbar_flat_white) that the add-environment screen
 * (fragment_environment_add, InstanceSetupBinding) includes: its two icons (back on the left,
 * advanced settings on the right) are tinted with the theme's icon colour. Dirty bits: 0x1
 * summaryData, 0x2 full rebind.
 */
public class SummaryCardBindingImpl extends SummaryCardBinding {

    /**
     * No included layouts and no id-only views, so mapBindings returns only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public SummaryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapBindings collects: the root at index 0, the left icon at 1
        // and the right icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the summaryData LiveData in registration slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the view tags mapBindings used to find the views.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, replaces any pending bits, but 0x2 alone still passes the 0x3
            // test in executeBindings, so everything is rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSummaryData(@Nullable LiveData<ThemeColors> SummaryData) {
        // Registers the LiveData first, so later emissions reach onFieldChange as slot 0.
        updateLiveDataRegistration(0, SummaryData);
        this.summaryData = SummaryData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryData(LiveData<ThemeColors> SummaryData, int fieldId) {
        // Field id 0 stands for a change of the whole value, which is what a LiveData emission
        // reports.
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
        // Copying and clearing under the lock means a change that arrives during binding sets a
        // new flag and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> summaryData = this.summaryData;
        ThemeColors summaryDataValue = null;
        int summaryDataIconColor = 0;

        // Either bit qualifies: 0x1 after setSummaryData or an emission, and 0x2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (summaryData != null) {
                // read summaryData.getValue()
                summaryDataValue = summaryData.getValue();
            }
            if (summaryDataValue != null) {
                // read summaryData.getValue().getIconColor()
                summaryDataIconColor = summaryDataValue.getIconColor();
            }
        }
        // Only a theme value tints the icons; without one they keep the layout's tint.
        if ((dirtyFlags & 0x3L) != 0 && summaryDataValue != null) {
            // setImageTintList needs API 21; on older builds the icons keep the layout's tint.
            if (getBuildSdkInt() >= 21) {
                // The colour int becomes a single-state ColorStateList, so both icons take the
                // same tint in every state.
                this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(summaryDataIconColor));
                this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(summaryDataIconColor));
            }
        }
    }
}
