/*
 * Binds a progress screen to a LiveData of ThemeColors and a LoadViewModel. The view model's title
 * and load-state LiveData supply the title text and the visibility states of the title and
 * progress views. executeBindings registers those two LiveData itself, in local slots 0 and 2,
 * whenever the view model changes. The colours LiveData from setData sits in slot 1 and themes the
 * progress view. Each emission sets its own dirty bit, so a rebind refreshes only the views that
 * depend on it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.LoadViewModel;

public class ProgressBinding3 extends FrameScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content frame is matched by id into slot 3. The coordinator, progress view and title
        // come from tags in slots 0 to 2.
        sViewsWithIds.put(ViewIds.contentFrame, 3);
    }
    /**
     * The progress view is not passed to the base constructor, so this class keeps its own
     * reference.
     */
    private final com.zennetec.nowviews.ProgressView progressView;

    public ProgressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the title, slot 1 the colours, slot 2 the load state.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.progressView = (com.zennetec.nowviews.ProgressView) bindings[1];
        this.progressView.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // The full-refresh bit 0x10 is part of every mask in executeBindings, so the first pass
        // reads and registers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSettings((LoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(androidx.lifecycle.LiveData<ThemeColors> Data) {
        // Slot 1 tracks this LiveData; its emissions set 0x2 through onHeaderStateChanged.
        updateLiveDataRegistration(1, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSettings(LoadViewModel Settings) {
        // The view model itself is not observed. Bit 0x8 makes the next pass re-read its title and
        // load state and move slots 0 and 2 to them.
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 for the title and 2 for the load state
        // (both from executeBindings), 1 from setData.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onHeaderStateChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onLoadStateChanged((androidx.lifecycle.LiveData<LoadViewModel.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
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
    private boolean onHeaderStateChanged(androidx.lifecycle.LiveData<ThemeColors> HeaderState, int fieldId) {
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
    private boolean onLoadStateChanged(androidx.lifecycle.LiveData<LoadViewModel.LoadState> LoadState, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> data = this.data;
        ThemeColors dataGetValue = null;
        LoadViewModel.LoadState settingsLoadStateValue = null;
        LoadViewModel settings = this.settings;
        androidx.lifecycle.LiveData<java.lang.String> settingsTitle = null;
        boolean settingsLoadStateIsError = false;
        androidx.lifecycle.LiveData<LoadViewModel.LoadState> settingsLoadState = null;
        java.lang.String settingsTitleValue = null;
        boolean settingsLoadStateIsLoading = false;

        // Mask 0x12 means the colours changed or a full refresh is due.
        if ((dirtyFlags & 0x12L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }
        }
        // Mask 0x1d covers the title, load-state, view-model and full-refresh bits, which is the
        // union of the two inner masks.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a title emission sets only 0x1. Mask 0x19 matches, so the title is re-read
            // and set, while the 0x1c load-state block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (settings != null) {
                        // read settings.getTitle()
                        settingsTitle = settings.getTitle();
                    }
                    // Registration runs on every matching pass, even with null, so slot 0 always
                    // follows the title LiveData of the current view model.
                    updateLiveDataRegistration(0, settingsTitle);


                    if (settingsTitle != null) {
                        // read settings.getTitle().getValue()
                        settingsTitleValue = settingsTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settings != null) {
                        // read settings.getLoadState()
                        settingsLoadState = settings.getLoadState();
                    }
                    // Slot 2 follows the current load-state LiveData in the same way.
                    updateLiveDataRegistration(2, settingsLoadState);


                    // A null view model, LiveData or value leaves the state null, which makes both
                    // isLoading and isError false.
                    if (settingsLoadState != null) {
                        // read settings.getLoadState().getValue()
                        settingsLoadStateValue = settingsLoadState.getValue();
                    }



                    // read settings.getLoadState().getValue() == LoadViewModel.LoadState.LOADING
                    settingsLoadStateIsLoading = settingsLoadStateValue == LoadViewModel.LoadState.LOADING;


                    // read settings.getLoadState().getValue() == LoadViewModel.LoadState.ERROR
                    settingsLoadStateIsError = settingsLoadStateValue == LoadViewModel.LoadState.ERROR;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // settingsTitleValue is null when the view model, its title LiveData or that
            // LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, settingsTitleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title's state follows ERROR and the progress view's state follows LOADING; any
            // other state passes false to both.
            ViewBindingHelper.setVisibleState(this.titleView, settingsLoadStateIsError);
            ViewBindingHelper.setVisibleState(this.progressView, settingsLoadStateIsLoading);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // dataGetValue is null here when no colours LiveData is set or it has no value yet.
            com.zennetec.nowviews.ProgressView.applyTheme(this.progressView, dataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings.getTitle()
        flag 1 (0x2L): data
        flag 2 (0x4L): settings.getLoadState()
        flag 3 (0x8L): settings
        flag 4 (0x10L): null
    flag mapping end*/
}
