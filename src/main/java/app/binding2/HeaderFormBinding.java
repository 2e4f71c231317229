/*
 * Applies a LiveData<ThemeColors> to a search input form. The value's background color fills the
 * input and the root, its input text color sets the typed text, and its accent color backs the
 * offline banner. Helper adapters then theme the input, banner and FAB. The child binding in
 * suggestionList receives the same LiveData, and it is invalidated, checked, given the lifecycle
 * owner and executed along with this one. Each observed change sets a dirty bit, which
 * executeBindings reads and clears under the object lock.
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
import com.zennetec.mobilesky.R;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;

public class HeaderFormBinding extends SearchInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root layout (index 0), and its binding lands at slot 4 of the
        // five-entry array mapBindings fills. No view is found by id, so viewIds is null.
        includedLayouts.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {4},
            new int[] {R.layout.toolbar_simple});
        viewIds = null;
    }

    public HeaderFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private HeaderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count. Slot 0 is the LiveData registered in setResultsData,
        // and onFieldChange treats slot 1 as the ToolbarSimpleBinding.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (BannerMessageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[3]
            , (ToolbarSimpleBinding) bindings[4]
            );
        this.inputField.setTag(null);
        this.offlineBanner.setTag(null);
        this.rootLayout.setTag(null);
        this.fabButton.setTag(null);
        // Registers the child as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.suggestionList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so one invalidateAll repaints the whole form.
        suggestionList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (suggestionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setResultsData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultsData(@Nullable LiveData<ThemeColors> ResultsData) {
        // Registering before storing moves the observer onto the new LiveData; passing null drops
        // the old observer.
        updateLiveDataRegistration(0, ResultsData);
        this.mResultsData = ResultsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        suggestionList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. Any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeHeaderState(LiveData<ThemeColors> HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside mask 0x5 in executeBindings, so this change rebinds none of this
     * binding's own views; only the executeBindingsOn call for the child does work.
     */
    private boolean onChangeToolbarBinding(ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int headerStateBackgroundColor = 0;
        int headerStateInputTextColor = 0;
        int headerStateAccentColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> resultsData = mResultsData;
        ThemeColors resultsDataThemeColor = null;

        // Mask 0x5 is the LiveData bit plus invalidate-all. For example, after a new value arrives
        // the flags are 0x1, and 0x1 & 0x5 = 1, so every themed view is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                if (resultsData != null) {
                    // read resultsData.getValue()
                    resultsDataThemeColor = resultsData.getValue();
                }

                // A null LiveData or a null value leaves all three colors at 0 and passes null
                // ThemeColors to the helper adapters.
                if (resultsDataThemeColor != null) {
                    // read resultsData.getValue().getBackgroundColor()
                    headerStateBackgroundColor = resultsDataThemeColor.getBackgroundColor();
                    // read resultsData.getValue().getInputTextColor()
                    headerStateInputTextColor = resultsDataThemeColor.getInputTextColor();
                    // read resultsData.getValue().getAccentColor()
                    headerStateAccentColor = resultsDataThemeColor.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapter.setBackground(this.inputField, Converters.convertColorToDrawable(headerStateBackgroundColor));
                this.inputField.setTextColor(headerStateInputTextColor);
                ViewBindingHelper.applyInputTheme(this.inputField, resultsDataThemeColor);
                ViewBindingAdapter.setBackground(this.offlineBanner, Converters.convertColorToDrawable(headerStateAccentColor));
                ThemeBindingAdapters.bindBannerTheme(this.offlineBanner, resultsDataThemeColor);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(headerStateBackgroundColor));
                ThemeBindingAdapters.bindFabTheme(this.fabButton, resultsDataThemeColor);
                    // The child gets the LiveData object itself, not the value read above.
                    this.suggestionList.setHeaderData(resultsData);
        }
        // This runs outside the mask check, so the child's own pending bindings execute on every
        // pass, even when this binding's flags were only 0x2.
        executeBindingsOn(suggestionList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultsData
        flag 1 (0x2L): suggestionList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
