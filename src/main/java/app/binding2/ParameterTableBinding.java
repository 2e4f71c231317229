/*
 * Wires a fixed table layout (a title row, header cells, data cells, a spacer and an add-column
 * button) to its base binding without any bound variables. The constructor maps 17 views, the root
 * plus 16 found by id, and hands them to the base class in a fixed order. Because nothing is
 * bound, executeBindings only clears the dirty bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ParameterTableBinding extends ParameterTableBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // The sixteen ids take slots 1 to 16 and slot 0 is the root, which together fill the
        // 17-slot array requested below.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.pt_titlerow, 1);
        VIEWS_WITH_IDS.put(R.id.pt_th0, 2);
        VIEWS_WITH_IDS.put(R.id.pt_th1, 3);
        VIEWS_WITH_IDS.put(R.id.pt_th2, 4);
        VIEWS_WITH_IDS.put(R.id.pt_th3, 5);
        VIEWS_WITH_IDS.put(R.id.pt_td10, 6);
        VIEWS_WITH_IDS.put(R.id.pt_td11, 7);
        VIEWS_WITH_IDS.put(R.id.pt_td12, 8);
        VIEWS_WITH_IDS.put(R.id.pt_td_spacer1, 9);
        VIEWS_WITH_IDS.put(R.id.pt_row2, 10);
        VIEWS_WITH_IDS.put(R.id.pt_td0, 11);
        VIEWS_WITH_IDS.put(R.id.pt_td1, 12);
        VIEWS_WITH_IDS.put(R.id.pt_td2, 13);
        VIEWS_WITH_IDS.put(R.id.pt_td3, 14);
        VIEWS_WITH_IDS.put(R.id.pt_header_space, 15);
        VIEWS_WITH_IDS.put(R.id.pt_add_column_button, 16);
    }

    public ParameterTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    private ParameterTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters; the slot indices are
        // not in ascending order, so swapping two of them would assign a view to the wrong field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (Space) bindings[14]
            , (TableRow) bindings[1]
            , (TableRow) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TableLayout) bindings[0]
            , (TableRow) bindings[5]
            , (TableRow) bindings[9]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding ever uses, and it means only that a pass is
                // pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, so no value set here ever reaches a view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the bits is what lets
        // hasPendingBindings report false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
