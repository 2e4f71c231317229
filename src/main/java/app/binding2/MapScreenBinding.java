/*
 * Binds a map screen's layout to one theme-colors LiveData, tinting the back and retry buttons and
 * handing the same LiveData to four included bindings. Setters and observer callbacks OR bits into
 * dirtyFlags under the lock and request a rebind. executeBindings copies and clears those bits and
 * applies colors only when bit 1 (theme) or bit 32 (full invalidate) is set, then always runs the
 * included bindings. There are five observable slots: 0 is the theme LiveData, and 1 to 4 are the
 * included bindings, each setting its own bit from 2 to 16.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class MapScreenBinding extends ProgressImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 32.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // One include site in slot 0, the root, holds four included layouts that land in slots 3
        // to 6. Three more views found by id fill slots 7 to 9 of the 10-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"include_indoor_map_banner", "include_fentelin_edit_start_location_toolbar", "include_more_actions_button", "map_accessibility_zoom_controls_layout"}, new int[]{3, 4, 5, 6}, new int[]{ResourceIds.include_indoor_map_banner, ResourceIds.include_fentelin_edit_start_location_toolbar, ResourceIds.include_more_actions_button, ResourceIds.map_accessibility_zoom_controls_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.map_container, 7);
        viewIdMap.put(ViewIds.map_image_view, 8);
        viewIdMap.put(ViewIds.map_progress_bar, 9);
    }

    public MapScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    private MapScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 5 is the number of observable slots, matching the five cases in onFieldChange.
        super(dataBindingComponent, view, 5, (AppCompatImageButton) objArr[2], (FrameLayout) objArr[7], (ActionButtonBinding4) objArr[3], (CardImageButtonBindingBase) objArr[5], (ImageView) objArr[8], (ProgressBar) objArr[9], (ToolbarLayoutBinding) objArr[4], (AppCompatButton) objArr[1], (CardControlsBinding) objArr[6]);
        this.backButton.setTag(null);
        // Each included binding is linked before invalidateAll, which then invalidates all four.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchBinding);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.errorBinding);
        this.retryButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bits 2 to 16 set by the included-binding handlers are tested by no mask in executeBindings,
     * so the pass they trigger only reruns the included bindings. Until that pass they keep
     * hasPendingBindings true.
     */
    private boolean onBannerChanged(ActionButtonBinding4 actionButtonBinding4, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            changed = true;
        }
        return changed;
    }

    private boolean onControlsChanged(CardImageButtonBindingBase cardImageButtonBindingBase, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
            changed = true;
        }
        return changed;
    }

    /**
     * A whole-object change (property id 0) on the theme LiveData sets bit 1; other property ids
     * are ignored.
     */
    private boolean onStateChanged(LiveData<ThemeColors> liveData, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    private boolean onToolbarChanged(ToolbarLayoutBinding toolbarLayoutBinding, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            changed = true;
        }
        return changed;
    }

    private boolean onZoomChanged(CardControlsBinding cardControlsBinding, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            changed = true;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        int backgroundColor;
        int textColor;
        long dirty;
        // Copying and clearing under the lock lets changes arriving mid-pass set new bits for a
        // later pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.state;
        // Mask 33 is bit 1 (theme emitted or replaced) plus bit 32 (full invalidate). A missing
        // LiveData or a null value leaves both colors at 0.
        if ((dirty & 33) != 0) {
            ThemeColors value = liveData != null ? (ThemeColors) liveData.getValue() : null;
            if (value != null) {
                backgroundColor = value.getBackgroundColor();
                textColor = value.getTextColor();
            } else {
                backgroundColor = 0;
                textColor = 0;
            }
        } else {
            backgroundColor = 0;
            textColor = 0;
        }
        if ((dirty & 33) != 0) {
            // The tint-list calls are skipped below API 21; the retry button's text color and
            // drawable tint are still applied there.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(textColor));
                this.retryButton.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            // Each included binding receives the LiveData object itself rather than the two
            // extracted colors.
            this.headerBinding.setActionState(liveData);
            this.searchBinding.setData(liveData);
            this.emptyBinding.setData(liveData);
            this.retryButton.setTextColor(textColor);
            ThemeBindingAdapters.bindDrawableTint(this.retryButton, textColor);
            this.errorBinding.setData(liveData);
        }
        // Runs on every pass regardless of the dirty bits, so pending work inside the included
        // bindings is flushed.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
        ViewDataBinding.executeBindingsOn(this.searchBinding);
        ViewDataBinding.executeBindingsOn(this.errorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first included binding that still has work.
        return this.headerBinding.hasPendingBindings() || this.emptyBinding.hasPendingBindings() || this.searchBinding.hasPendingBindings() || this.errorBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 drops any other pending bits, which suffices because 32 alone satisfies
            // mask 33.
            this.dirtyFlags = 32;
        }
        this.headerBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.searchBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> liveData) {
        // Registering the LiveData in slot 0 makes its emissions call onStateChanged. 189 is the
        // variable id shared with setVariable.
        updateLiveDataRegistration(0, liveData);
        this.state = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onStateChanged((LiveData) obj, i2);
            case 1:
                return onToolbarChanged((ToolbarLayoutBinding) obj, i2);
            case 2:
                return onBannerChanged((ActionButtonBinding4) obj, i2);
            case 3:
                return onZoomChanged((CardControlsBinding) obj, i2);
            case 4:
                return onControlsChanged((CardImageButtonBindingBase) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.searchBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (189 != i) {
            return false;
        }
        setState((LiveData) obj);
        return true;
    }
}
