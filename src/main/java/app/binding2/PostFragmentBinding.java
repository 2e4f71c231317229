/*
 * Binds theme colors, a loading flag and a view model to a post screen that includes a toolbar
 * layout. Setters and LiveData change callbacks set bits in mDirtyFlags. executeBindings snapshots
 * and clears those bits, reads only the values whose bits are set, and registers observers on the
 * view model's LiveData. It then pushes colors, visibility and toolbar state to the views and
 * finally runs the toolbar's own pending bindings. The included toolbar binding is kept in step,
 * because invalidateAll, hasPendingBindings and setLifecycleOwner all forward to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ThemeBindingAdapters;
import app.di.service.ActivityStreamViewModel;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class PostFragmentBinding extends OfflineHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 13 slots match the count passed to mapBindings; the layout in slot 1 contains the
        // toolbar_post include, and its binding is stored in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"toolbar_post"},
                new int[] {12}, new int[] {ResourceIds.toolbar_post});
        // No views are mapped by id, so every slot is filled through a binding tag or the include.
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 items, 0x2 view-model loading, 0x4 refresh, 0x8 loading LiveData, 0x20 enabled,
     * 0x40 visible, 0x80 view model, 0x100 full invalidation; executeBindings adds 0x200/0x400 for
     * the visibility branch.
     */
    private long mDirtyFlags = -1L;

    public PostFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PostFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Seven local fields match observer slots 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7,
                (ConstraintLayout) bindings[1],
                (BannerMessageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (MentionsEditText) bindings[9],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[11],
                (RecyclerView) bindings[10],
                (CoordinatorLayout) bindings[0],
                (SwitchCompat) bindings[4],
                (ToolbarLayoutBinding) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (View) bindings[7]
        );
        this.mainLayout.setTag(null);
        this.banner.setTag(null);
        this.contentLayout.setTag(null);
        this.mentionsInput.setTag(null);
        this.emptyState.setTag(null);
        this.headerText.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinator.setTag(null);
        this.toggleSwitch.setTag(null);
        // The include's binding is linked to this one as a child instead of having a tag cleared,
        // so its rebind requests route through this binding.
        setContainedBinding(this.toolbarInclude);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask in executeBindings, so the first pass after
                // invalidation binds every view.
                mDirtyFlags = 0x100L;
        }
        // The toolbar's own dirty state is not tracked by these flags, so it must be invalidated
        // separately.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 189 items, 71 loading, 203 view model; unknown ids return false.
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setViewModel((ActivityStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> Items) {
        // Moves the slot-0 observer to the new LiveData so its emissions reach onFieldChange case
        // 0; a null argument just drops the observer.
        updateLiveDataRegistration(0, (LiveData<ThemeColors>) Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Registered in slot 3, and case 3 of onFieldChange sets the same 0x8 bit this setter
        // sets.
        updateLiveDataRegistration(3, (LiveData<Boolean>) Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ActivityStreamViewModel ViewModel) {
        // The view model itself is not observed; bit 0x80 makes executeBindings re-read and
        // re-register its four LiveData values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so that it can observe its own LiveData.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; each handler sets the bit for that slot, and
        // returning false means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRefresh((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeStatus((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData<ThemeColors> Items, int fieldId) {
        // fieldId 0 is how a LiveData emission arrives; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefresh(LiveData<Boolean> Refresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<Boolean> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> items = this.items;
        LiveData<Boolean> loading = this.loading;
        ActivityStreamViewModel viewModel = this.viewModel;
        ThemeColors itemsValue = null;
        Boolean loadingValue = null;
        int colorLowerAltG = 0;
        int colorLowerX = 0;
        int dialogBackgroundColor = 0;
        int dialogTitleColor = 0;
        int shadowColor = 0;
        int colorLowerY = 0;
        int helmetContentDescription = 0;
        int colorLowerAltC = 0;
        int dimmedColor = 0;
        // Mask 0x109 covers items, the loading LiveData and full invalidation; both values are
        // read together because bindSwitchTheme takes both.
        if ((dirtyFlags & 0x109L) != 0) {
            if (items != null) {
                itemsValue = items.getValue();
            }
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // Colors are extracted only when the items bit or the full-invalidation bit is set;
            // with a null value they all stay 0.
            if ((dirtyFlags & 0x101L) != 0) {
                if (itemsValue != null) {
                    colorLowerAltG = itemsValue.getThemeColorLowerAltG();
                    colorLowerX = itemsValue.getThemeColorLowerX();
                    dialogBackgroundColor = itemsValue.getDialogBackgroundColor();
                    dialogTitleColor = itemsValue.getDialogTitleColor();
                    shadowColor = itemsValue.getShadowColor();
                    colorLowerY = itemsValue.getThemeColorLowerY();
                    // helmetContentDescription holds the dialog text color and is applied as a
                    // text color to headerText and primaryText.
                    helmetContentDescription = itemsValue.getDialogTextColor();
                    colorLowerAltC = itemsValue.getThemeColorLowerAltC();
                }
                // input background is the divider colour at half opacity
                dimmedColor = ColorUtils2.applyAlpha(colorLowerY, 0.5f);
            }
        }
        boolean viewModelLoadingValue = false;
        boolean viewModelRefreshValue = false;
        boolean viewModelEnabledValue = false;
        int titleVisibility = 0;
        // Mask 0x1e6 is the union of each view-model-backed bit with 0x80 and 0x100.
        if ((dirtyFlags & 0x1e6L) != 0) {
            // Each view-model LiveData is re-read on its own bit, 0x80 or 0x100; for example, a
            // visible emission sets 0x40, which passes 0x1c0 but not 0x182, so only the visibility
            // branch runs.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Re-registering on every pass follows a view model that returns a different
                // LiveData; a null view model leaves the slot unobserved.
                updateLiveDataRegistration(1, viewModelLoading);
                // safeUnbox turns a null or missing value into false.
                viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> viewModelRefresh = viewModel != null ? viewModel.getRefresh() : null;
                updateLiveDataRegistration(2, viewModelRefresh);
                viewModelRefreshValue = safeUnbox(viewModelRefresh != null ? viewModelRefresh.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelEnabled = viewModel != null ? viewModel.getEnabled() : null;
                updateLiveDataRegistration(5, viewModelEnabled);
                viewModelEnabledValue = safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> viewModelVisible = viewModel != null ? viewModel.getVisible() : null;
                updateLiveDataRegistration(6, viewModelVisible);
                boolean viewModelVisibleValue = safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                // Hidden means GONE rather than INVISIBLE, so the header frees its space.
                titleVisibility = viewModelVisibleValue ? View.VISIBLE : View.GONE;
                // records which visibility branch was taken
                dirtyFlags |= viewModelVisibleValue ? 0x400L : 0x200L;
            }
        }
        // Every themed view is rebound as a group when items change or on full invalidation.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(colorLowerX));
            ThemeBindingAdapters.bindBannerTheme(this.banner, itemsValue);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(colorLowerAltG));
            ViewBindingAdapter.setBackground(this.mentionsInput, Converters.convertColorToDrawable(dimmedColor));
            this.mentionsInput.setHintTextColor(colorLowerAltC);
            this.mentionsInput.setTextColor(dialogTitleColor);
            ViewBindingHelper.bindInputTheme(this.mentionsInput, itemsValue);
            ViewBindingAdapter.setBackground(this.emptyState, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.headerText.setTextColor(helmetContentDescription);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
            // The toolbar receives the LiveData itself, not its current value.
            this.toolbarInclude.setData(items);
            this.primaryText.setTextColor(helmetContentDescription);
            this.secondaryText.setTextColor(dialogTitleColor);
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(colorLowerY));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingHelper.setVisible(contentLayout, viewModelEnabledValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.headerText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingHelper.setVisible(recyclerView, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Uses the wider 0x109 mask so a change in the loading flag alone re-themes the
            // switch.
            ThemeBindingAdapters.bindSwitchTheme(toggleSwitch, itemsValue, loadingValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.toolbarInclude.setLoading(viewModelRefreshValue);
        }
        // Runs after this binding has pushed data and loading into the toolbar, so those values
        // are applied in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
