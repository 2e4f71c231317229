/*
 * Binds a toggle row layout that has no bindable variables. The constructor maps five views, the
 * row, its content layout, an icon, a title and a toggle button, hands them to the base type and
 * runs one pass, which does nothing but clear dirtyFlags.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ViewIds;

public class ToggleRowBinding extends ToggleRowBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are filled by view id; slot 0, the row itself, comes from its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toggle_row_content, 1);
        sViewsWithIds.put(ViewIds.toggle_icon, 2);
        sViewsWithIds.put(ViewIds.toggle_title, 3);
        sViewsWithIds.put(ViewIds.toggle_button, 4);
    }

    // combined dirty flag used as a 32/64 long bitfield
    private long dirtyFlags = -1L;

    public ToggleRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, 
            androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }
    private ToggleRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Local field count 0: nothing is observed, so there is no field for onFieldChange to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ToggleButton) bindings[4]
            , (com.zennetec.sdk.ui.views.IconView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.toggleRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit used; hasPendingBindings stays true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to apply, so a pass only clears the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
