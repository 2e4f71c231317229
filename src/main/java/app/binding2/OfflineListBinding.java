/*
 * Binds an offline list screen and its included simple toolbar to a theme LiveData and an outbox
 * model. The theme LiveData and the model's pending-count LiveData are observed in local slots 0
 * and 2, so their value changes set dirty bits through onFieldChange. executeBindings colours the
 * action button and banner from the theme and picks list or action button by whether the count is
 * zero. It then pushes the theme to the toolbar and finally runs the toolbar's own pending
 * bindings.
 */
package app.binding2;

import android.view.View;

public class OfflineListBinding extends ParameterModalBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes toolbar_simple, whose binding lands in slot 4 of five. No
        // view is looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {4},
            new int[] {app.resources2.LayoutIds.toolbar_simple});
        sViewsWithIds = null;
    }

    public OfflineListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfflineListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.binding2.ToolbarSimpleBinding) bindings[4]
            );
        this.actionButton.setTag(null);
        this.bannerMessage.setTag(null);
        this.container.setTag(null);
        this.listView.setTag(null);
        // Links the toolbar binding to this one as its container, so a rebind the toolbar requests
        // goes through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks tested in executeBindings (0x11, 0x1c), so theme and count
                // are both re-read. The toolbar keeps its own bits, so it is invalidated
                // separately.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending here, because executeBindings ends by running
        // it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (203 == variableId) {
            setParameterModel((com.zennetec.mobilesky.ui.offline.OutboxViewModel) variable);
        }
        else if (189 == variableId) {
            setValueLiveData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameterModel(com.zennetec.mobilesky.ui.offline.OutboxViewModel ParameterModel) {
        this.parameterModel = ParameterModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1c, so a new model re-fetches its pending-count LiveData and
            // re-registers slot 2 during the pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setValueLiveData(androidx.lifecycle.LiveData<app.model.ThemeColors> ValueLiveData) {
        // Moves the slot-0 observer from the old LiveData to the new one before storing it, so
        // later value changes reach onStateChanged. Passing null drops the observer.
        updateLiveDataRegistration(0, ValueLiveData);
        this.valueLiveData = ValueLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData bindings follow this screen's
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onStateChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                    return true;
                }
        return false;
    }
    private boolean onInnerBindingChanged(app.binding2.ToolbarSimpleBinding InnerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                    return true;
                }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> CountLiveData, int fieldId) {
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
        // Slots match the registrations: 0 is the theme LiveData, 1 the toolbar binding, 2 the
        // pending count. Each handler accepts only fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onInnerBindingChanged((app.binding2.ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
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
        androidx.lifecycle.LiveData<app.model.ThemeColors> stateLiveData = valueLiveData;
        com.zennetec.mobilesky.ui.offline.OutboxViewModel parameterModel = this.parameterModel;
        int bodyTextColor = 0;
        int bannerBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> countLiveData = null;
        app.model.ThemeColors stateGetValue = null;
        boolean countIsNotZero = false;
        boolean countIsZero = false;
        java.lang.Integer countGetValue = null;
        int countSafeUnbox = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                if (stateLiveData != null) {
                    stateGetValue = stateLiveData.getValue();
                }
                if (stateGetValue != null) {
                    bannerBackgroundColor = stateGetValue.getBannerBackgroundColor();
                    bodyTextColor = stateGetValue.getBodyTextColor();
                }
        }
        // Runs when the model, its count or a full pass is dirty. Registering slot 2 each time
        // keeps the observer on whichever count LiveData the current model returns, or none when
        // it is null.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (parameterModel != null) {
                    countLiveData = parameterModel.getPendingCount();
                }
                updateLiveDataRegistration(2, countLiveData);

                if (countLiveData != null) {
                    countGetValue = countLiveData.getValue();
                }
            // safeUnbox turns a null count into 0. The count is null when the model or its
            // LiveData is missing or the value is unset.
            countSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(countGetValue);

            // Example: a count of 3 passes true to setVisible for the list and false for the
            // action button; a count of 0 or null reverses both.
            countIsNotZero = (countSafeUnbox) != (0);
            countIsZero = (countSafeUnbox) == (0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.actionButton.setTextColor(bodyTextColor);
            // With no theme value the colours stay 0 and bindBannerTheme receives null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerMessage, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerBackgroundColor));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, stateGetValue);

            this.toolbarBinding.setHeaderData(stateLiveData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                app.ui.util.ViewBindingHelper.setVisible(this.actionButton, countIsZero);
                app.ui.util.ViewBindingHelper.setVisible(this.listView, countIsNotZero);
        }
        // Runs after the header data above has been set, so the toolbar binds it in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueLiveData
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): parameterModel.pendingCount
        flag 3 (0x8L): parameterModel
        flag 4 (0x10L): null
    flag mapping end*/
}
