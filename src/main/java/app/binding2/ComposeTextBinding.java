/*
 * Colors the title and subtitle text views with the dialog title color taken from an observed
 * theme LiveData. A ComposeView and a RecyclerView are found by view id and exposed to the base
 * class, but no expression here touches them. setData registers the LiveData as observed field 0
 * and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings recolors both text views when
 * either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ComposeTextBinding extends ComposeTextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views without binding tags are located by id and put into slots 3 and 4 of the
        // five-slot array that mapBindings fills. The tagged views take slots 0 to 2.
        sViewsWithIds.put(ViewIds.compose_view, 3);
        sViewsWithIds.put(ViewIds.list_recycler_view, 4);
    }

    public ComposeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComposeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: recycler 4, title 2,
        // compose 3, root frame 0, subtitle 1. The 1 is the number of observed local fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Only the tagged views get their tags cleared. The compose and recycler views were found
        // by id and carry no binding tag.
        this.titleView.setTag(null);
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 189 is the one setData reports through notifyPropertyChanged. Any other id is refused
        // and returns false.
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled. The view update itself waits for
        // executeBindings.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, is ever registered, so any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        LiveData<ThemeColors> data = mData;
        ThemeColors dataGetValue = null;
        int dataGetValueGetDialogTitleColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                if (dataGetValue != null) {
                    // read data.getValue().getDialogTitleColor()
                    dataGetValueGetDialogTitleColor = dataGetValue.getDialogTitleColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views always receive the same value. When the LiveData or its value is null,
            // the color is 0, which as ARGB is fully transparent text.
            this.titleView.setTextColor(dataGetValueGetDialogTitleColor);
            this.subtitleView.setTextColor(dataGetValueGetDialogTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
