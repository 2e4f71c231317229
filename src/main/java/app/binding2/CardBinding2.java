/*
 * Binds a card layout whose single variable, a LiveData of theme colors, is stored but drives no
 * view updates. The constructor maps the layout's views into an array, hands them to CardBinding
 * and marks everything dirty. executeBindings then only clears the dirty flags.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public class CardBinding2 extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id land at array indexes 1 to 3. Index 0 is not listed here, so it is
        // filled from a binding tag, which makes up the 4 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.card, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.cardContent, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.contentFrame, 3);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 2.
     * hasPendingBindings therefore reports true until the first executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public CardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (CardView) objects[1], (ConstraintLayout) objects[2], (FrameLayout) objects[0], (FrameLayout) objects[3]
        );
        this.leadingFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 189 is the only variable this binding accepts, and any other id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (189 == variableId) {
            setStateData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onResultsChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the observed value itself, sets bit 1; any other id returns
     * false.
     */
    private boolean onResultsChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> stateData) {
        // Only stores the value: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.stateData = stateData;
    }

}
