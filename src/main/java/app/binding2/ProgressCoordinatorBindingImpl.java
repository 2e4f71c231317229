/*
 * Drives a progress view's visibility and theme from two inputs: a LiveData of ThemeColors and a
 * view model whose isLoading() returns an ObservableBoolean. The LiveData is registered as local
 * field 1 when it is set. The ObservableBoolean is registered as local field 0 during
 * executeBindings, because it can only be reached through the current view model. Bit 0x4 marks a
 * new view model, 0x1 a loading change, 0x2 a theme change and 0x8 a first pass, and each of the
 * two view updates tests its own mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel;
import com.zennetec.nowviews.ProgressView;

public class ProgressCoordinatorBindingImpl extends ProgressCoordinatorBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // mapBindings fills three slots: 0 the CoordinatorLayout, 1 the progress view and 2 the
        // content LinearLayout found through VIEW_IDS.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.progress_content_layout, 2);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ProgressCoordinatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private ProgressCoordinatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.nowviews.ProgressView) bindings[1]
            );
        // The CoordinatorLayout is kept only in this class; it is not passed to the base
        // constructor.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 189 and 203 go to the theme and view model setters, as in other bindings in this
     * package; unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setUrlState((com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ListData) {
        updateLiveDataRegistration(1, ListData);
        this.mListData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * Stores the view model without registering it; its loading observable is registered later, in
     * executeBindings.
     */
    public void setUrlState(@Nullable com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel UrlState) {
        this.mUrlState = UrlState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    private boolean onChangeUrlStateIsLoading(ObservableBoolean UrlStateIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(androidx.lifecycle.LiveData<app.model.ThemeColors> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUrlStateIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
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
        LiveData<ThemeColors> listData = mListData;
        UrlTemplateViewModel urlState = mUrlState;
        ObservableBoolean urlStateIsLoading = null;
        // Mask 0xa is theme data (0x2) or first pass (0x8); outside it the value is not read and
        // stays null.
        ThemeColors listDataGetValue = (dirtyFlags & 0xaL) != 0 && listData != null ? listData.getValue() : null;
        boolean urlStateIsLoadingGet = false;

        // Mask 0xd covers loading (0x1), view model (0x4) and first pass (0x8). The registration
        // is renewed on each such pass so that swapping view models moves the observer to the new
        // ObservableBoolean. A null view model or observable leaves the flag false.
        if ((dirtyFlags & 0xdL) != 0) {
            if (urlState != null) {
                urlStateIsLoading = urlState.isLoading();
            }
            updateRegistration(0, urlStateIsLoading);
            if (urlStateIsLoading != null) {
                urlStateIsLoadingGet = urlStateIsLoading.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: setUrlState alone sets 0x4, so only this visibility call runs and the theme
            // is not reapplied.
            ViewBindingHelper.setVisible(this.progressView, urlStateIsLoadingGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Receives null when the LiveData or its value is null.
            ProgressView.applyTheme(this.progressView, listDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): urlState.isLoading()
        flag 1 (0x2L): listData
        flag 2 (0x4L): urlState
        flag 3 (0x8L): null
    flag mapping end*/
}
