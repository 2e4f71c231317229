/*
 * Colors a button-with-progress layout from a LiveData of theme colors: the button's background,
 * icon tint and text color, the container background and the spinner tint. setItem registers the
 * LiveData and sets dirty bit 0x1, and later emissions come back through onFieldChange and set the
 * same bit. executeBindings takes and clears the flags under the lock, then writes the current
 * colors to the views. After construction, every access to mDirtyFlags happens inside synchronized
 * (this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.model.ThemeColors;

public class ButtonProgressBinding extends LoadingButtonBinding {

    /**
     * Both tables are null: nothing is included and no view is looked up by id, so mapBindings
     * finds all three views by their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full rebind; the initial -1 is narrowed to 2 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ButtonProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the item LiveData.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[2]);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId)
            setItem((LiveData<ThemeColors>) variable);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((LiveData<ThemeColors>)object, fieldId);
        }
        return false;
    }

    /**
     * LiveData emissions report field id 0. Only those set bit 0x1 and return true, which makes
     * the base class request a rebind.
     */
    private boolean onChangeItem(LiveData<ThemeColors> state, int uiChange) {
        if (uiChange == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Registration comes first, so observation moves off any previous LiveData, or stops for
        // null, before the new one is stored.
        updateLiveDataRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> item = this.item;
        int stateValuePrimaryTextColor = 0;
        int stateValueAccentColor = 0;
        int stateValueSurfaceColor = 0;
        ThemeColors stateValue = null;

        // Mask 0x3 covers the item and full-rebind bits. A null LiveData or a null current value
        // leaves each color at 0, so the button gets a fully transparent background and text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                stateValue = item.getValue();
            }
            if (stateValue != null) {
                stateValueSurfaceColor = stateValue.getSurfaceColor();
                stateValuePrimaryTextColor = stateValue.getPrimaryTextColor();
                stateValueAccentColor = stateValue.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setBackgroundColor(stateValueSurfaceColor);
            this.actionButton.setIconTint(Converters.convertColorToColorStateList(stateValuePrimaryTextColor));
            this.actionButton.setTextColor(stateValuePrimaryTextColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(stateValueSurfaceColor));
            // setIndeterminateTintList exists only from API 21, so older devices keep the default
            // spinner color.
            if(getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(stateValueAccentColor));
            }
        }
    }
}
