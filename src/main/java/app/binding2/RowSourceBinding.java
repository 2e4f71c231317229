/*
 * Binds a source row in which only the divider's background color depends on input, a ThemeColors
 * item. setItem sets bit 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request;
 * executeBindings applies the color when either bit is set. The divider is kept in a private field
 * here because the superclass constructor does not accept it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public class RowSourceBinding extends ActionButtonBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2, 3 and 4 hold the layout, icon and label views, which carry no expressions and
        // are found by id; slot 0 is the root container and slot 1 the divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.sourceLayout, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.sourceIcon, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.sourceLabel, 4);
    }
    @NonNull
    private final android.view.View dividerView;

    public RowSourceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSourceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the item is a plain object with no registered observer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // The divider is cast from slot 1 and tag-cleared here because only this class binds it.
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2 here, which the 0x3 mask in executeBindings includes.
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
            if (189 == variableId) {
                setItem((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false; changes inside the
        // item need another setItem call.
        switch (localFieldId) {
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
        app.model.ThemeColors item = mItem;
        int itemGetThemeColorLowerAltV = 0;

        // With a null item the color stays 0, which setBackgroundColor draws as fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.getThemeColorLowerAltV()
                        itemGetThemeColorLowerAltV = item.getThemeColorLowerAltV();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dividerView.setBackgroundColor(itemGetThemeColorLowerAltV);
        }
    }
    // bit 0: item, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
