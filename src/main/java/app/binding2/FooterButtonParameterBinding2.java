/*
 * Binds one themed button whose look comes from seven plain values: border, fill and label colors,
 * corner radius, inset, margin and an enabled flag. Each setter stores its value, sets its own bit
 * and requests a rebind. executeBindings reapplies the enabled state when bit 0x40 is set. It
 * passes all six style values to one theme adapter whenever any style bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;

public class FooterButtonParameterBinding2 extends FooterButtonParameterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id; the button itself is the layout
        // root, in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FooterButtonParameterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FooterButtonParameterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 lies inside both masks of executeBindings, 0xc0 and 0xbf, so a full
                // invalidation reapplies both the enabled state and the style.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Seven variable ids map to the seven setters, and any other id returns false. The int
            // casts unbox an Integer, while the enabled value stays a boxed Boolean, which may be
            // null.
            if (18 == variableId) {
                setBorderColor((int) variable);
            }
            else if (21 == variableId) {
                setFillColor((int) variable);
            }
            else if (39 == variableId) {
                setCornerRadius((int) variable);
            }
            else if (159 == variableId) {
                setInset((int) variable);
            }
            else if (40 == variableId) {
                setMargin((int) variable);
            }
            else if (184 == variableId) {
                setLabelColor((int) variable);
            }
            else if (77 == variableId) {
                setButtonEnabled((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBorderColor(int BorderColor) {
        this.mBorderColor = BorderColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFillColor(int FillColor) {
        this.mFillColor = FillColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCornerRadius(int CornerRadius) {
        this.mCornerRadius = CornerRadius;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setInset(int Inset) {
        this.mInset = Inset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setMargin(int Margin) {
        this.mMargin = Margin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLabelColor(int LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled(Boolean ButtonEnabled) {
        this.mButtonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int borderColor = mBorderColor;
        int fillColor = mFillColor;
        int cornerRadius = mCornerRadius;
        int inset = mInset;
        int margin = mMargin;
        int labelColor = mLabelColor;
        Boolean buttonEnabled = mButtonEnabled;
        boolean buttonEnabledUnboxButtonEnabled = false;

        // Mask 0xc0 is the enabled bit plus invalidation. safeUnbox maps a null Boolean to false,
        // so a button whose enabled value was never set ends up disabled.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read safeUnbox(buttonEnabled)
            buttonEnabledUnboxButtonEnabled = ViewDataBinding.safeUnbox(buttonEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.button.setEnabled(buttonEnabledUnboxButtonEnabled);
        }
        // Mask 0xbf is every bit except 0x40, so any style change or invalidation reapplies all
        // six values together. For example, setMargin(8) sets 0x10, which matches 0xbf but not
        // 0xc0: bindButtonColors runs with margin 8 and the other stored values, and setEnabled is
        // skipped.
        if ((dirtyFlags & 0xbfL) != 0) {
            ThemeBindingAdapters.bindButtonColors(this.button, borderColor, labelColor, fillColor, cornerRadius, margin, inset);
        }
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): borderColor
        flag 1 (0x2L): fillColor
        flag 2 (0x4L): cornerRadius
        flag 3 (0x8L): inset
        flag 4 (0x10L): margin
        flag 5 (0x20L): labelColor
        flag 6 (0x40L): buttonEnabled
        flag 7 (0x80L): null
    flag mapping end*/
}
