/*
 * Binds a detail screen's views to two LiveData sources, ThemeColors and a Boolean enabled state,
 * and hands the theme LiveData to an included toolbar binding. Setters and observed changes OR a
 * bit into dirtyFlags (0x1 theme, 0x2 toolbar, 0x4 enabled state, 0x8 full invalidation) and then
 * request a rebind. executeBindings takes and clears those bits and tests masks to choose which
 * views to refresh. The toolbar shares the lifecycle owner, counts toward hasPendingBindings and
 * is executed at the end of every pass.
 */
package app.binding2;

import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;

public class DetailScreenBinding extends DetailScreenBindingBase  {

    /**
     * The root, slot 0, includes the toolbar_simple layout, whose binding fills slot 16 of the
     * 22-entry binding array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {16},
            new int[] {app.resources2.LayoutIds.toolbar_simple});
        // Views looked up only by id fill slots 17 to 21.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(app.resources2.ViewIds.scrollView, 17);
        viewIdMap.put(app.resources2.ViewIds.results, 18);
        viewIdMap.put(app.resources2.ViewIds.toolsLayout, 19);
        viewIdMap.put(app.resources2.ViewIds.verticalDivider, 20);
        viewIdMap.put(app.resources2.ViewIds.spacing, 21);
    }

    private final android.view.View rootView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x8, a bit that
     * every mask in executeBindings includes, so the first pass refreshes all views.
     */
    private long dirtyFlags = -1;

    public DetailScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22,
                includedLayouts, viewIdMap));
    }

    private DetailScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                                Object[] bindings) {
        // The 3 is the observable-slot count and matches onFieldChange: 0 for the theme LiveData,
        // 1 for the toolbar binding and 2 for the enabled-state LiveData. The remaining arguments
        // cast each array slot to its view type.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Barrier) bindings[21], (android.widget.LinearLayout) bindings[19]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (android.view.View) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[17], (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14], (androidx.appcompat.widget.SwitchCompat) bindings[13]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12], (android.view.View) bindings[6]
                , (android.view.View) bindings[11], (ToolbarSimpleBinding) bindings[16]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10], (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
        );
        this.actionDivider.setTag(null);
        this.bottomText.setTag(null);
        this.detailTitleText.setTag(null);
        this.headerDivider.setTag(null);
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.hintText.setTag(null);
        this.nameText.setTag(null);
        // Slot 15 is kept in a private field, and executeBindings only gives it the theme
        // background.
        this.rootView = ((android.view.View) bindings[15]);
        this.rootView.setTag(null);
        this.sectionDivider.setTag(null);
        this.shadowText.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.valueText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing is enough here, since 0x8 alone makes every block in
            // executeBindings run.
            dirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 189 and 71 are the ones the two setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding lacks that variable. A value that is not
        // a LiveData fails at the cast.
        boolean variableSet = true;
        if (189 == variableId) {
            setViewModel((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar's LiveData observers then follow the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(LiveData<ThemeColors> viewModel) {
        // Moves the slot 0 observation from any previous LiveData to this one, so later value
        // changes come back through onFieldChange. Observing only starts once a lifecycle owner is
        // set.
        updateLiveDataRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(LiveData<Boolean> enabledState) {
        // Bit 0x4 is in mask 0xd but not in 0x9, so a new enabled state on its own only reaches
        // the switch-theme block.
        updateLiveDataRegistration(2, enabledState);
        this.enabledState = enabledState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChildChanged((ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an observed LiveData reports on a value change; any other id is ignored.
     */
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
     * Bit 0x2 is in no mask below, so a toolbar change only leads to a pass whose sole work is
     * executeBindingsOn for the toolbar.
     */
    private boolean onChildChanged(ToolbarSimpleBinding childBinding, int fieldId) {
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
    private boolean onEnabledChanged(LiveData<Boolean> enabledState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes made during this pass set fresh bits
        // for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain when a LiveData or its value is null, so colors fall back to 0
        // (fully transparent) and the switch adapter receives nulls.
        int viewModelDialogTitleColor = 0;
        Boolean enabledStateValue = null;
        int viewModelNegativeButtonTextColor = 0;
        app.model.ThemeColors viewModelValue = null;
        androidx.lifecycle.LiveData<Boolean> enabledState = this.enabledState;
        int viewModelThemeColorLowerA = 0;
        int viewModelThemeColorLowerAltV = 0;
        int viewModelThemeColorLowerAltP = 0;
        androidx.lifecycle.LiveData<ThemeColors> viewModel = this.viewModel;

        // Mask 0xd is 0x1, 0x4 and 0x8 combined. Example: setEnabledState alone leaves 0x4, so
        // both values are still read here for the switch adapter. The color reads under 0x9 are
        // skipped, and the themed views keep their colors.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModelValue = viewModel.getValue();
                }
                if (enabledState != null) {
                    // read enabledState
                    enabledStateValue = enabledState.getValue();
                }


                if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModelValue != null) {
                        // read viewModel.value.dialogTitleColor
                        viewModelDialogTitleColor = viewModelValue.getDialogTitleColor();
                        // read viewModel.value.negativeButtonTextColor
                        viewModelNegativeButtonTextColor = viewModelValue.getNegativeButtonTextColor();
                        // read viewModel.value.themeColorLowerAltP
                        viewModelThemeColorLowerAltP = viewModelValue.getThemeColorLowerAltP();
                        // read viewModel.value.themeColorLowerAltV
                        viewModelThemeColorLowerAltV = viewModelValue.getThemeColorLowerAltV();
                        // read viewModel.value.themeColorLowerA
                        viewModelThemeColorLowerA = viewModelValue.getThemeColorLowerA();
                    }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorLowerAltV));
            this.bottomText.setTextColor(viewModelDialogTitleColor);
            this.detailTitleText.setTextColor(viewModelDialogTitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorLowerAltV));
            this.headerText.setTextColor(viewModelDialogTitleColor);
            this.hintText.setTextColor(viewModelThemeColorLowerAltP);
            this.nameText.setTextColor(viewModelDialogTitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorLowerAltV));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sectionDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorLowerAltV));
            this.statusText.setTextColor(viewModelNegativeButtonTextColor);
            this.summaryText.setTextColor(viewModelNegativeButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setShadowColor(this.shadowText, viewModelThemeColorLowerA);
            this.titleText.setTextColor(viewModelNegativeButtonTextColor);
            this.valueText.setTextColor(viewModelNegativeButtonTextColor);
            // The toolbar receives the LiveData object, not its current value.
            this.toolbarBinding.setHeaderData(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ThemeBindingAdapters.bindSwitchTheme(this.shadowText, viewModelValue, enabledStateValue);
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, viewModelValue, enabledStateValue);
        }
        // Runs last so that the toolbar binds the data it was just given within the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
