/*
 * Binds a ThemeColors LiveData and a menu view model to a fifteen-view dashboard layout. The theme
 * LiveData sits in local field 0. setMenu only stores the view model, and executeBindings reads
 * five LiveData from it, two strings and three booleans, and registers them at local fields 1 to
 * 5. Each setter or LiveData change ORs its own dirty bit and asks for a rebind. executeBindings
 * then masks those bits so that only the views tied to a changed source are updated, while the
 * menu bit and the full-rebind bit refresh all of them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DashboardBinding extends PostMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these three views are matched by id into the given array slots. mapBindings fills
        // every other slot from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.coordinator_layout, 12);
        sViewsWithIds.put(app.resources2.ViewIds.fab, 13);
        sViewsWithIds.put(app.resources2.ViewIds.content_frame, 14);
    }
    /**
     * These two labels are held here, not in the superclass. Both take the header text color, and
     * statusLabel also follows the loading flag.
     */
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView headerLabel;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView statusLabel;

    public DashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each indexed view from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    private DashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields match the observable slots used here: slot 0 for the theme LiveData
        // and slots 1 to 5 for the menu LiveData registered in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (com.zennetec.nowviews.ProgressView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.progress.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentFrame.setTag(null);
        // Slots 4 and 7 are the two indices not handed to the superclass, so their views are cast
        // and kept here.
        this.headerLabel = (com.zennetec.sdk.mam.ui.views.TextView) bindings[4];
        this.headerLabel.setTag(null);
        this.statusLabel = (com.zennetec.sdk.mam.ui.views.TextView) bindings[7];
        this.statusLabel.setTag(null);
        this.bottomNav.setTag(null);
        this.loadingView.setTag(null);
        this.footerFrame.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit binds every view on the first pass, even if setPost or
        // setMenu is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings: 0x81, 0xfe, 0xc2, 0xc4, 0xc8,
                // 0xd0 and 0xe0. This single bit therefore refreshes every view.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 189 takes the theme LiveData and id 204 the menu view model. A wrong object type
            // for either throws ClassCastException, and any other id returns false.
            if (189 == variableId) {
                setPost((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
            }
            else if (204 == variableId) {
                setMenu((com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Post) {
        updateLiveDataRegistration(0, Post);
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setMenu(@Nullable com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2 MediaData) {
        // Unlike setPost, this does not observe the view model itself; only the LiveData it
        // returns are observed. They are fetched again in the next executeBindings because 0x40 is
        // in every menu mask.
        this.mMenu = MediaData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to the handler for the LiveData registered there. An unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Post, int fieldId) {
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
    /**
     * The handlers differ only in the bit they set, 0x2 for slot 1 up to 0x20 for slot 5. A change
     * therefore re-reads just that one LiveData.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> menuSubtitle, int fieldId) {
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
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> menuTitle, int fieldId) {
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
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> menuVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> menuEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> menuLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
        // Every value starts as null, false or 0. Each apply block below uses the same mask as the
        // block that computes its values, so a default reaches a view only when its source was
        // dirty.
        androidx.lifecycle.LiveData<app.model.ThemeColors> post = mPost;
        androidx.lifecycle.LiveData<java.lang.String> menuSubtitle = null;
        java.lang.String menuSubtitleValue = null;
        int postValueNoticeColor = 0;
        boolean menuEnabledValue = false;
        int postValueTextColor = 0;
        int postValueScreenHeaderTextColor = 0;
        com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel2 menu = mMenu;
        androidx.lifecycle.LiveData<java.lang.String> menuTitle = null;
        java.lang.String menuTitleValue = null;
        int postValueViewBackground = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuVisible = null;
        boolean menuVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuEnabled = null;
        boolean notMenuEnabledValue = false;
        app.model.ThemeColors postValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> menuLoading = null;
        boolean menuLoadingValue = false;
        boolean notMenuLoadingValue = false;

        // Example: a theme change sets only 0x1. 0x1 & 0x81 is nonzero, so colors are read, while
        // 0x1 & 0xfe is 0, so no menu LiveData is touched.
        if ((dirtyFlags & 0x81L) != 0) {

                if (post != null) {
                    postValue = post.getValue();
                }

                if (postValue != null) {
                    postValueNoticeColor = postValue.getNoticeColor();
                    postValueViewBackground = postValue.getDialogBackgroundColor();
                    postValueScreenHeaderTextColor = postValue.getDialogTitleColor();
                    postValueTextColor = postValue.getNegativeButtonTextColor();
                }
        }
        // 0xfe is every bit except the theme bit, so this block runs for any menu-side change.
        // Each inner mask then picks out one LiveData.
        if ((dirtyFlags & 0xfeL) != 0) {
            // Example: a subtitle change sets 0x2. 0x2 & 0xc2 = 0x2, so this block runs, but 0x2 &
            // 0xc4, 0xc8, 0xd0 and 0xe0 are all 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (menu != null) {
                        menuSubtitle = menu.getDurationText();
                    }
                    // Registration runs even when menuSubtitle is null. That drops the observer on
                    // a LiveData from an earlier menu, so an old view model stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(1, menuSubtitle);

                    if (menuSubtitle != null) {
                        menuSubtitleValue = menuSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (menu != null) {
                        menuTitle = menu.getTabTitle();
                    }
                    updateLiveDataRegistration(2, menuTitle);

                    if (menuTitle != null) {
                        menuTitleValue = menuTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (menu != null) {
                        menuVisible = menu.getCombinedState();
                    }
                    updateLiveDataRegistration(3, menuVisible);

                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // menu yields false here.
                    menuVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(menuVisible != null ? menuVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (menu != null) {
                        menuEnabled = menu.isTabMissing();
                    }
                    updateLiveDataRegistration(4, menuEnabled);

                    menuEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(menuEnabled != null ? menuEnabled.getValue() : null);

                    // This holds the inverse of menuEnabledValue, so container and loadingView
                    // below always receive opposite flags.
                    notMenuEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(!menuEnabledValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (menu != null) {
                        menuLoading = menu.getDocumentInProgress();
                    }
                    updateLiveDataRegistration(5, menuLoading);

                    menuLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(menuLoading != null ? menuLoading.getValue() : null);

                    notMenuLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(!menuLoadingValue);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // container receives the inverse of the value from isTabMissing, and loadingView
            // receives the value itself.
            app.ui.util.ViewBindingHelper.setVisible(this.container, notMenuEnabledValue);
            app.ui.util.ViewBindingHelper.setVisible(this.loadingView, menuEnabledValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, androidx.databinding.adapters.Converters.convertColorToDrawable(postValueViewBackground));
            this.titleText.setTextColor(postValueTextColor);
            this.subtitleText.setTextColor(postValueTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(postValueViewBackground));
            this.headerLabel.setTextColor(postValueScreenHeaderTextColor);
            this.statusLabel.setTextColor(postValueScreenHeaderTextColor);
            // postValue is still null here when the theme LiveData or its value is null, and it is
            // passed on unchanged.
            com.zennetec.nowviews.ProgressView.applyTheme(this.loadingView, postValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(postValueViewBackground));
            // setImageTintList and setBackgroundTintList exist only from API 21. On older devices
            // the icon and the bottom navigation keep their previous tint while the other colors
            // still apply.
            if(getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(postValueScreenHeaderTextColor));
                this.bottomNav.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(postValueNoticeColor));
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.ui.util.ViewBindingHelper.setVisible(this.cardView, menuVisibleValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // progress gets the loading value, while titleText and statusLabel get its inverse.
            // The two sides always receive opposite flags.
            app.ui.util.ViewBindingHelper.setVisible(this.progress, menuLoadingValue);
            app.ui.util.ViewBindingHelper.setVisible(this.titleText, notMenuLoadingValue);
            app.ui.util.ViewBindingHelper.setVisible(this.statusLabel, notMenuLoadingValue);
        }
        // The text from getDurationText goes into titleText, and below, the text from getTabTitle
        // goes into subtitleText. A null string is passed straight to setText.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, menuSubtitleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, menuTitleValue);
        }
    }
    // dirty flags: 0x1 post data, 0x2 subtitle, 0x4 title, 0x8 visible, 0x10 enabled,
    // 0x20 loading, 0x40 menu, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
