/*
 * Binds a card layout that declares no variables or expressions. The constructor finds the root
 * LinearLayout, the card view, the content layout and two TextViews through mapBindings and passes
 * them to the base class. After that the only state is the dirty-flag field: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the binding's own
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class CardBinding4 extends CardBindingBase {
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes;
    static {
        // Slot 0 belongs to the root, so the views mapped by id take slots 1 to 4. The array size
        // of 5 passed to mapBindings must cover the highest slot.
        sparseViewIndexes = new SparseIntArray();
        sparseViewIndexes.put(ViewIds.cardView, 1);
        sparseViewIndexes.put(ViewIds.cardContent, 2);
        sparseViewIndexes.put(ViewIds.cardTitle, 3);
        sparseViewIndexes.put(ViewIds.cardSubtitle, 4);
    }

    public CardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIndexes));
    }

    private CardBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots go in the base constructor's parameter order, not numeric order. Swapping the
        // MaterialCardView slot with a TextView slot would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (MaterialCardView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                );

        this.root.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial value with the single dirty bit and schedules the first pass.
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
        // Every id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the pending flags are cleared.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
