/*
 * Binds two LiveData sources to a navigation screen: theme colors and a banner-visibility flag.
 * The screen has a switch, a banner, a divider, a scroll view, two text views and an included
 * toolbar. Each LiveData is registered in its own observed slot, so either a set or a value change
 * marks a dirty bit and schedules a rebind. executeBindings reads the current values, applies the
 * colors to backgrounds, text and the toolbar, and passes both values to the switch theming
 * adapter. The toolbar binding is invalidated, checked, given the lifecycle owner and executed
 * along with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ThemeBindingAdapters;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class NavigationScreenBinding extends BaseScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Eleven slots. The LinearLayout in slot 2 hosts an included toolbar layout, whose binding
        // goes into slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(
            2, 
            new String[] {"toolbar_simple"},
            new int[] {8},
            new int[] {LayoutIds.toolbar_simple});
        // The id map places two views located by view id into slots 9 and 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.navigation_content, 9);
        viewIdMap.put(ViewIds.navigation_items, 10);
    }

    public NavigationScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private NavigationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 for state, 1 for bannerVisible and 2 for the toolbar
        // binding. Each array index here must match the slot mapBindings gave that view.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (app.binding2.DisplayController) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clears each mapped view's tag once the binding holds the reference.
        this.switchView.setTag(null);
        this.bannerMessage.setTag(null);
        this.divider.setTag(null);
        this.toolbarContainer.setTag(null);
        this.scrollView.setTag(null);
        this.navigationView.setTag(null);
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone rewrites all views, because both masks 0x9 and 0xb include it. The
                // toolbar is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes its LiveData with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot 0, 1 or 2 to its handler. A false result means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onBannerVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((DisplayController) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> state, int fieldId) {
        // Only field id 0 marks the binding dirty. The three handlers differ only in the bit they
        // set: 0x1, 0x2 or 0x4.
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
    private boolean onBannerVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> bannerVisible, int fieldId) {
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
    private boolean onToolbarChanged(DisplayController toolbar, int fieldId) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 189 and 71 are cast to a LiveData of theme colors and a LiveData of Boolean. Any
        // other id returns false.
        if (189 == variableId) {
            setState((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setBannerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<app.model.ThemeColors> state) {
        // Registers the LiveData in slot 0 in place of any earlier one, so its value changes reach
        // onStateChanged.
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setBannerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> bannerVisible) {
        // Does the same for slot 1, so a change to the banner flag reaches onBannerVisibleChanged.
        updateLiveDataRegistration(1, bannerVisible);
        this.bannerVisible = bannerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change during the pass causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> state = this.state;
        androidx.lifecycle.LiveData<java.lang.Boolean> bannerVisible = this.bannerVisible;
        int statePageBackgroundColor = 0;
        app.model.ThemeColors stateValue = null;
        int statePageForegroundColor = 0;
        int stateDialogBackgroundColor = 0;
        int stateNegativeButtonTextColor = 0;
        int stateDialogTitleColor = 0;
        int stateShadowColor = 0;
        java.lang.Boolean bannerVisibleGetValue = null;

        // Mask 0xb means state, bannerVisible or invalidate-all. The state value is read here even
        // when only the banner flag changed, because bindSwitchTheme needs both values.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (state != null) {
                        stateValue = state.getValue();
                    }


                    // The six colors are read only under mask 0x9. If the state LiveData or its
                    // value is null, they all stay 0, which is transparent.
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (stateValue != null) {
                            statePageBackgroundColor = stateValue.getPageBackgroundColor();
                            statePageForegroundColor = stateValue.getPageForegroundColor();
                            stateDialogBackgroundColor = stateValue.getDialogBackgroundColor();
                            stateNegativeButtonTextColor = stateValue.getNegativeButtonTextColor();
                            stateDialogTitleColor = stateValue.getDialogTitleColor();
                            stateShadowColor = stateValue.getShadowColor();
                        }
                    }
                    // A null bannerVisible leaves the value null, and that null is passed to
                    // bindSwitchTheme unchanged.
                    if (bannerVisible != null) {
                        // read bannerVisible.getValue()
                        bannerVisibleGetValue = bannerVisible.getValue();
                    }
        }
        // Example: after only setBannerVisible, dirtyFlags is 0x2. Since 0x2 & 0x9 is zero, this
        // block is skipped and no colors are rewritten. Since 0x2 & 0xb is nonzero, the switch is
        // themed again below.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setShadowColor(this.switchView, stateShadowColor);
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(stateDialogBackgroundColor));
            // Runs after the plain background color is set and receives the whole theme value,
            // which may be null.
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, stateValue);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(statePageBackgroundColor));
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(statePageForegroundColor));
            // Gives the toolbar the LiveData itself rather than the value read above.
            this.toolbar.setHeaderData(state);
            this.titleText.setTextColor(stateNegativeButtonTextColor);
            this.subtitleText.setTextColor(stateDialogTitleColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ThemeBindingAdapters.bindSwitchTheme(this.switchView, stateValue, bannerVisibleGetValue);
        }
        // Runs the toolbar's own pending bindings at the end of every pass, whatever bits were
        // set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): bannerVisible
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
