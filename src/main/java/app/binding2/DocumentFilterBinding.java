/*
 * Binds a filter screen, with a themed header, a progress view, a mode switcher and an included
 * category list, to two variables. One is a LiveData of theme colors; the other is a filter view
 * model whose error-event LiveData controls the progress view. Setters and LiveData callbacks set
 * bits in mDirtyFlags. executeBindings snapshots those bits and updates only the matching views,
 * re-registering the error-event observer whenever the model changes. Lifecycle owner,
 * invalidation and pending state are forwarded to the included list binding, which is also
 * executed at the end of each pass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class DocumentFilterBinding extends DocumentFilterBindingBase {

    /**
     * Describes eight binding slots. The include lives inside the layout at slot 1, and its
     * binding is stored in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1,
            new String[] {"layout_filter_categories"},
            new int[] {6},
            new int[] {ResourceIds.layout_filter_categories});
    }
    /**
     * The recycler view is located by id into slot 7 instead of through a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.filter_recycler_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DocumentFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private DocumentFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3: 0 is the included list, 1 is the results LiveData, and 2 is
        // the model's error-event LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (app.binding2.ItemListBinding2) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.nowviews.ProgressView) bindings[5]
            , (com.zennetec.mobilesky.ui.documents.templates.filters.FilterModeSwitcher) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.headerBackground.setTag(null);
        // Registers the included list as a child binding of this one.
        this.setContainedBinding(this.itemList);
        this.container.setTag(null);
        this.progressView.setTag(null);
        this.filterModeSwitcher.setTag(null);
        // The root LinearLayout is kept privately here because the base constructor takes no
        // parameter for slot 1.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidate bit and appears in both masks used by
                // executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        itemList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list also counts as pending for this binding.
        if (itemList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setResultsData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setFilterModel((com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultsData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ResultsData) {
        // Observing under local field 1 routes later value changes to onDataChanged, which sets
        // the same bit 0x2.
        updateLiveDataRegistration(1, ResultsData);
        this.mResultsData = ResultsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFilterModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel FilterModel) {
        // The model itself is not observed, only marked dirty. Its error-event LiveData is
        // registered separately during executeBindings.
        this.mFilterModel = FilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryChanged((app.binding2.ItemListBinding2) object, fieldId);
            case 1 :
                return onDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 2 :
                // Local field 2 is the error-event LiveData registered in executeBindings, not a
                // separately set variable.
                return onThemeChanged((app.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onCategoryChanged(app.binding2.ItemListBinding2 Category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> ResultsData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Called when the error-event LiveData emits. Bit 0x4 makes the next pass re-read the event
     * and update the progress view's visibility.
     */
    private boolean onThemeChanged(app.livedata.BooleanLiveData Theme, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> resultsData = mResultsData;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0 = 0;
        app.model.ThemeColors bodyColorModel0 = null;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor = 0;
        com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListViewModel filterModel = mFilterModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent1 = false;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel00 = 0;

        // Mask 0x12 is the results bit 0x2 plus the invalidate bit 0x10. A null LiveData or value
        // leaves all three colors at 0 and passes null to the theme consumers.
        if ((dirtyFlags & 0x12L) != 0) {
            if (resultsData != null) {
                // read resultsData.getValue()
                bodyColorModel0 = resultsData.getValue();
            }


                if (bodyColorModel0 != null) {
                    // read bodyColorModel0.getHeaderBackgroundColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0 = bodyColorModel0.getHeaderBackgroundColor();
                    // read bodyColorModel0.getDialogBackgroundColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor = bodyColorModel0.getDialogBackgroundColor();
                    // read bodyColorModel0.getPrimaryTextColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel00 = bodyColorModel0.getPrimaryTextColor();
                }
        }
        // Mask 0x1c covers an error-event change (0x4), a new model (0x8) and full invalidation
        // (0x10), so a swapped model always re-reads its event.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent = filterModel != null ? filterModel.getErrorEvent() : null;
            // Re-registering under field 2 moves the observer to the current model's event.
            // Passing null when there is no model leaves nothing observed in that slot.
            updateLiveDataRegistration(2, androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent);


                // safeUnbox turns a null Boolean into false. With no model or no event value the
                // progress view is therefore hidden, and with a true value it is shown.
                if (androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(filterModel.getErrorEvent().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent.getValue());
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel0));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableDialogBackgroundColor));
            // The progress view and the mode switcher receive the whole theme model, possibly
            // null, and read their own colors from it.
            com.zennetec.nowviews.ProgressView.applyTheme(this.progressView, bodyColorModel0);
            this.filterModeSwitcher.setThemeColors(bodyColorModel0);
            this.titleText.setTextColor(androidxDatabindingAdaptersConvertersConvertColorToDrawableBodyColorModel00);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                app.ui.util.ViewBindingHelper.setVisible(this.progressView, androidxDatabindingViewDataBindingSafeUnboxFilterModelErrorEventErrorEvent1);
        }
        // Executes the included list's pending bindings as part of this same pass.
        executeBindingsOn(itemList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Category
        flag 1 (0x2L): resultsData
        flag 2 (0x4L): filterModel.getErrorEvent()
        flag 3 (0x8L): filterModel
        flag 4 (0x10L): null
    flag mapping end*/
}
