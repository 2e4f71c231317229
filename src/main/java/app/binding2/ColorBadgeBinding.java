/*
 * Binds a badge layout to a LiveData of ThemeColors. The badge view's background comes from the
 * current value's badge background colour, and the label's text colour comes from its dialog title
 * colour. setColors registers the LiveData in local slot 0. Each emission reaches onFieldChange,
 * which sets dirty bit 0x1 and returns true to request a rebind; executeBindings then re-reads the
 * current value. All dirty-bit access is synchronized on the binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public class ColorBadgeBinding extends BaseColorBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; all three come from binding tags, in slots 0 to 2.
        sViewsWithIds = null;
    }

    public ColorBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColorBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.colorView.setTag(null);
        this.container.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit 0x2, so the first pass
        // draws the badge even before any colours are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setColors((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColors(androidx.lifecycle.LiveData<ThemeColors> Colors) {
        // Moves the observation in slot 0 to this LiveData before storing it. The binding was
        // built with one local field, so slot 0 is the only slot.
        updateLiveDataRegistration(0, Colors);
        this.colorSource = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onColorChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(androidx.lifecycle.LiveData<ThemeColors> Color, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0. Returning true lets the base class
            // schedule the rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.lifecycle.LiveData<ThemeColors> colorSource = this.colorSource;
        int colorSourceGetValueBadgeBackgroundColor = 0;
        ThemeColors colorSourceGetValue = null;
        int colorSourceGetValueDialogTitleColor = 0;

        // Mask 0x3 means the source changed or a full refresh is due. A null LiveData or a null
        // current value leaves both colours at 0, and 0 is still applied.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read colorSource.getValue()
                    colorSourceGetValue = (colorSource != null) ? colorSource.getValue() : null;


                    if (colorSourceGetValue != null) {
                        // read colorSource.getValue().getBadgeBackgroundColor()
                        colorSourceGetValueBadgeBackgroundColor = colorSourceGetValue.getBadgeBackgroundColor();
                        // read colorSource.getValue().getDialogTitleColor()
                        colorSourceGetValueDialogTitleColor = colorSourceGetValue.getDialogTitleColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int colour is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorSourceGetValueBadgeBackgroundColor));
            this.labelView.setTextColor(colorSourceGetValueDialogTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorSource
        flag 1 (0x2L): null
    flag mapping end*/
}
