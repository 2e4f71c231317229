/*
 * Binds a screen of toolbar, banner, tabs, list, swipe refresh and side containers to a form view
 * model, a LiveData of theme colors and four Boolean state variables. Each setter and each
 * observed LiveData change sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and writes only to the views whose masks they hit.
 * Five LiveData slots are observed: slot 0 holds the theme, and slots 1 to 4 hold LiveData read
 * from the form, registered again whenever their form-derived values are recomputed. Bit 0x400
 * means a full rebind and is part of every mask.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.SwipelessViewPager;
import com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class MainScreenBinding3 extends DocumentTabsBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to indices of the objects array for views that have no binding tag; indices 15
     * to 17 are filled this way, and tagged views fill the rest.
     */
    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(ViewIds.coordinatorLayout, 15);
        viewIdIndexMap.put(ViewIds.appBarLayout, 16);
        viewIdIndexMap.put(ViewIds.nestedScrollView, 17);
    }

    /**
     * Pending-change bits, read and written under synchronized(this). It starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x400. Bits 0x1 to 0x10 follow
     * LiveData slots 0 to 4, bits 0x20 to 0x200 follow the six variables, and 0x800 and 0x1000 are
     * set only inside executeBindings.
     */
    private long dirtyFlags = -1;

    public MainScreenBinding3(DataBindingComponent bindings, @NonNull View view) {
        // Locates the 18 views of the layout by binding tag or through viewIdIndexMap, and passes
        // them on as an array indexed by slot.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 18, includedLayouts, viewIdIndexMap));
    }

    private MainScreenBinding3(DataBindingComponent bindings, View view, Object[] objects) {
        // The 5 passed here is the number of LiveData field slots, matching the cases handled in
        // onFieldChange.
        super(bindings, view, 5, (AppBarLayout) objects[16], (BannerMessageView) objects[2], (FrameLayout) objects[12], (CoordinatorLayout) objects[15], (CornerOfflineCloudView) objects[5], (View) objects[6], (NestedScrollView) objects[17], (FrameLayout) objects[3], (LinearLayout) objects[0], (RecyclerView) objects[10], (LinearLayout) objects[8], (FrameLayout) objects[4], (FrameLayout) objects[9], (SwipeRefreshLayout) objects[11], (TabLayout) objects[7], (TextView) objects[14], (ThemedToolbar) objects[1], (SwipelessViewPager) objects[13]);
        // Clears the tags that mapBindings used to find each view, so the bound views carry no
        // binding tag.
        bannerView.setTag(null);
        calendarContainer.setTag(null);
        offlineCloud.setTag(null);
        divider.setTag(null);
        listContainer.setTag(null);
        emptyContainer.setTag(null);
        recyclerView.setTag(null);
        footerContainer.setTag(null);
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        swipeRefresh.setTag(null);
        tabLayout.setTag(null);
        titleView.setTag(null);
        toolbar.setTag(null);
        viewPager.setTag(null);
        setRootTag(view);
        // Schedules the first full bind; until that bind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 on its own triggers every block in executeBindings,
            // because every mask includes it.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a full-rebind request.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a generated variable ID to its setter. An unknown ID leaves everything
        // unchanged and returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (119 == variableId) {
            setForm((FormTemplateViewModel) variable);
        } else if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else if (182 == variableId) {
            setFlagState((Boolean) variable);
        } else if (75 == variableId) {
            setRefreshingState((Boolean) variable);
        } else if (72 == variableId) {
            setLoadingState((Boolean) variable);
        } else if (81 == variableId) {
            setVisibleState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForm(@Nullable FormTemplateViewModel Form) {
        // Only marks the form dirty with 0x20; its LiveData are registered in slots 1 to 4 later,
        // during executeBindings.
        this.form = Form;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setFlagState(@Nullable Boolean FlagState) {
        this.visible = FlagState;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Moves the slot 0 observer to the new LiveData before storing it, so later theme
        // emissions reach onFieldChange as case 0.
        updateLiveDataRegistration(0, Data);

        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setRefreshingState(@Nullable Boolean RefreshingState) {
        this.loading = RefreshingState;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(@Nullable Boolean LoadingState) {
        this.flag = LoadingState;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(@Nullable Boolean VisibleState) {
        this.refreshing = VisibleState;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each case sets
        // the bit for the views that depend on that slot. Any other slot changes nothing and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onBannerVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onOfflineStateChanged((BooleanLiveData) object, fieldId);
            case 3:
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 4:
                return onRefreshingChanged((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(LiveData<ThemeColors> retrieved, int fieldId) {
        // Field ID 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, which asks the binding to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onBannerVisibleChanged(LiveData<Boolean> retrieved, int fieldId) {
        // Same pattern as onThemeChanged, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onOfflineStateChanged(BooleanLiveData retrieved, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> retrieved, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(BooleanLiveData retrieved, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step. A change that arrives during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormTemplateViewModel Form = this.form;
        LiveData<ThemeColors> themeColorsLiveData = this.data;
        Boolean FlagState = this.visible;
        Boolean RefreshingState = this.loading;
        Boolean LoadingState = this.flag;
        Boolean VisibleState = this.refreshing;
        Drawable listContainerForeground = null;
        boolean swipeRefreshEnabled;
        boolean titleViewVisible;
        String titleViewText;
        boolean swipeRefreshRefreshing;

        // 0x43e covers the form bit, the four form LiveData bits and the full-rebind bit. If none
        // is set, the four form-derived values keep their defaults, and the views are left alone
        // because every later write to them is guarded by a narrower mask.
        if ((dirtyFlags & 0x43e) != 0) {

            if ((dirtyFlags & 0x422) != 0) {
                LiveData<Boolean> formLoadingState;
                if (Form != null) {
                    // read viewModel.getLoadingState()
                    formLoadingState = Form.getLoadingState();
                } else {
                    formLoadingState = null;
                }
                // Registering slot 1 here moves the observer from the previous form's LiveData to
                // the new one; a null form leaves the slot unregistered. safeUnbox turns a null
                // LiveData or null value into false, so with a null form swipe refresh is enabled
                // (!false = true).
                updateLiveDataRegistration(1, formLoadingState);

                // read !viewModel.getLoadingState().getValue()
                swipeRefreshEnabled = !ViewDataBinding.safeUnbox(formLoadingState != null ? formLoadingState.getValue() : null);
            } else {
                swipeRefreshEnabled = false;
            }

            if ((dirtyFlags & 0x424) != 0) {
                BooleanLiveData formTitleVisible;
                if (Form != null) {
                    // read viewModel.getTitleVisible()
                    formTitleVisible = Form.getDataState();
                } else {
                    formTitleVisible = null;
                }
                updateLiveDataRegistration(2, formTitleVisible);

                // A null form or unset value unboxes to false, which hides the title.
                titleViewVisible = ViewDataBinding.safeUnbox(formTitleVisible != null ? (Boolean) formTitleVisible.getValue() : null);
            } else {
                titleViewVisible = false;
            }

            if ((dirtyFlags & 0x428) != 0) {
                LiveData<String> formTitleText;
                if (Form != null) {
                    // read viewModel.getTitleText()
                    formTitleText = Form.getTitleLive();
                } else {
                    formTitleText = null;
                }
                updateLiveDataRegistration(3, formTitleText);

                if (formTitleText != null) {
                    titleViewText = formTitleText.getValue();
                } else {
                    titleViewText = null;
                }
            } else {
                titleViewText = null;
            }

            if ((dirtyFlags & 0x430) != 0) {
                BooleanLiveData formRefreshing;
                if (Form != null) {
                    // read viewModel.refreshing
                    formRefreshing = Form.loading;
                } else {
                    formRefreshing = null;
                }
                updateLiveDataRegistration(4, formRefreshing);

                swipeRefreshRefreshing = ViewDataBinding.safeUnbox(formRefreshing != null ? (Boolean) formRefreshing.getValue() : null);
            } else {
                swipeRefreshRefreshing = false;
            }
        } else {
            titleViewText = null;
            swipeRefreshRefreshing = false;
            swipeRefreshEnabled = false;
            titleViewVisible = false;
        }

        ThemeColors themeColors;
        // The theme value is read only when slot 0 changed or a full rebind is running. Otherwise
        // themeColors stays null, and the zero colors below are never applied, because the write
        // block uses the same 0x401 mask.
        if ((dirtyFlags & 0x401) != 0 && themeColorsLiveData != null) {
            themeColors = themeColorsLiveData.getValue();
        } else {
            themeColors = null;
        }

        int bannerBackgroundColor;
        int dialogBackgroundColor;
        int statusBarColor;
        int primaryTextColor;
        int dividerColor;
        int screenHeaderTextColor;
        if (themeColors != null) {
            bannerBackgroundColor = themeColors.getBannerBackgroundColor();
            dialogBackgroundColor = themeColors.getDialogBackgroundColor();
            statusBarColor = themeColors.getStatusBarColor();
            primaryTextColor = themeColors.getPrimaryTextColor();
            dividerColor = themeColors.getDividerColor();
            screenHeaderTextColor = themeColors.getScreenHeaderTextColor();
        } else {
            // With no theme every color is 0, which as an ARGB int is fully transparent, so themed
            // backgrounds and text turn transparent.
            primaryTextColor = 0;
            dividerColor = 0;
            screenHeaderTextColor = 0;
            bannerBackgroundColor = 0;
            dialogBackgroundColor = 0;
            statusBarColor = 0;
        }

        boolean RefreshingStateValue;
        boolean notRefreshingState;
        boolean dividerVisible;
        // 0x4c0 covers the refreshing-state bit, the flag-state bit and a full rebind. Example:
        // RefreshingState null unboxes to false, notRefreshingState becomes true and 0x1000 is
        // set, so FlagState is read below. RefreshingState true sets 0x800 instead, and the tab
        // layout stays hidden.
        if ((dirtyFlags & 0x4c0) != 0) {
            RefreshingStateValue = ViewDataBinding.safeUnbox(RefreshingState);
            notRefreshingState = !RefreshingStateValue;
            // bit 0x1000 tells below that the tab layout depends on the flag state
            if (notRefreshingState) {
                dirtyFlags |= 0x1000;
            } else {
                dirtyFlags |= 0x800;
            }
            // The divider depends only on the refreshing state, so its value is computed only when
            // 0x80 or 0x400 is set.
            dividerVisible = (dirtyFlags & 0x480) != 0 ? notRefreshingState : false;
        } else {
            RefreshingStateValue = false;
            dividerVisible = false;
            notRefreshingState = false;
        }

        boolean LoadingStateValue;
        if ((dirtyFlags & 0x500) != 0) {
            LoadingStateValue = ViewDataBinding.safeUnbox(LoadingState);
            if (LoadingStateValue) {
                // The overlay drawable is loaded only when the loading value is true. Otherwise
                // the foreground stays null, and setForeground below removes any earlier overlay.
                listContainerForeground = AppCompatResources.getDrawable(listContainer.getContext(), ResourceIdTableTwo.foregroundOverlay);
            }
        } else {
            LoadingStateValue = false;
        }

        // Takes the value stored by setVisibleState; null unboxes to false and hides
        // rightContainer.
        boolean rightContainerVisible = (dirtyFlags & 0x600) != 0 ? ViewDataBinding.safeUnbox(VisibleState) : false;
        boolean FlagStateValue = (dirtyFlags & 0x1000) != 0 ? ViewDataBinding.safeUnbox(FlagState) : false;
        // True only when the refreshing state is false and the flag state is true, for example
        // RefreshingState false with FlagState true.
        boolean tabLayoutVisible = (dirtyFlags & 0x4c0) != 0 && notRefreshingState ? FlagStateValue : false;

        if ((dirtyFlags & 0x401) != 0) {
            // Every theme write sits in one block, so a theme change repaints all themed views in
            // the same pass. dialogBackgroundColor is shared by the calendar, list, recycler,
            // footer, left container and view pager backgrounds.
            ViewBindingAdapter.setBackground(bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(bannerView, themeColors);
            ViewBindingAdapter.setBackground(calendarContainer, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(listContainer, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(recyclerView, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(footerContainer, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(leftContainer, Converters.convertColorToDrawable(dialogBackgroundColor));
            ThemeBindingAdapters.bindTabLayoutTheme(tabLayout, themeColors);
            titleView.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(toolbar, Converters.convertColorToDrawable(statusBarColor));
            toolbar.setTitleTextColor(screenHeaderTextColor);
            ViewBindingAdapter.setBackground(viewPager, Converters.convertColorToDrawable(dialogBackgroundColor));
        }

        if ((dirtyFlags & 0x500) != 0) {
            // offlineCloud shows exactly when the value passed to setLoadingState is true, and the
            // list overlay is applied at the same time.
            ViewBindingHelper.setVisible(offlineCloud, LoadingStateValue);
            listContainer.setForeground(listContainerForeground);
        }
        if ((dirtyFlags & 0x480) != 0) {
            ViewBindingHelper.setVisible(divider, dividerVisible);
            // The recycler and footer show when the refreshing state is true and the divider shows
            // when it is false, so after this block one of the two groups is visible and the other
            // hidden.
            ViewBindingHelper.setVisible(recyclerView, RefreshingStateValue);
            ViewBindingHelper.setVisible(footerContainer, RefreshingStateValue);
        }
        if ((dirtyFlags & 0x600) != 0) {
            ViewBindingHelper.setVisible(rightContainer, rightContainerVisible);
        }
        if ((dirtyFlags & 0x422) != 0) {
            ThemeBindingAdapters.bindRefreshEnabled(swipeRefresh, swipeRefreshEnabled);
        }
        if ((dirtyFlags & 0x430) != 0) {
            swipeRefresh.setRefreshing(swipeRefreshRefreshing);
        }
        if ((dirtyFlags & 0x4c0) != 0) {
            // Rewritten whenever the refreshing or flag state changes, since either one can change
            // tabLayoutVisible.
            ViewBindingHelper.setVisible(tabLayout, tabLayoutVisible);
        }
        if ((dirtyFlags & 0x428) != 0) {
            TextViewBindingAdapter.setText(titleView, titleViewText);
        }
        if ((dirtyFlags & 0x424) != 0) {
            ViewBindingHelper.setVisible(titleView, titleViewVisible);
        }
    }
}
