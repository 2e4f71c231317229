/*
 * Themes a selectable list screen, with a root layout, a check box and a clear button, plus an
 * included search binding, from a LiveData of ThemeColors, and also keeps a single-select view
 * model. Local field 0 is routed to onChangeToolbar (bit 0x1), the LiveData is local field 1 (bit
 * 0x2), and local field 2 goes to onChangeListState (bit 0x4); bit 0x8 marks a first pass after
 * invalidateAll. executeBindings reapplies theme colors under mask 0xa, enables the clear button
 * only on a first pass, and always finishes by running the search binding's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel;

public class SearchListBindingImpl extends ParamListBinding2  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots: 0 the root ConstraintLayout, 1 the check box, 2 the clear button, 3 the
        // included search binding inside view 0, and 4 to 6 a layout, a RecyclerView and a text
        // view found through VIEW_IDS.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"toolbar_search"}, new int[] {3}, new int[]
                { ResourceIds.toolbar_search });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.list_layout, 4);
        VIEW_IDS.put(ViewIds.list_recycler_view, 5);
        VIEW_IDS.put(ViewIds.list_text, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields. The root layout is not a base-class field, so it is cast
        // and kept below.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (ParamsSearchBinding) bindings[3]
            );
        this.btnClear.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks in executeBindings, 0xa and 0x8, include
                // it.
                mDirtyFlags = 0x8L;
        }
        searchContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 189 goes to the theme LiveData and 203 to the view model; any other id returns false.
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setVm((com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data) {
        // Registered at local field 1, so its changes come back through onChangeData.
        updateLiveDataRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setVm(@Nullable com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel ListState) {
        this.mVm = ListState;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData registrations follow the same
        // lifecycle.
        searchContainer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(ParamsSearchBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<app.model.ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ParamsSearchBinding) object, fieldId);
            case 1 :
                return onChangeData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeListState((com.zennetec.mobilesky.ui.params.input.list.ParamSingleSelectViewModel) object, fieldId);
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
        int dataDialogBackgroundColor = 0;
        int dataDialogTitleColor = 0;
        int dataPositiveButtonTextColor = 0;
        ThemeColors dataGetValue = null;

        // Mask 0xa is data (0x2) or first pass (0x8). Example: after setData only, dirtyFlags is
        // 0x2 and 0x2 & 0xa is nonzero, so colors are read, while the 0x8 branch below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if (data != null) {
                dataGetValue = data.getValue();
            }
            if (dataGetValue != null) {
                dataDialogBackgroundColor = dataGetValue.getDialogBackgroundColor();
                dataDialogTitleColor = dataGetValue.getDialogTitleColor();
                dataPositiveButtonTextColor = dataGetValue.getPositiveButtonTextColor();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataDialogBackgroundColor));
            this.checkBox.setTextColor(dataDialogTitleColor);
            // Receives the full ThemeColors value, which is null when the LiveData or its value is
            // null.
            ThemeBindingAdapters.bindButtonTheme(this.btnClear, dataGetValue);
            // Passes the holder itself to the included binding.
            this.searchContainer.setThemeState(data);
            // setButtonTintList exists on compound buttons only from API 21, so older builds keep
            // the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(dataPositiveButtonTextColor));
            }
        }
        // Applied only on a first pass, so this call repeats only after another invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.btnClear, true);
        }
        // Runs on every pass, including one triggered only by bit 0x1, which no branch above
        // tests.
        ViewDataBinding.executeBindingsOn(searchContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): data
        flag 2 (0x4L): listState
        flag 3 (0x8L): null
    flag mapping end*/
}
