/*
 * Themes a list dialog's container from a ThemeColors LiveData and passes the same LiveData to an
 * included toolbar binding. Setting the LiveData or a change in its value sets bit 0x1, a toolbar
 * change sets 0x2 and invalidateAll sets 0x4. executeBindings clears the bits, repaints under mask
 * 0x5 and always ends by executing the toolbar's bindings. The toolbar also shares this binding's
 * lifecycle owner, and its pending state counts toward hasPendingBindings.
 */
package app.binding2;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class GenericListDialogBinding extends FragmentListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Three binding slots: the root LinearLayout at 0 includes the toolbar layout, whose
        // binding fills slot 1, and the RecyclerView is found by id into slot 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"include_generic_list_dialog_toolbar"},
            new int[] {1},
            new int[] {app.resources2.LayoutIds.include_generic_list_dialog_toolbar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(app.resources2.ViewIds.recyclerView, 2);
    }

    private long dirtyFlags = -1;

    public GenericListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap));
    }

    private GenericListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                                     Object[] bindings) {
        // Two observable slots, matching onFieldChange: 0 for the item-state LiveData and 1 for
        // the toolbar binding.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (ThemedHeaderBinding) bindings[1]
        );
        this.listContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit in mask 0x5, so the first pass applies both the
            // background and the toolbar data.
            dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 189 is handled, routing to setItemState; anything else returns false.
        if (189 == variableId) {
            setItemState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItemState(LiveData<ThemeColors> itemState) {
        updateLiveDataRegistration(0, itemState);
        this.mItemState = itemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ThemedHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LiveData<ThemeColors> viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A toolbar change sets 0x2, which is outside mask 0x5, so that pass only runs
     * executeBindingsOn for the toolbar.
     */
    private boolean onToolbarChanged(ThemedHeaderBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelDialogBackgroundColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> viewModel = this.mItemState;
        app.model.ThemeColors viewModelValue = null;

        // Example: setItemState with a LiveData holding null sets 0x1. The mask matches, the value
        // read is null, and the container gets a color-0, transparent background.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModelValue = viewModel.getValue();
                }


                if (viewModelValue != null) {
                    // read viewModel.value.dialogBackgroundColor
                    viewModelDialogBackgroundColor = viewModelValue.getDialogBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDialogBackgroundColor));
            // The toolbar is given the LiveData object itself, not its current value.
            this.toolbar.setData(viewModel);
        }
        executeBindingsOn(toolbar);
    }
}
