/*
 * Binds a list layout that has header, label, value and footer texts and a RecyclerView, but no
 * bound variables. The constructor maps seven views, six through the id table plus the root in
 * slot 0. It then clears the root's tag and invalidates. executeBindings only resets dirtyFlags,
 * since there is nothing to write.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ViewIds;

public class TextListBinding extends TextListBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Ids map to slots 1 to 6, and slot 0, the root layout, has no entry.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.headerLayout,1);
        viewIdToIndex.put(ViewIds.headerTitle,2);
        viewIdToIndex.put(ViewIds.labelText,3);
        viewIdToIndex.put(ViewIds.valueText,4);
        viewIdToIndex.put(ViewIds.footerText,5);
        viewIdToIndex.put(ViewIds.recyclerView,6);
    }

    private long dirtyFlags = -1;



    public TextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, which is not slot order:
        // the footer text from slot 5 comes first and the root from slot 0 comes third.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[1]
        );

        // bindings
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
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

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
