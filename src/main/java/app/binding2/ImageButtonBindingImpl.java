/*
 * Gives typed access to a row layout's title, subtitle, value, secondary value, divider and image
 * button without binding any expressions to them. The views are found by id through a fixed
 * id-to-index table, and executeBindings only clears the dirty flag. The flag cycle is just the
 * binding lifecycle: invalidateAll sets the flag and the next pass clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings({"cast", "all", "deprecation", "rawtypes", "unchecked", "unused"})
public class ImageButtonBindingImpl extends ButtonRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the array built
        // below needs seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.row_title, 1);
        sViewsWithIds.put(ViewIds.row_subtitle, 2);
        sViewsWithIds.put(ViewIds.row_value, 3);
        sViewsWithIds.put(ViewIds.row_divider, 4);
        sViewsWithIds.put(ViewIds.row_secondary_value, 5);
        sViewsWithIds.put(ViewIds.row_image_button, 6);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pins an array slot to a view type; if the layout's view at that id has another
        // type, construction fails with ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        // Only the root carries a binding tag; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flag is all the pass does and
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
