/*
 * Shows a titled list screen. The title, the divider and an included binding are colored from a
 * LiveData of ThemeColors, and the title text is a formatted count read from a view model's
 * item-count LiveData. setItems observes the color LiveData in slot 0. setParams only stores the
 * view model, and executeBindings itself registers slot 2 on that model's count LiveData. Setters
 * and LiveData callbacks only set bits in mDirtyFlags. executeBindings reads and clears them,
 * recomputes only the groups whose mask matches, and then runs the included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.params.MultiEntryReviewFragmentViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class EntryListBinding extends ParamListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[]{"toolbar_simple"},
            new int[]{3},
            new int[]{LayoutIds.toolbar_simple});
        viewIdMap = new SparseIntArray();
        // The RecyclerView with id entry_list is found by id and placed at index 4 of the mapped
        // array.
        viewIdMap.put(ViewIds.entry_list, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public EntryListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root LinearLayout, 1 the title, 2 the divider, 3 the included
        // toolbar binding and 4 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private EntryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields: 0 is the color LiveData, 1 the included binding and 2
        // the item-count LiveData.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[4]
            , (ToolbarBinding) bindings[3]
            );
        this.title.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-everything bit. It lies in both the 0x11 mask and the
                // 0x1c mask, so both groups are rebound.
                mDirtyFlags = 0x10L;
        }
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            // Variable id 203 goes to setParams.
            setParams((MultiEntryReviewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> Items) {
        updateLiveDataRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParams(@Nullable MultiEntryReviewFragmentViewModel Params) {
        // No LiveData is registered here. The count observer is attached in executeBindings once
        // the model is read, which is why bit 0x8 is part of the count group's mask.
        this.params = Params;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 2 :
                // Slot 2 is registered in executeBindings, on the LiveData returned by
                // params.getItemCount().
                return onChangeParams((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData<ThemeColors> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParams(MutableLiveData<Integer> Params, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int titleBackgroundColor = 0;
        int dividerColor = 0;
        int titleTextColor = 0;
        Integer paramsCount = null;
        String countText = null;
        LiveData<ThemeColors> items = this.items;
        MultiEntryReviewFragmentViewModel params = this.params;

        // 0x11 is the items bit 0x1 plus the invalidate bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            ThemeColors itemsValue = null;
            if (items != null) {
                itemsValue = items.getValue();
            }
            // A null LiveData or value leaves all three colors at 0, so the title background, the
            // title text and the divider become transparent.
            if (itemsValue != null) {
                dividerColor = itemsValue.getDividerColor();
                titleTextColor = itemsValue.getNegativeButtonTextColor();
                titleBackgroundColor = itemsValue.getTitleBackgroundColor();
            }
        }
        // 0x1c is the count-changed bit 0x4, the params-replaced bit 0x8 and the invalidate bit
        // 0x10. For example, setParams alone sets 0x8: 0x8 & 0x11 is 0 and 0x8 & 0x1c is 0x8, so
        // only the title text is recomputed and the colors keep their last values.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Integer> itemCount = null;
            if (params != null) {
                itemCount = params.getItemCount();
            }
            // Registering again on every matching pass keeps slot 2 on the current model's
            // LiveData. A null model or null LiveData removes the observer and leaves paramsCount
            // null.
            updateLiveDataRegistration(2, itemCount);
            if (itemCount != null) {
                paramsCount = itemCount.getValue();
            }
            // the count is passed as is, also when it is still null
            countText = this.title.getResources().getString(R.string.common_multi_entry_count, paramsCount);
        }

        if ((dirtyFlags & 0x11L) != 0) {
                ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(titleBackgroundColor));
                this.title.setTextColor(titleTextColor);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
                // The LiveData itself is passed on, so the included binding observes it on its
                // own.
                this.emptyBinding.setHeaderData(items);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The text is kept in its own group, so a count-only change doesn't touch the
                // colors, and a color-only change doesn't reformat the text.
                TextViewBindingAdapter.setText(this.title, countText);
        }
        // The included binding's pending work runs after this binding's own on every pass.
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
