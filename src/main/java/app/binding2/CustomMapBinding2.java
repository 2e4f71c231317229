/*
 * Binds a custom map screen: theme colors from a ThemeColors LiveData, provider availability from
 * CustomMapViewModel, and action, map name, load state and save state from several LiveData on
 * ScreenViewModel. Setters and eight observer slots (0–7) each OR their own bit into pendingFlags
 * and request a rebind. executeBindings tests combined masks so a value is re-read only when its
 * source, its owning view model or a full invalidation changed. It also drives an included toolbar
 * binding: it forwards the lifecycle owner, theme item and save state, and asks it for pending
 * work and its own execution.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalrorix.sdk.MPIMapView;
import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;
import com.zennetec.nowviews.ProgressView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.indoormap2.LoadState;
import app.ui.util.ViewBindingHelper;
import app.di.customMap.ScreenViewModel;

public class CustomMapBinding2 extends CustomMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 provider LiveData (slot 0), 0x2 action visibility (slot 1), 0x4 item (slot 2), 0x8
     * map (slot 3), 0x10 slot 4, 0x20 load state (slot 5), 0x40 save enabled (slot 6), 0x80
     * content description (slot 7), 0x100 mapState, 0x200 state, 0x400 full invalidation.
     * executeBindings adds local-only bits 0x800/0x1000 for not-success/success and 0x2000/0x4000
     * for not-loading/loading.
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar_save layout is included inside the root view (slot 0) and its binding lands
        // in slot 6, which the super constructor takes.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_save"},
                new int[] {6},
                new int[] {ResourceIds.toolbar_save});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.map_view, 7);
        sViewsWithIds.put(ViewIds.map_items_list, 8);
    }

    public CustomMapBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds
        ));
    }

    private CustomMapBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                8,
                (AppCompatImageButton) bindings[3],
                (MPIMapView) bindings[7],
                (MaterialButton) bindings[2],
                (ConstraintLayout) bindings[5],
                (View) bindings[4],
                (RecyclerView) bindings[8],
                (ProgressView) bindings[1],
                (MapItemState) bindings[6]
        );

        backButton.setTag(null);
        actionButton.setTag(null);
        container.setTag(null);
        divider.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressView.setTag(null);

        // Registers the included toolbar as a child, so the library can route its rebinds through
        // this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Work pending only in the included toolbar still counts as pending here.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x400L;
        }
        // The toolbar is invalidated too, since the item and save state it shows come from this
        // binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setMapState(@Nullable CustomMapViewModel mapState) {
        this.mapState = mapState;
        synchronized (this) {
            // No LiveData is registered here; the provider LiveData inside the view model is
            // registered in slot 0 during executeBindings, and only once the load state is
            // SUCCESS.
            pendingFlags |= 0x100L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ScreenViewModel state) {
        this.state = state;
        synchronized (this) {
            // Setting the view model only marks 0x200; executeBindings then re-reads each of its
            // LiveData and re-registers them in slots 1, 3, 5, 6 and 7.
            pendingFlags |= 0x200L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        updateLiveDataRegistration(2, item);
        this.item = item;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar's LiveData are observed with the same lifecycle as
        // this screen's.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the first argument of each updateLiveDataRegistration call,
        // or a change would mark the wrong bit.
        switch (localFieldId) {
            case 0:
                return onReadyChanged((LiveData) object, fieldId);
            case 1:
                return onFlagChanged((LiveData) object, fieldId);
            case 2:
                return onSummaryChanged((LiveData) object, fieldId);
            case 3:
                return onMapChanged((LiveData) object, fieldId);
            case 4:
                return onItemChanged((MapItemState) object, fieldId);
            case 5:
                return onStateChanged((LiveData) object, fieldId);
            case 6:
                return onVisibleChanged((LiveData) object, fieldId);
            case 7:
                return onTextChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStateChanged(LiveData<LoadState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onMapChanged(LiveData<MPIMap> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the item LiveData, so this marks the same bit 0x4 as setItem.
     */
    private boolean onSummaryChanged(LiveData<ThemeColors> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReadyChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(MapItemState mapItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        int itemBackgroundColor = 0;
        boolean stateSuccess = false;
        boolean showVisible = false;
        int itemTextColor = 0;
        final ThemeColors itemThemeColors;
        String stateText = null;
        String flagName = null;
        boolean readyProviderAvailable = false;
        boolean backButtonVisible = false;

        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so changes arriving mid-pass schedule
            // a new pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        int progressVisibility = 0;
        LiveData<ThemeColors> currentItem = this.item;
        CustomMapViewModel currentMapState = this.mapState;
        ScreenViewModel currentState = this.state;

        final boolean showReadyProvider;

        // 0x404 is the item bit plus full invalidation; when neither is set itemThemeColors stays
        // null and the color views below are not touched.
        if ((pendingFlags & 0x404L) != 0L) {
            itemThemeColors = currentItem != null ? currentItem.getValue() : null;
            if (itemThemeColors != null) {
                int backgroundColor = itemThemeColors.getDialogBackgroundColor();
                itemBackgroundColor = backgroundColor;
                itemTextColor = itemThemeColors.getDialogTitleColor();
            } else {
                // Default colors if theme is not available
                itemBackgroundColor = 0;
                itemTextColor = 0;
            }
        } else {
            itemThemeColors = null;
        }

        // 0x7EB covers every ScreenViewModel-derived bit plus mapState, state and full
        // invalidation, but leaves out the item bit 0x4 and the slot-4 bit 0x10.
        if ((pendingFlags & 0x7EBL) != 0L) {
            LiveData<Boolean> flagLiveData = null;
            if ((pendingFlags & 0x602L) != 0L) {
                flagLiveData = currentState != null ? currentState.getActionVisible() : null;
                updateLiveDataRegistration(1, flagLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or missing
                // value hides the action.
                showVisible = ViewDataBinding.safeUnbox(flagLiveData != null ? flagLiveData.getValue() : null);
            }

            if ((pendingFlags & 0x608L) != 0L) {
                LiveData<MPIMap> mapLiveData = currentState != null ? currentState.getMap() : null;
                updateLiveDataRegistration(3, mapLiveData);
                if (mapLiveData != null) {
                    MPIMap mapValue = mapLiveData.getValue();
                    if (mapValue != null) {
                        flagName = mapValue.getName();
                    }
                }
            }

            boolean loadingState;
            if ((pendingFlags & 0x721L) != 0L) {
                LiveData<LoadState> stateLiveData = currentState != null ? currentState.getLoadState() : null;
                updateLiveDataRegistration(5, stateLiveData);
                LoadState loadValue = stateLiveData != null ? stateLiveData.getValue() : null;
                // A null view model or an unset LiveData gives a null load state, which is neither
                // SUCCESS nor LOADING.
                stateSuccess = loadValue == LoadState.SUCCESS;
                if ((pendingFlags & 0x721L) != 0L) {
                    // Records the outcome as a local bit: 0x1000 on SUCCESS is what later enables
                    // the provider lookup, while 0x800 is never tested.
                    pendingFlags |= stateSuccess ? 0x1000L : 0x800L;
                }
                if ((pendingFlags & 0x620L) != 0L) {
                    loadingState = loadValue == LoadState.LOADING;
                    if ((pendingFlags & 0x620L) != 0L) {
                        pendingFlags |= loadingState ? 0x4000L : 0x2000L;
                    }
                    // LOADING gives 0 (View.VISIBLE) and any other state gives 8 (View.GONE), so
                    // the progress view shows only while loading.
                    progressVisibility = loadingState ? 0 : 8;
                }
            }

            if ((pendingFlags & 0x640L) != 0L) {
                LiveData<Boolean> visibilityLiveData = currentState != null ? currentState.getSaveEnabled() : null;
                updateLiveDataRegistration(6, visibilityLiveData);
                // When this branch is skipped, showReadyProvider is false but the toolbar is not
                // updated, because its update below uses the same 0x640 mask.
                showReadyProvider = ViewDataBinding.safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
            } else {
                showReadyProvider = false;
            }

            if ((pendingFlags & 0x680L) != 0L) {
                LiveData<String> textLiveData = currentState != null ? currentState.getActionContentDescription() : null;
                updateLiveDataRegistration(7, textLiveData);
                if (textLiveData != null) {
                    stateText = textLiveData.getValue();
                }
            }
        } else {
            showReadyProvider = false;
        }

        // The provider LiveData is read and registered only when the load state is SUCCESS;
        // otherwise slot 0 keeps its earlier registration and readyProviderAvailable stays false.
        if ((pendingFlags & 0x1000L) != 0L) {
            LiveData<Boolean> providerLiveData = currentMapState != null ? currentMapState.getProviderAvailableLiveData() : null;
            updateLiveDataRegistration(0, providerLiveData);
            Boolean providerValue = providerLiveData != null ? providerLiveData.getValue() : null;
            readyProviderAvailable = ViewDataBinding.safeUnbox(providerValue);
        }

        if ((pendingFlags & 0x721L) != 0L) {
            // Example: state SUCCESS with provider value true shows the back button; LOADING skips
            // the provider lookup, so it is hidden whatever the provider says.
            backButtonVisible = readyProviderAvailable && stateSuccess;
        }

        if ((pendingFlags & 0x404L) != 0L) {
            // Tint lists need API 21, so older devices keep the default button backgrounds while
            // text color, icon tint and container background are still set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                backButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemBackgroundColor));
                backButton.setImageTintList(Converters.convertColorToColorStateList(itemTextColor));
                actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemBackgroundColor));
            }
            actionButton.setTextColor(itemTextColor);
            actionButton.setIconTint(Converters.convertColorToColorStateList(itemTextColor));
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(itemBackgroundColor));
            ProgressView.applyTheme(progressView, itemThemeColors);
            // The same LiveData goes to the toolbar, so a theme change recolors both.
            toolbarBinding.setItem(currentItem);
        }

        if ((pendingFlags & 0x721L) != 0L) {
            ViewBindingHelper.bindVisible(backButton, backButtonVisible);
        }

        if ((pendingFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, flagName);
        }

        // Only the content description is guarded by API 4; the other checks above work on any
        // level.
        if ((pendingFlags & 0x680L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            actionButton.setContentDescription(stateText);
        }

        if ((pendingFlags & 0x602L) != 0L) {
            ViewBindingHelper.bindActionVisible(actionButton, showVisible);
            ThemeBindingAdapters.bindFadeVisibility(divider, showVisible);
        }

        if ((pendingFlags & 0x620L) != 0L) {
            // The action button is enabled only on SUCCESS and rechecked on every load-state
            // change, independent of the provider check used for the back button.
            ThemeBindingAdapters.bindEnabledState(actionButton, stateSuccess);
            progressView.setVisibility(progressVisibility);
        }

        if ((pendingFlags & 0x640L) != 0L) {
            toolbarBinding.setSaveEnabled(showReadyProvider);
        }

        // Runs the toolbar's pending bindings last, after its item and save state were set above,
        // so it paints with the new values in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object binding) {
        if (189 == variableId) {
            setItem((LiveData<ThemeColors>) binding);
            return true;
        }
        // 144 and 203 are the ids that setMapState and setState pass to notifyPropertyChanged.
        if (144 == variableId) {
            setMapState((CustomMapViewModel) binding);
            return true;
        }
        if (203 == variableId) {
            setState((ScreenViewModel) binding);
            return true;
        }
        return false;
    }
}
