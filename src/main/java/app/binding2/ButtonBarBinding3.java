/*
 * Binds one ThemeColors item onto a two-button bar. The item's button text color goes to both
 * buttons, and its background color fills the root ConstraintLayout. setItem or setVariable store
 * the item and set a dirty bit, and requestRebind schedules executeBindings. executeBindings takes
 * and clears the bits under the object lock before touching any view. The container LinearLayout
 * is only looked up by id and gets no binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public class ButtonBarBinding3 extends DialogButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // viewIds maps the container's id to slot 3 of the four-entry array mapBindings fills, so
        // the array holds the root at 0, the two buttons at 1 and 2, and the container at 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_container, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ButtonBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ButtonBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending item bit is dropped. Nothing is
                // lost, because executeBindings treats 0x1 and 0x2 the same under mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 188 is the only one this binding accepts. Any other id returns false, and a
        // value that is not a ThemeColors fails the cast with ClassCastException.
        if (188 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int itemButtonTextColor = 0;
        int itemBackgroundColor = 0;

        // Mask 0x3 covers both the item bit and invalidate-all. For example, after setItem alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the views rebind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both colors stay 0, so the buttons get text color 0 and the
                // root gets a ColorDrawable of color 0.
                if (item != null) {
                    // read item.getButtonTextColor()
                    itemButtonTextColor = item.getButtonTextColor();
                    // read item.getBackgroundColor()
                    itemBackgroundColor = item.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.primaryButton.setTextColor(itemButtonTextColor);
                this.secondaryButton.setTextColor(itemButtonTextColor);
                    ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(itemBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
