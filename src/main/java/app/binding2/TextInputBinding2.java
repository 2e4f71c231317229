/*
 * Binds a text input layout whose divider takes its background colour from a LiveData of
 * ThemeColors. setViewState registers that LiveData in local field slot 0, so both replacing it
 * and its later value changes set bit 0x1. executeBindings then reads the current value to colour
 * the divider, while the other views are only located and passed to the superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

public class TextInputBinding2 extends TextInputBinding {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    static {
        // Title, progress, layout and edit text are located by id into slots 2 to 5; the root is
        // slot 0 and the divider is slot 1.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.text_input_title, 2);
        viewIndexes.put(R.id.text_input_progress, 3);
        viewIndexes.put(R.id.text_input_layout, 4);
        viewIndexes.put(R.id.text_input_edit_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // StateFields
    private long dirtyFlags = -1;
    public TextInputBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndexes));
    }
    private TextInputBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observable slot, used for the viewState LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find the divider and the root.
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
     * 2 is bit 0x2, the invalidation bit, which the 0x3 mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only slot 0 is observed; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, the same bit that setViewState uses.
     */
    private boolean onStatusChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 189 is accepted, and here it takes a LiveData rather than a plain ThemeColors.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setViewState((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ViewState) {
        // Registers before storing, so the previous LiveData stops driving slot 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives during the pass is
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> viewState = this.viewState;
        int statusGetThemeColorLowerAltV = 0;
        app.model.ThemeColors statusGetValue = null;

        // 0x3 matches a LiveData swap or value change (0x1) or invalidation (0x2). For example,
        // setViewState(null) sets 0x1, the value stays null and the colour stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewState != null) {
                    // read viewState.getValue()
                    statusGetValue = viewState.getValue();
                }


                if (statusGetValue != null) {
                    // read viewState.getValue().getThemeColorLowerAltV()
                    statusGetThemeColorLowerAltV = statusGetValue.getThemeColorLowerAltV();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Colour 0 produces a transparent ColorDrawable, which clears any earlier divider
            // colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(statusGetThemeColorLowerAltV));
        }
    }
}
