/*
 * Binds a list screen's progress view, RecyclerView and empty-message text to a document view
 * model and to theme colors. The setters and four observed LiveData fields set bits in
 * mDirtyFlags, and executeBindings consumes them. When the view model changes, executeBindings
 * reads the title, data-state and loading LiveData again from it and re-registers them, so the
 * later value changes of those sources flow back through onFieldChange. The empty text shows the
 * title LiveData's value, its visibility follows the data state, and the list is hidden whenever
 * loading is true.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class RecyclerListBinding2 extends RecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // No includes and no id map, so all four views are found through binding tags.
        includedLayouts = null;
        viewIds = null;
    }

    /**
     * Bits: 0x1 title LiveData, 0x2 theme, 0x4 data state, 0x8 loading, 0x10 view model, 0x20 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields map to the localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (ProgressView) bindings[2]
                , (RecyclerView) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views.
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Unlike the other bindings, this one has no included binding to check.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask below includes 0x20, so every view is refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots used in executeBindings and setThemeColors: 0
        // title, 1 theme, 2 data state, 3 loading.
        switch (localFieldId) {
            case 0:
                return onTextChange((LiveData<String>) object, fieldId);
            case 1:
                return onDataChange((LiveData<ThemeColors>) object, fieldId);
            case 2:
                return onFilterChange((BooleanLiveData) object, fieldId);
            case 3:
                return onLoadingChange((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    
    private boolean onFilterChange(BooleanLiveData filterChange, int fieldId) {
        // Only field id 0 marks the binding dirty, here for the data-state bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onDataChange(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChange(LiveData<String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onLoadingChange(BooleanLiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setViewModel((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // The theme LiveData uses slot 1, so its changes reach onDataChange and set bit 0x2.
        updateLiveDataRegistration(1, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DocumentViewModel ViewModel) {
        // The view model itself is not observed; its LiveData are registered later, in
        // executeBindings, once bit 0x10 is set.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so changes made during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        BooleanLiveData viewModelProgressVisible = null;
        DocumentViewModel viewModel = mViewModel;
        ThemeColors themeColorsValue = null;
        int themeColorsValueTextColor = 0;
        String viewModelEmptyMessageValue = null;
        boolean viewModelProgressVisibleGet = false;
        boolean emptyTextVisible = false;
        boolean recyclerVisible = false;

        if ((dirtyFlags & 0x22L) != 0) {

                // read themeColors.getValue()
                themeColorsValue = (themeColors != null) ? themeColors.getValue() : null;

                // A missing theme leaves the text color at 0, which is transparent.
                if (themeColorsValue != null) {
                    themeColorsValueTextColor = themeColorsValue.getTextColor();
                }
        }
        // 0x31 matches a title change, a new view model or a full invalidate.
        if ((dirtyFlags & 0x31L) != 0) {

                LiveData<String> viewModelEmptyMessage = null;
                if (viewModel != null) {
                    viewModelEmptyMessage = viewModel.getTitleLive();
                }
                // Registering on every matching pass makes slot 0 follow the current view model's
                // LiveData; passing null removes the old observer.
                updateLiveDataRegistration(0, viewModelEmptyMessage);

                if (viewModelEmptyMessage != null) {
                    viewModelEmptyMessageValue = viewModelEmptyMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                LiveData<Boolean> viewModelShowEmptyMessage = null;
                if (viewModel != null) {
                    viewModelShowEmptyMessage = viewModel.getDataState();
                }
                // Slot 2 tracks the data-state LiveData, whose changes set bit 0x4.
                updateLiveDataRegistration(2, viewModelShowEmptyMessage);

                Boolean viewModelShowEmptyMessageValue = null;
                if (viewModelShowEmptyMessage != null) {
                    viewModelShowEmptyMessageValue = (Boolean) viewModelShowEmptyMessage.getValue();
                }

                // safeUnbox turns a null value into false, so the empty text stays hidden until
                // the state is known.
                emptyTextVisible = ViewDataBinding.safeUnbox(viewModelShowEmptyMessageValue);
        }
        // 0x38 adds the progress flag (0x8): the view model's loading LiveData.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.loading;
                }
                // Slot 3 tracks the loading LiveData, whose changes set bit 0x8.
                updateLiveDataRegistration(3, viewModelProgressVisible);

                if (viewModelProgressVisible != null) {
                    // A null view model or null LiveData leaves this false, so the progress view
                    // is hidden and the list is shown.
                    viewModelProgressVisibleGet = viewModelProgressVisible.isTrue();
                }

                // the list is shown while the progress indicator is hidden
                recyclerVisible = !viewModelProgressVisibleGet;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The text is updated separately from its visibility, so a title change does not
            // recompute whether it is shown.
            TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyMessageValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingHelper.setVisible(this.emptyText, emptyTextVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingHelper.setVisible(this.progressView, viewModelProgressVisibleGet);
            ViewBindingHelper.setVisible(this.recyclerView, recyclerVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The whole ThemeColors value, possibly null, is passed to the progress view.
            ProgressView.applyTheme(this.progressView, themeColorsValue);
            this.emptyText.setTextColor(themeColorsValueTextColor);
        }
    }
}
