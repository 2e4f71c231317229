/*
 * Themes a navigation drawer: a banner, a titled toggle switch with summary, label and hint texts,
 * a scrolling list area, and two included toolbar layouts. Two LiveData inputs drive it, theme
 * colors and a loading flag. Each setter registers its LiveData as an observed local field, and
 * emissions come back through onFieldChange, which sets the matching dirty bit. executeBindings
 * clears the flags under the lock, applies colors and the switch theme, hands the colors LiveData
 * to both includes, then runs their pending bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both includes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class NavigationBannerBinding extends NavigationDrawerBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots. The toolbar_simple layout is included twice, under the views in slots 0
        // and 2, and its two bindings land in slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{9}, new int[]{ResourceIds.toolbar_simple});
        sIncludes.setIncludes(2, new String[]{"toolbar_simple"}, new int[]{10}, new int[]{ResourceIds.toolbar_simple});
        // Five views are found by id, in slots 11 to 15; the others are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_layout, 11);
        sViewsWithIds.put(ViewIds.list_container, 12);
        sViewsWithIds.put(ViewIds.third_divider, 13);
        sViewsWithIds.put(ViewIds.first_divider, 14);
        sViewsWithIds.put(ViewIds.second_divider, 15);
    }

    public NavigationBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NavigationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 gives room for the four ids that onFieldChange handles.
        super(bindingComponent, root, 4
                , (BannerMessageView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[13]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
                , (LinearLayout) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (ScrollView) bindings[1]
                , (NavigationView) bindings[0]
                , (ToolbarBinding) bindings[10]
                , (LinearLayout) bindings[12]
                , (ToolbarBinding) bindings[9]);
        this.bannerView.setTag(null);
        this.titleView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.summaryView.setTag(null);
        this.itemsLayout.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        this.scrollView.setTag(null);
        this.navigationView.setTag(null);
        // Marks both includes as contained in this binding, so their rebind requests are routed to
        // this one.
        setContainedBinding(this.topInclude);
        setContainedBinding(this.bottomInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending work in either include counts as well, so a caller waiting for a settled layout
        // also waits for the toolbars.
        return (bottomInclude.hasPendingBindings() || topInclude.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId)
            setState((LiveData<ThemeColors>) variable);
        else if (71 == variableId)
            setLoading((LiveData<Boolean>) variable);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit 0x10, part of both the 0x11 and 0x15 masks used in
            // executeBindings.
            mDirtyFlags = 16;
        }
        bottomInclude.invalidateAll();
        topInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomInclude.setLifecycleOwner(lifecycleOwner);
        topInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((LiveData<ThemeColors>)object, fieldId);
            case 1:
                return onChangeFooterToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeLoading((LiveData<Boolean>)object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData emissions arrive with field id 0. Only those mark the colors dirty and return true
     * to request a rebind.
     */
    private boolean onChangeItem(LiveData<ThemeColors> state, int uiChange) {
        if (uiChange == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterToolbar(ToolbarBinding item, int uiChange) {
        if (uiChange == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> enabled, int uiChange) {
        if (uiChange == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding item, int uiChange) {
        if (uiChange == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Registering under id 0 switches observation to the new LiveData before the field and bit
        // 0x1 change, so a later emission lands in onChangeItem.
        updateLiveDataRegistration(0, state);
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public void setLoading(@Nullable LiveData<Boolean> loading) {
        // Uses local field 2 and bit 0x4. The value is kept in mEnabledState and read back as
        // loading in executeBindings.
        updateLiveDataRegistration(2, loading);
        this.mEnabledState = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> state = this.mState;
        LiveData<Boolean> loading = this.mEnabledState;
        Boolean loadingValue = null;
        ThemeColors stateValue = null;
        int stateValueAccentColor = 0;
        int stateValueBackgroundColor = 0;
        int stateValueDefaultTextColor = 0;
        int stateValuePrimaryTextColor = 0;
        int stateValueShadowColor = 0;
        int stateValueSecondaryTextColor = 0;
        // Mask 0x15 covers colors, loading or a full rebind. Both LiveData values are read here
        // even for a loading-only change, so bindSwitchTheme also receives the current colors.
        if ((dirtyFlags & 0x15L) != 0) {
            if (state != null) {
                stateValue = state.getValue();
            }
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // Individual colors are read only for a colors or full rebind. For example, dirty 0x4
            // skips them and skips the whole color block below.
            if ((dirtyFlags & 0x11L) != 0 && stateValue != null) {
                stateValueAccentColor = stateValue.getAccentColor();
                stateValueBackgroundColor = stateValue.getBackgroundColor();
                stateValueDefaultTextColor = stateValue.getDefaultTextColor();
                stateValuePrimaryTextColor = stateValue.getPrimaryTextColor();
                stateValueShadowColor = stateValue.getShadowColor();
                stateValueSecondaryTextColor = stateValue.getSecondaryTextColor();
            }
        }
        // With null colors, each int stays 0 and stateValue stays null; both are still passed on,
        // so bindBannerTheme receives null.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(stateValueAccentColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, stateValue);
            this.titleView.setTextColor(stateValuePrimaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, stateValueShadowColor);
            this.summaryView.setTextColor(stateValueDefaultTextColor);
            this.labelView.setTextColor(stateValueSecondaryTextColor);
            this.hintView.setTextColor(stateValueDefaultTextColor);
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(stateValueBackgroundColor));
            // The includes receive the LiveData object itself, not its current value.
            this.topInclude.setHeaderData(state);
            this.bottomInclude.setHeaderData(state);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, stateValue, loadingValue);
        }
        // Runs after setHeaderData, so the includes bind with the header data just passed to them.
        executeBindingsOn(bottomInclude);
        executeBindingsOn(topInclude);
    }
}
