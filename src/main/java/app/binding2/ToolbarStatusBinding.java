/*
 * Binds a status header: an icon, a title, a container found by id, and an included toolbar layout
 * whose binding is kept in the footer field. Its one variable is a LiveData of theme colors in
 * local slot 0. The positive button text color from its value tints the icon and colors the title,
 * and the LiveData itself is passed whole to the toolbar binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to that child, and executeBindings finishes
 * with the child's pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarStatusBinding extends ImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include under root slot 0 places the toolbar binding in slot 3, using
        // layout TOOLBAR_SIMPLE.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] {app.resources2.LayoutIds.TOOLBAR_SIMPLE});
        sViewsWithIds = new SparseIntArray();
                            // The container has no binding expression, so it is found by id into
                            // slot 4.
                            sViewsWithIds.put(app.resources2.ViewIds.STATUS_CONTAINER, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the LiveData and slot 1 for the included toolbar binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (app.binding2.ToolbarBinding) bindings[3]
            );
        // icon and title carry binding expressions and were located by tag. The tags are cleared
        // now that both views are held in fields.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means a full refresh also reaches the toolbar views.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setResults((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so it observes LiveData under the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResults(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Results) {
        // Registering in slot 0 replaces any earlier LiveData, so only the latest one triggers
        // onChangeResults.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<app.model.ThemeColors>) Results);
        this.results = Results;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 189 is the id that setVariable routes to this setter.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResults((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 holds the included binding. A whole change to it (fieldId 0) sets bit
                // 0x2.
                return onChangeToolbar((app.binding2.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResults(androidx.lifecycle.LiveData<app.model.ThemeColors> o, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding2.ToolbarBinding o, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a change made during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList resColor = null;
        androidx.lifecycle.LiveData<app.model.ThemeColors> Results1 = results;
        app.model.ThemeColors Results_ItemStyle = null;
        int Results_PositiveButtonTextColor = 0;

        // 0x5 matches the LiveData bit or the invalidate bit. Example: when the LiveData gets a
        // new value, onChangeResults sets 0x1; 0x1 & 0x5 is 1, so the color is re-read.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read Results.getValue()
                    Results_ItemStyle = (Results1 != null) ? Results1.getValue() : null;

                    // With no LiveData, or a LiveData holding null, the color stays 0. The
                    // ColorStateList built from 0 is fully transparent.
                    if(Results_ItemStyle != null) {
                        // read Results.PositiveButtonTextColor
                        Results_PositiveButtonTextColor = Results_ItemStyle.getPositiveButtonTextColor();
                    }

                    // read getColorStateList(Results.PositiveButtonTextColor)
                    resColor = androidx.databinding.adapters.Converters.convertColorToColorStateList(Results_PositiveButtonTextColor);

        }
        if ((dirtyFlags & 0x5L) != 0) {

                // setImageTintList is available from API 21, so below that level the icon is left
                // untinted.
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                    // api target 21

                    this.icon.setImageTintList(resColor);
                }

                this.title.setTextColor(Results_PositiveButtonTextColor);

                // The child receives the LiveData object, not its value.
                this.footer.setHeaderData(Results1);
        }
        // Runs the child's pass after the child has been given the current LiveData.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): Results
        flag 1 (0x2L): Toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
