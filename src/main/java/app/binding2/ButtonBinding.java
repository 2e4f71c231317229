/*
 * Applies four color values to a single AppCompatButton. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock, derives a pressed background color, and passes every color to
 * ThemeBindingAdapters.bindButtonColors in one call. No observable fields are watched, so work
 * starts only from the setters or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;
import app.ui.util.ColorUtils2;

public class ButtonBinding extends FooterButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is background, 0x2 text, 0x4 icon tint, 0x8 stroke and 0x10 the full refresh from
     * invalidateAll. Starting at -1 keeps every bit set until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending setter bits are replaced by the single
            // refresh bit. The 0x1f mask treats both the same.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this binding does not
     * handle. The value is cast to Integer and unboxed to int, so a null or non-Integer value for
     * a known id throws instead of returning false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (21 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (159 == variableId) {
            setIconTint((Integer) variable);
        }
        else if (184 == variableId) {
            setStrokeColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIconTint(int IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setStrokeColor(int StrokeColor) {
        this.mStrokeColor = StrokeColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = mBackgroundColor;
        int textColor = mTextColor;
        int iconTint = mIconTint;
        int strokeColor = mStrokeColor;
        int buttonPressedBackgroundColor = 0;

        // Every input bit falls inside 0x1f, so one change reapplies all colors. For example,
        // setTextColor alone sets 0x2, and 0x2 & 0x1f is nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {
                // The pressed color is taken from the background through adjustAlpha with factor
                // 0.25, so it follows every background change.
                buttonPressedBackgroundColor = ColorUtils2.adjustAlpha(backgroundColor, 0.25f);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // the stroke color is passed twice
            ThemeBindingAdapters.bindButtonColors(this.button, backgroundColor, textColor, strokeColor, buttonPressedBackgroundColor, strokeColor, iconTint);
        }
    }
}
