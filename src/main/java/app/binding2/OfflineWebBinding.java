/*
 * Binds one theme-color object to an offline web layout, and the only value it pushes to the views
 * is the title's text color. The constructor maps the inflated views into slots, passes them to
 * the superclass, clears their binding tags and calls invalidateAll to schedule the first pass.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, then applies the color only when bit 0x1 or 0x2 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.mam.ui.views.TextView;

/// binder of offline cloud web view
/// will include web view itself
public class OfflineWebBinding extends CornerCloudBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 2 to 4 here; slots 0 and 1 (frame and title) are found through
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(ViewIds.offlineCloudView, 2);
        sViewsWithIds.put(ViewIds.webContainer, 3);
        sViewsWithIds.put(ViewIds.webView, 4);
    }

    /**
     * Starts with every bit set so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 marks a new item.
     */
    private long mDirtyFlags = -1L;

    public OfflineWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array whose indexes match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OfflineWebBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0,
              (CornerOfflineCloudView) bindings[2],
              (ConstraintLayout) bindings[3],
              (FrameLayout) bindings[0],
              (TextView) bindings[1],
              (VideoEnabledWebView) bindings[4]
        );
        this.frame.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title gets a color even if setItem is never called (0
        // for a null item).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and is part of the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 189 is the item variable id; any other id returns false so the caller knows it was not
        // handled here.
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ThemeColors item = mItem;
        int itemDialogTitleColor = 0;
        // Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and with no
        // item set the title text color becomes 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item == null) {
                itemDialogTitleColor = 0;
            } else {
                itemDialogTitleColor=   item.getDialogTitleColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setTextColor(itemDialogTitleColor);
        }
    }
}
