/*
 * Binds a favorites screen to a LiveData of ThemeColors, recoloring the banner, title, subtitle,
 * root background and progress view and handing the theme value to the included emptyState
 * binding. Setters and observer callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later takes and clears them and writes the views whose mask matches. Bit 0x1
 * marks a theme change, 0x2 a change in the included binding and 0x8 a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel;

import app.model.ThemeColors;

public class FavoritesBinding extends ProgressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Nine binding slots: the include on slot 1 places the toolbar_favorites_screen binding in
        // slot 6, and the two id-only views below land in slots 7 and 8, matching the casts in the
        // private constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, 
            new String[] {"toolbar_favorites_screen"},
            new int[] {6},
            new int[] { app.resources2.LayoutIds.toolbar_favorites_screen});
        viewIds = new SparseIntArray();
        viewIds.put(app.resources2.ViewIds.swipeRefresh, 7);
        viewIds.put(app.resources2.ViewIds.recyclerView, 8);
    }

    // bit set of pending binding changes
    private long dirtyFlags = -1L;

    public FavoritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the theme LiveData and 1 for the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.nowviews.ProgressView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (EmptyStateView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        // The tags only served to locate views during mapBindings, so they are cleared; the
        // included binding is registered as contained instead.
        this.bannerView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
        setContainedBinding(this.emptyState);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x8, which the 0x9 mask in executeBindings includes, so a full
                // invalidation reapplies the theme; the included binding is invalidated separately
                // on the next line.
                dirtyFlags = 0x8L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 189 routes to setDataValue and 203 to setMenuItem; any other id returns false,
        // telling the caller this layout has no such variable.
        if (189 == variableId) {
            setDataValue((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setMenuItem((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataValue(@Nullable androidx.lifecycle.LiveData<ThemeColors> DataValue) {
        // Moves the observer at local field 0 to the new LiveData, or drops it for null, so later
        // value changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, DataValue);
        this.mDataValue = DataValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setMenuItem(@Nullable FavoritesViewModel MenuItem) {
        this.mMenuItem = MenuItem;
    }


    private boolean onItemChanged(androidx.lifecycle.LiveData<ThemeColors> androidxLifecycleLiveDataItemStyle, int fieldId) {
        // Field id 0 is the notification for the object itself, which is what a LiveData value
        // change reports; it sets the theme bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(EmptyStateView EmptyStateViewEmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((EmptyStateView) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> dataValue = mDataValue;
        int DataValueGetValueStatusForegroundColor = 0;
        ThemeColors DataValueGetValue = null;
        int DataValueGetValueTitleForegroundColor = 0;
        int DataValueGetValueSubtitleForegroundColor = 0;
        int DataValueGetValueStatusBackgroundColor = 0;

        // 0x9 covers the theme bit 0x1 and the invalidate bit 0x8. For example, a theme change
        // leaves 0x1, and 0x1 & 0x9 is nonzero, so colors are reread; a change reported only by
        // the included binding leaves 0x2, 0x2 & 0x9 is 0, and only executeBindingsOn runs.
        if ((dirtyFlags & 0x9L) != 0) {

                        if (dataValue != null) {
                            // read dataValue.getValue()
                            DataValueGetValue = dataValue.getValue();
                        }


                // With no LiveData or no value yet, every color stays 0 and a null theme reaches
                // the adapters. DataValueGetValueSubtitleForegroundColor receives
                // getBackgroundColor and becomes the root layout background.
                if (DataValueGetValue != null) {
                    // read dataValue.getValue().getStatusBackgroundColor()
                    DataValueGetValueStatusBackgroundColor = DataValueGetValue.getStatusBackgroundColor();
                    // read dataValue.getValue().getBackgroundColor()
                    DataValueGetValueSubtitleForegroundColor = DataValueGetValue.getBackgroundColor();
                    // read dataValue.getValue().getStatusForegroundColor()
                    DataValueGetValueStatusForegroundColor = DataValueGetValue.getStatusForegroundColor();
                    // read dataValue.getValue().getTitleForegroundColor()
                    DataValueGetValueTitleForegroundColor = DataValueGetValue.getTitleForegroundColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(DataValueGetValueStatusBackgroundColor));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.bannerView, DataValueGetValue);
            this.titleText.setTextColor(DataValueGetValueTitleForegroundColor);
            this.rootLayout.setBackgroundColor(DataValueGetValueSubtitleForegroundColor);
            com.zennetec.nowviews.ProgressView.applyTheme(this.progressView, DataValueGetValue);
            this.emptyState.setItem(DataValueGetValue);
            this.subtitleText.setTextColor(DataValueGetValueStatusForegroundColor);
        }
        // Runs the included binding's pending work on every pass, after the theme has been handed
        // to it through setItem.
        executeBindingsOn(emptyState);
    }
}
