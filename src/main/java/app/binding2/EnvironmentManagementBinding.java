/*
 * Binds the environment management screen. A LiveData of ThemeColors colours the content
 * background and the demo account button, and the view model's demoAccountVisible LiveData shows
 * or hides that button. Both LiveData are observed through local field slots 0 and 1, so their
 * value changes arrive in onFieldChange, set a dirty bit and lead to another executeBindings.
 * setStatus registers its LiveData at once, while the visibility LiveData is fetched and
 * registered inside executeBindings whenever the view model, its LiveData or the whole binding is
 * dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

public class EnvironmentManagementBinding extends EnvironmentBindingBase  {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    static {
        // The frame and coordinator have ids but no expressions; they are looked up into slots 3
        // and 4 only so they can be handed to the superclass.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.environment_frame, 3);
        viewIndexes.put(R.id.environment_coordinator, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    // StateFields
    private long dirtyFlags = -1;
    public EnvironmentManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIndexes));
    }
    private EnvironmentManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two observable slots: 0 for the status LiveData and 1 for demoAccountVisible.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (CoordinatorLayout) bindings[4]
        );
        this.contentLayout.setTag(null);
        this.demoAccountButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 8 is bit 0x8, which is in both masks 0x9 and 0xe, so a full invalidation recomputes both the
     * colours and the visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 goes to the status handler and slot 1 to the visibility handler; any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts ids 189 and 203 only; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStatus((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering slot 0 before storing the field swaps the observed LiveData, so only the current
     * one can set bit 0x1 from then on.
     */
    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Status) {
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) Status);
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed. Bit 0x4 makes the next pass call
     * getDemoAccountVisible again and register the result.
     */
    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so bits set by a concurrent setter or
     * LiveData change survive for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> status = this.status;
        com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelGetDemoAccountVisibleGetValue = null;
        int statusDialogBackgroundColor = 0;
        int statusPositiveButtonTextColor = 0;
        int viewModelGetDemoAccountVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetDemoAccountVisible = null;
        app.model.ThemeColors statusGetValue = null;
        boolean safeUnboxViewModelGetDemoAccountVisibleGetValue = false;

        // 0x9 matches a status change (0x1) or invalidation (0x8). A null status or null value
        // leaves both colours at 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (status != null) {
                    // read Status.value
                    statusGetValue = status.getValue();
                }


                if (statusGetValue != null) {
                    // read Status.value.dialogBackgroundColor
                    statusDialogBackgroundColor = statusGetValue.getDialogBackgroundColor();
                    // read Status.value.positiveButtonTextColor
                    statusPositiveButtonTextColor = statusGetValue.getPositiveButtonTextColor();
                }
        }
        // 0xe matches a visibility change (0x2), a new view model (0x4) or invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.demoAccountVisible
                    viewModelGetDemoAccountVisible = viewModel.getDemoAccountVisible();
                }
                // Runs on every pass through this block, so a new view model's LiveData takes over
                // slot 1, and its later value changes arrive as bit 0x2.
                updateLiveDataRegistration(1, viewModelGetDemoAccountVisible);


                if (viewModelGetDemoAccountVisible != null) {
                    // read viewModel.demoAccountVisible.value
                    viewModelGetDemoAccountVisibleGetValue = viewModelGetDemoAccountVisible.getValue();
                }


                // read safeUnbox(viewModel.demoAccountVisible.value)
                safeUnboxViewModelGetDemoAccountVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetDemoAccountVisibleGetValue);
            // This repeats the outer condition, so it always holds here. Bit 0x20 or 0x10 is set
            // only on the local snapshot, never on this.dirtyFlags.
            if((dirtyFlags & 0xeL) != 0) {
                if(safeUnboxViewModelGetDemoAccountVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.demoAccountVisible.value) ? View.VISIBLE : View.GONE
                viewModelGetDemoAccountVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelGetDemoAccountVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Colour 0 becomes a transparent ColorDrawable when status or its value is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(statusDialogBackgroundColor));
            this.demoAccountButton.setTextColor(statusPositiveButtonTextColor);
            // The ripple uses the same colour as the button text.
            app.adapters.ThemeBindingAdapters.bindRipple(this.demoAccountButton, statusPositiveButtonTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a null viewModel gives no LiveData and a null value, safeUnbox turns that
            // into false, and the button is GONE; a LiveData holding true gives VISIBLE.
            this.demoAccountButton.setVisibility(viewModelGetDemoAccountVisibleViewVISIBLEViewGONE);
        }
    }
}
