/*
 * Binds a list screen: a RecyclerView found by id and an included header layout whose binding is
 * stored in the footer field, both under a root ConstraintLayout. Its one variable is a LiveData
 * of theme colors, observed in local slot 0. The LiveData's value colors the root background, and
 * the LiveData itself is passed on to the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the included binding, and executeBindings ends by running that
 * binding's pass, so parent and child stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ReservationListBinding extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, matching the 3 passed to mapBindings. The include under root slot 0 puts
        // its binding in slot 1, using the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_reservation_selected_poi_header"},
            new int[] {1},
            new int[] {app.resources2.LayoutIds.INCLUDE_RESERVATION_SELECTED_POI_HEADER});
        sViewsWithIds = new SparseIntArray();
                            // The RecyclerView has no binding expression, so it is found by id
                            // into slot 2.
                            sViewsWithIds.put(app.resources2.ViewIds.RECYCLER_VIEW, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReservationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReservationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the LiveData and slot 1 for the included binding.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.binding2.StatusCellBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one for rebinds.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views are rebuilt on a full refresh.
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
        // Pending work in the child counts as pending here, so a caller checking
        // hasPendingBindings also waits for the included layout.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 189 is the only variable id handled; any other id returns false.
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
        // Passed down so that LiveData observed by the child is tied to the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResults(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Results) {
        // Registering in slot 0 replaces any earlier LiveData, so only the latest one reaches
        // onChangeResults.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<app.model.ThemeColors>) Results);
        this.results = Results;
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
                return onChangeResults((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 holds the included binding. A whole change to it (fieldId 0) sets bit
                // 0x2.
                return onChangeHeader((app.binding2.StatusCellBinding) object, fieldId);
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
    private boolean onChangeHeader(app.binding2.StatusCellBinding o, int fieldId) {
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
        androidx.lifecycle.LiveData<app.model.ThemeColors> Results1 = results;
        app.model.ThemeColors Results_ItemStyle = null;
        int Results_DialogBackgroundColor = 0;

        // 0x5 covers a new or changed LiveData (0x1) and invalidateAll (0x4); bit 0x2 alone does
        // not match. Example: with dirtyFlags 0x2, 0x2 & 0x5 is 0, so only executeBindingsOn runs.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read Results.getValue()
                    Results_ItemStyle = (Results1 != null) ? Results1.getValue() : null;

                    // With no LiveData, or a LiveData holding null, the color stays 0.
                    // convertColorToDrawable turns 0 into a fully transparent drawable.
                    if(Results_ItemStyle != null) {
                        // read Results.DialogBackgroundColor
                        Results_DialogBackgroundColor = Results_ItemStyle.getDialogBackgroundColor();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(Results_DialogBackgroundColor));
            // The child receives the LiveData itself, not its value, so it can observe the
            // LiveData on its own.
            this.footer.setState(Results1);
        }
        // Runs after the LiveData has been handed to the child, so the child binds with the
        // current object.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): Results
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
