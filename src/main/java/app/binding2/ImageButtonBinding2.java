/*
 * Binds an image button inside a constraint layout root to a LiveData of theme colours. setData
 * and value changes of that LiveData set bit 1 of dirtyFlags, and invalidateAll sets bit 2. Either
 * bit makes executeBindings copy the dialog background colour into the button's background tint
 * and the dialog title colour into its image tint. When the LiveData or its value is null, both
 * colours fall back to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ImageButtonBinding2 extends ImageButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ImageButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ImageButtonBinding2(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The button is slot 1 and the root layout slot 0. One local field, index 0, tracks the
        // theme LiveData.
        super(bindingComponent, root, 1, (ImageButton) bindings[1]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full invalidation and falls inside the mask of 3 that executeBindings
            // tests, so the first pass always applies the theme.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private boolean onDataChanged(LiveData<ThemeColors> dataChanged, int fieldId) {
        // Only a change reported with field id 0 marks the theme dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDataChanged((LiveData<ThemeColors>) object, fieldId);
            default:
        }
        return false;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        // Registering at local field 0 replaces any earlier LiveData, so later value changes of
        // this one come through onFieldChange.
        this.updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding stays pending for the next pass.
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> data = this.data;
        // Example: a theme change sets the flags to 1. 1 & 3 is non-zero, so both colours are read
        // and applied. With flags 0, nothing is touched.
        long dataDirty = dirtyFlags & 3L;
        int backgroundColor;
        int titleColor;
        if (dataDirty != 0L) {
            ThemeColors value;
            if (data != null) {
                value = data.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                backgroundColor = value.getDialogBackgroundColor();
                titleColor = value.getDialogTitleColor();
            } else {
                backgroundColor = 0;
                titleColor = 0;
            }
        } else {
            backgroundColor = 0;
            titleColor = 0;
        }
        if (dataDirty != 0L) {
            // setBackgroundTintList needs API 21; on older builds only the image tint below is
            // applied.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            // The image tint goes through ViewBindingHelper.setImageTint and is applied on every
            // API level.
            ViewBindingHelper.setImageTint(this.button, titleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 189 is the only variable id this binding accepts; any other id returns false.
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
